/*
 * Builds one section of a sectioned RecyclerView adapter whose header and footer rows are
 * data-bound. The constructor fixes the header, footer and item layouts and uses the title to
 * decide whether a header row exists. Setters store the click listeners and the clickable flag,
 * and the header bind step reads them each time a row is bound. Binding first pushes the
 * SectionModel into the layout. It then adjusts the title's weight and colour, the arrow's
 * visibility, rotation and listener, the row's click listener and the badges.
 */
package app.section;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder;

import cn.rongcloud.sealmeeting.BR;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import section.CommonSectionModel;
import section.SectionModel;

/**
 * A section with the common header row (section_common_header: title, count badge, "more" arrow)
 * and the common footer row (section_common_footer, a separator). Subclasses give the item rows.
 * The header shows when the title is not empty; the footer shows by default.
 */
public abstract class BaseSection extends StatelessSection {
    /**
     * Holds the title and the display flags (bold, colour, arrow, expanded, unread), which are
     * read on every header bind.
     */
    private final SectionModel header;
    private final CommonSectionModel footer = new CommonSectionModel();
    private Function1<? super View, Unit> headerClickListener;
    private OnMoreClickListener onMoreClickListener;
    /**
     * Starts true, so setting a header listener is enough for taps to work.
     */
    private boolean headerClickable = true;

    public BaseSection(String title, int itemResourceId) {
        super(new SectionParameters.Builder(itemResourceId)
                .headerResourceId(R.layout.section_common_header)
                .footerResourceId(R.layout.section_common_footer)
                .build());
        header = new SectionModel(title);
        // A null or empty title leaves the section without a header row, though the header layout
        // is still registered.
        setHasHeader(title != null && !title.isEmpty());
    }

    public String getTitle() {
        return header.getTitle();
    }

    /** The header row's model. */
    public SectionModel getHeader() {
        return header;
    }

    /** The footer row's model. */
    public CommonSectionModel getFooter() {
        return footer;
    }

    public boolean isExpandable() {
        return header.isExpandable();
    }

    /** Called with the header row when it is tapped (subclasses that bind their own header call it too). */
    public void setOnHeaderClickListener(Function1<? super View, Unit> listener) {
        this.headerClickListener = listener;
    }

    public Function1<? super View, Unit> getHeaderClickListener() {
        return headerClickListener;
    }

    /** Whether a tap on the header row reaches the header click listener. */
    public void setHeaderClickable(boolean headerClickable) {
        this.headerClickable = headerClickable;
    }

    /** A "more" listener shows the header's arrow and is called when it is tapped. */
    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new DataBindingViewHolder(DataBindingUtil.bind(view));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ViewDataBinding binding = ((DataBindingViewHolder) holder).getBinding();
        binding.setVariable(BR.sectionModel, header);
        // Applies the model to the views now, so a later pending binding pass does not overwrite
        // the typeface and colour set below.
        binding.executePendingBindings();
        View root = binding.getRoot();
        // The title is taken to be the first TextView in layout order, so the header layout must
        // place the title before any other text view.
        TextView title = firstTextView(root);
        if (title != null) {
            title.setTypeface(null, header.isBold() ? Typeface.BOLD : Typeface.NORMAL);
            // A colour of 0 keeps whatever colour the layout or binding gave the title.
            if (header.getTitleColor() != 0) {
                title.setTextColor(header.getTitleColor());
            }
        }
        View more = root.findViewById(R.id.ivMore);
        if (more != null) {
            more.setVisibility(onMoreClickListener != null || header.isShowArrow() ? View.VISIBLE : View.GONE);
            // Turned 90 degrees only when the arrow is requested and the section is expanded; an
            // arrow shown only because a listener is set stays unrotated.
            more.setRotation(header.isShowArrow() && header.isExpanded() ? 90f : 0f);
            // Set to null explicitly when there is no listener, so a reused holder drops the
            // listener of the section it showed before.
            more.setOnClickListener(onMoreClickListener == null ? null : onMoreClickListener::onMoreClick);
        }
        // Taps reach the listener only when the header is clickable and a listener is set;
        // otherwise the row's listener is cleared for the same reuse reason as the arrow.
        root.setOnClickListener(headerClickable && headerClickListener != null ? headerClickListener::invoke : null);
        if (!header.isUnreadVisible()) {
            hideBadges(root);
        }
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new DataBindingViewHolder(DataBindingUtil.bind(view));
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        ViewDataBinding binding = ((DataBindingViewHolder) holder).getBinding();
        binding.setVariable(BR.commonSectionModel, footer);
        binding.executePendingBindings();
    }

    public interface OnMoreClickListener {
        void onMoreClick(View v);
    }

    /** Hides the header's count badge (the BadgeView in section_common_header). */
    private static void hideBadges(View view) {
        // Matched by simple class name, so any view whose class is called BadgeView is hidden at
        // any depth; other views are searched through their children.
        if ("BadgeView".equals(view.getClass().getSimpleName())) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideBadges(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static TextView firstTextView(View view) {
        // Searches depth-first in child order. It returns the root itself when it is a TextView,
        // otherwise the first TextView inside the earliest child that has one, and null when none
        // exists.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
