// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, not
// served), called members only: a RecyclerView adapter whose rows come from a list of sections,
// each adding its header, content items and footer; hidden sections take no rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_QTY = 3;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** First view type of each section; a section keeps its types while it stays in the adapter. */
    private final Map<String, Integer> sectionViewTypes = new LinkedHashMap<>();
    private int viewTypeCount = 0;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypes.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        sections.remove(tag);
        sectionViewTypes.remove(tag);
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
    }

    public LinkedHashMap<String, Section> getSectionsMap() {
        return sections;
    }

    /** Adapter position of the section's first row (its header where it has one), -1 when it is not shown. */
    public int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections.values()) {
            if (!s.isVisible()) {
                continue;
            }
            if (s == section) {
                return position;
            }
            position += s.getSectionItemsTotal();
        }
        // A hidden section, or one not in the adapter, ends here with -1 in this stub, unlike the
        // library's getSectionPosition, which throws IllegalArgumentException for such a section.
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<String, Section> entry : sections.entrySet()) {
            Section section = entry.getValue();
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = sectionViewTypes.get(entry.getKey());
                if (section.hasHeader() && position == start) {
                    return base + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && position == start + total - 1) {
                    return base + VIEW_TYPE_FOOTER;
                }
                return base + VIEW_TYPE_ITEM;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<String, Integer> entry : sectionViewTypes.entrySet()) {
            int base = entry.getValue();
            if (viewType < base || viewType >= base + VIEW_TYPE_QTY) {
                continue;
            }
            Section section = sections.get(entry.getKey());
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType - base) {
                case VIEW_TYPE_HEADER:
                    return section.getHeaderViewHolder(inflate(inflater, section.getHeaderResourceId(), parent));
                case VIEW_TYPE_FOOTER:
                    return section.getFooterViewHolder(inflate(inflater, section.getFooterResourceId(), parent));
                default:
                    return section.getItemViewHolder(inflate(inflater, section.getItemResourceId(), parent));
            }
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    private static View inflate(LayoutInflater inflater, Integer layout, ViewGroup parent) {
        if (layout == null) {
            throw new NullPointerException("Missing layout resource for a section row");
        }
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader() && offset == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else if (section.hasFooter() && offset == total - 1) {
                    section.onBindFooterViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, section.hasHeader() ? offset - 1 : offset);
                }
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
