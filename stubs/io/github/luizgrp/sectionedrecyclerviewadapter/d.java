// Stand-in for the sectioned RecyclerView adapter library, which no registry serves for the
// support library: the section that keeps no state of its own.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class d extends Section {
    public d(b_2 parameters) {
        super(parameters);
    }
}
