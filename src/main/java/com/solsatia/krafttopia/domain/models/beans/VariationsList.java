/*
 * Holds one titled group of selectable variations, with its position, an id, two Selection values
 * and a list of Relation entries. It also owns the VariationsAdapter that displays the group's
 * items, created lazily. Instances come from the all-arguments constructor, usually through the
 * nested builder, and can be changed afterwards with the setters. initAdapter links the model to
 * the UI: its first call builds an adapter from list_items and caches it on the instance, so later
 * callers share that same adapter and its state.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.solsatia.krafttopia.ui.adapters.VariationsAdapter;

import java.util.List;

public class VariationsList {
    private String title;
    private int index;
    private List<Variation> list_items;
    /**
     * Marked transient so that Java serialization, and Gson with its default settings, skip the
     * adapter. A deserialized instance starts with null here and gets a fresh adapter from
     * initAdapter.
     */
    private transient VariationsAdapter variationsAdapter;
    private int id;
    private Selection select_1;
    private Selection select_2;
    private List<Relation> relations;

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setList_items(List<Variation> list_items) {
        this.list_items = list_items;
    }

    public void setRelations(List<Relation> relations) {
        this.relations = relations;
    }

    public void setSelect_1(Selection select_1) {
        this.select_1 = select_1;
    }

    public void setSelect_2(Selection select_2) {
        this.select_2 = select_2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVariationsAdapter(VariationsAdapter variationsAdapter) {
        this.variationsAdapter = variationsAdapter;
    }

    /**
     * The builder's constructor is package-private, so code outside this package gets a builder
     * only here. Fields left unset reach the constructor as null or 0.
     */
    public static VariationsListBuilder builder() {
        return new VariationsListBuilder();
    }

    public static class VariationsListBuilder {
        private String title;
        private int index;
        private List<Variation> list_items;
        private VariationsAdapter variationsAdapter;
        private int id;
        private Selection select_1;
        private Selection select_2;
        private List<Relation> relations;

        VariationsListBuilder() {
        }

        /**
         * Passes every builder field, the adapter included, to the all-arguments constructor. Each
         * call makes a new VariationsList that holds the same list references as the builder.
         */
        public VariationsList build() {
            return new VariationsList(this.title, this.index, this.list_items, this.variationsAdapter, this.id, this.select_1, this.select_2, this.relations);
        }

        public VariationsListBuilder id(final int id) {
            this.id = id;
            return this;
        }

        public VariationsListBuilder index(final int index) {
            this.index = index;
            return this;
        }

        public VariationsListBuilder list_items(final List<Variation> list_items) {
            this.list_items = list_items;
            return this;
        }

        public VariationsListBuilder relations(final List<Relation> relations) {
            this.relations = relations;
            return this;
        }

        public VariationsListBuilder select_1(final Selection select_1) {
            this.select_1 = select_1;
            return this;
        }

        public VariationsListBuilder select_2(final Selection select_2) {
            this.select_2 = select_2;
            return this;
        }

        public VariationsListBuilder title(final String title) {
            this.title = title;
            return this;
        }

        @Override
        public String toString() {
            return "VariationsList.VariationsListBuilder(title=" + this.title + ", index=" + this.index + ", list_items=" + this.list_items + ", variationsAdapter=" + this.variationsAdapter + ", id=" + this.id + ", select_1=" + this.select_1 + ", select_2=" + this.select_2 + ", relations=" + this.relations + ")";
        }

        public VariationsListBuilder variationsAdapter(final VariationsAdapter variationsAdapter) {
            this.variationsAdapter = variationsAdapter;
            return this;
        }
    }

    /**
     * Stores each argument as given, without copying the lists or checking for null.
     */
    public VariationsList(String title, int index, List<Variation> list_items, VariationsAdapter variationsAdapter, int id, Selection select_1, Selection select_2, List<Relation> relations) {
        this.title = title;
        this.index = index;
        this.list_items = list_items;
        this.variationsAdapter = variationsAdapter;
        this.id = id;
        this.select_1 = select_1;
        this.select_2 = select_2;
        this.relations = relations;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public List<Variation> getList_items() {
        return list_items;
    }

    public VariationsAdapter getVariationsAdapter() {
        // Returns null until initAdapter has run or an adapter has been set, whereas initAdapter
        // creates one when missing.
        return variationsAdapter;
    }

    /**
     * Creates the adapter only when none is cached, giving it the listener, the index as its list
     * position and list_items as its data. Later calls return the cached adapter unchanged and
     * ignore the listener and index they pass. For example, a first call with index 2 and a second
     * call with index 5 leave the adapter at position 2, unless setVariationsAdapter(null) clears
     * it in between.
     */
    public VariationsAdapter initAdapter(VariationsAdapter.Listener variationSelectionListener, int index) {
        if (variationsAdapter == null) {
            variationsAdapter = new VariationsAdapter(variationSelectionListener);
            variationsAdapter.setVariationListPosition(index);
            variationsAdapter.setData(list_items);
        }
        return variationsAdapter;
    }

    public int getId() {
        return id;
    }

    public Selection getSelect_1() {
        return select_1;
    }

    public Selection getSelect_2() {
        return select_2;
    }

    public List<Relation> getRelations() {
        return relations;
    }
}
