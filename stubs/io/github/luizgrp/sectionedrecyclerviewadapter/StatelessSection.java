// Stand-in for the sectioned RecyclerView adapter library, which no registry serves for the
// support library: the section that keeps no state of its own.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
