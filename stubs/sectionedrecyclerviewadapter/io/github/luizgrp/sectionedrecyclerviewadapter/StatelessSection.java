// Stand-in for SectionedRecyclerViewAdapter's StatelessSection (io.github.luizgrp.sectionedrecyclerviewadapter,
// not served), called members only: a Section given by its layouts.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Each int constructor builds SectionParameters from its ids, so a header or footer id given turns
 * that row on.
 */
public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }

    public StatelessSection(int itemResourceId) {
        this(new SectionParameters.Builder(itemResourceId).build());
    }

    public StatelessSection(int headerResourceId, int itemResourceId) {
        this(new SectionParameters.Builder(itemResourceId).headerResourceId(headerResourceId).build());
    }

    public StatelessSection(int headerResourceId, int footerResourceId, int itemResourceId) {
        this(new SectionParameters.Builder(itemResourceId)
                .headerResourceId(headerResourceId)
                .footerResourceId(footerResourceId)
                .build());
    }
}
