// Stand-in for the sectioned RecyclerView adapter library, which no registry serves for the
// support library: the section's layouts, made by its builder a_2.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class b_2 {
    final int itemResourceId;
    final int headerResourceId;

    private b_2(a_2 builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static class a_2 {
        private final int itemResourceId;
        private int headerResourceId;

        public a_2(int itemResourceId) {
            this.itemResourceId = itemResourceId;
        }

        /** The header row's layout. */
        public a_2 a(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        /** Builds the parameters. */
        public b_2 a() {
            return new b_2(this);
        }
    }
}
