/*
 * Holds a named selection group: an integer id, a display name, a type string and a list of
 * Variation options. Instances come from the public constructor or from the nested builder, whose
 * build() forwards the four collected values to that constructor; the class has no other logic.
 */
package com.solsatia.krafttopia.domain.models.beans;

import java.util.List;

public class Selection {
    private int id;
    private String display_name;
    private String type;
    /**
     * Stored and returned as given: the list reference from the setter, builder or constructor is
     * kept, so changes made through that reference show up here.
     */
    private List<Variation> options;

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptions(List<Variation> options) {
        this.options = options;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static SelectionBuilder builder() {
        return new SelectionBuilder();
    }

    /**
     * Unset fields reach the Selection as 0 or null; the constructor is package-private, so code
     * elsewhere starts from Selection.builder().
     */
    public static class SelectionBuilder {
        private int id;
        private String display_name;
        private String type;
        private List<Variation> options;

        SelectionBuilder() {
        }

        public Selection build() {
            return new Selection(this.id, this.display_name, this.type, this.options);
        }

        public SelectionBuilder display_name(final String display_name) {
            this.display_name = display_name;
            return this;
        }

        public SelectionBuilder id(final int id) {
            this.id = id;
            return this;
        }

        public SelectionBuilder options(final List<Variation> options) {
            this.options = options;
            return this;
        }

        /**
         * Describes the builder's pending values, not a built Selection.
         */
        @Override
        public String toString() {
            return "Selection.SelectionBuilder(id=" + this.id + ", display_name=" + this.display_name + ", type=" + this.type + ", options=" + this.options + ")";
        }

        public SelectionBuilder type(final String type) {
            this.type = type;
            return this;
        }
    }

    public Selection(final int id, final String display_name, final String type, final List<Variation> options) {
        this.id = id;
        this.display_name = display_name;
        this.type = type;
        this.options = options;
    }

    public int getId() {
        return this.id;
    }

    public String getDisplay_name() {
        return this.display_name;
    }

    public String getType() {
        return this.type;
    }

    public List<Variation> getOptions() {
        return this.options;
    }
}
