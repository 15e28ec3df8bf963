// Stand-in for the sectioned RecyclerView adapter library, which no registry serves for the
// support library: one section, a header row and its item rows, shown while visible.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {
    final int itemResourceId;
    final int headerResourceId;
    boolean visible = true;

    public Section(SectionParameters parameters) {
        itemResourceId = parameters.itemResourceId;
        headerResourceId = parameters.headerResourceId;
    }

    /** Shows or hides the whole section. */
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The number of item rows. */
    public abstract int getContentItemsTotal();

    /** The holder of an item row. */
    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds the item at position within the section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** The holder of the header row. */
    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    /** Binds the header. */
    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    /** Rows in the adapter: the header and the items, or none while hidden. */
    int rows() {
        return visible ? getContentItemsTotal() + 1 : 0;
    }
}
