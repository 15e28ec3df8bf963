// Stand-in for the sectioned RecyclerView adapter library, which no registry serves for the
// support library: one RecyclerView adapter over sections found by tag. In the adapter each visible
// section is its header row, view type 0 within the section, followed by its item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** A section's index here times two, plus its row kind, is the adapter's view type. */
    private final List<Section> viewTypeSections = new ArrayList<>();

    /** Adds a section under tag, after the others. */
    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        viewTypeSections.add(section);
    }

    /** The section of tag, or null. */
    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public Map<String, Section> getSectionsMap() {
        return sections;
    }

    /** Removes every section. */
    public void removeAllSections() {
        sections.clear();
        viewTypeSections.clear();
    }

    /** The position of the section's header; throws for a section not shown. */
    public int getSectionPosition(Section section) {
        int start = 0;
        for (Section s : sections.values()) {
            if (s == section && s.visible) {
                return start;
            }
            start += s.rows();
        }
        throw new IllegalArgumentException("Section not shown");
    }

    /** The row kind at position: VIEW_TYPE_HEADER or VIEW_TYPE_ITEM. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 2;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections.values()) {
            count += s.rows();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = sectionAt(position);
        int kind = position == getSectionPosition(section) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
        return viewTypeSections.indexOf(section) * 2 + kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = viewTypeSections.get(viewType / 2);
        boolean header = viewType % 2 == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        int start = getSectionPosition(section);
        if (position == start) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, position - start - 1);
        }
    }

    private Section sectionAt(int position) {
        int start = 0;
        for (Section s : sections.values()) {
            start += s.rows();
            if (position < start) {
                return s;
            }
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
