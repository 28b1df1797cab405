/*
 * Holds a record that links two integer ids (relation_1, relation_2) with a list of image strings,
 * a price, a discounted price and a stock quantity. Instances come either from the public all-args
 * constructor or from the nested builder, whose build() passes every collected field to that
 * constructor in declaration order. Only two methods go beyond plain access: getOfferPercentage
 * derives a rounded percentage from the two prices, and decreaseQuantity changes the stock in
 * place.
 */
package com.solsatia.krafttopia.domain.models.beans;

import java.util.List;
import java.util.Locale;

public class Relation {
    private int id;
    private int relation_1;
    private int relation_2;
    private List<String> images;
    /**
     * Boxed so a missing price stays null; getOfferPercentage treats null as no offer.
     */
    private Double price;
    private Double discounted_price;
    private int quantity;

    public void setDiscounted_price(Double discounted_price) {
        this.discounted_price = discounted_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRelation_1(int relation_1) {
        this.relation_1 = relation_1;
    }

    public void setRelation_2(int relation_2) {
        this.relation_2 = relation_2;
    }

    public static RelationBuilder builder() {
        return new RelationBuilder();
    }

    /**
     * Fields the caller never sets keep Java defaults (0 for ints, null for the list and prices)
     * and reach the Relation that way; the constructor is package-private, so code outside this
     * package starts from Relation.builder().
     */
    public static class RelationBuilder {
        private int id;
        private int relation_1;
        private int relation_2;
        private List<String> images;
        private Double price;
        private Double discounted_price;
        private int quantity;

        RelationBuilder() {
        }

        public Relation build() {
            return new Relation(this.id, this.relation_1, this.relation_2, this.images, this.price, this.discounted_price, this.quantity);
        }

        public RelationBuilder discounted_price(final Double discounted_price) {
            this.discounted_price = discounted_price;
            return this;
        }

        public RelationBuilder id(final int id) {
            this.id = id;
            return this;
        }

        public RelationBuilder images(final List<String> images) {
            this.images = images;
            return this;
        }

        public RelationBuilder price(final Double price) {
            this.price = price;
            return this;
        }

        public RelationBuilder quantity(final int quantity) {
            this.quantity = quantity;
            return this;
        }

        public RelationBuilder relation_1(final int relation_1) {
            this.relation_1 = relation_1;
            return this;
        }

        public RelationBuilder relation_2(final int relation_2) {
            this.relation_2 = relation_2;
            return this;
        }

        @Override
        public String toString() {
            return "Relation.RelationBuilder(id=" + this.id + ", relation_1=" + this.relation_1 + ", relation_2=" + this.relation_2 + ", images=" + this.images + ", price=" + this.price + ", discounted_price=" + this.discounted_price + ", quantity=" + this.quantity + ")";
        }
    }

    public Relation(final int id, final int relation_1, final int relation_2, final List<String> images, final Double price, final Double discounted_price, final int quantity) {
        this.id = id;
        this.relation_1 = relation_1;
        this.relation_2 = relation_2;
        this.images = images;
        this.price = price;
        this.discounted_price = discounted_price;
        this.quantity = quantity;
    }

    public int getId() {
        return this.id;
    }

    public int getRelation_1() {
        return this.relation_1;
    }

    public int getRelation_2() {
        return this.relation_2;
    }

    public List<String> getImages() {
        return this.images;
    }

    public Double getPrice() {
        return this.price;
    }

    public Double getDiscounted_price() {
        return this.discounted_price;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Returns (discounted_price - price) / discounted_price * 100 rounded to two decimals. For
     * example, price 80 and discounted_price 100 give 20.0, while price 100 and discounted_price
     * 80 give -25.0. Any null or zero price returns 0, and the zero check on discounted_price
     * keeps the division from yielding Infinity or NaN.
     */
    public double getOfferPercentage() {
        if (price != null && discounted_price != null && price != 0 && discounted_price != 0)
            return Double.parseDouble(String.format(Locale.US, "%.2f", (discounted_price - price) / discounted_price * 100));
        return 0;
    }

    /**
     * Subtracts in place with no bounds check, so stock can drop below zero and a negative count
     * raises it.
     */
    public void decreaseQuantity(int count) {
        this.quantity -= count;
    }
}
