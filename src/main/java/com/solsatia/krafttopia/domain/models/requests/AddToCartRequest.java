/*
 * Carries the body of an add-to-cart call: the product and shop ids, a re_object string, the
 * chosen variations as ReturnObject entries, free-text notes, an image, a quantity and a relation
 * number. Callers fill it through the builder, the all-arguments constructor or the setters.
 * Jackson reads it through the getters, whose names such as getProduct_id yield snake_case keys
 * like product_id.
 */
package com.solsatia.krafttopia.domain.models.requests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.solsatia.krafttopia.domain.models.beans.ReturnObject;

import java.util.List;

public class AddToCartRequest {
    /**
     * Boxed Long, so a product id that is never set stays null rather than 0.
     */
    private Long product_id;
    private String shop_id;
    private String re_object;
    private List<ReturnObject> variations;
    private String notes;
    /**
     * Include.ALWAYS makes Jackson write the image key even when it is null, overriding a NON_NULL
     * or similar setting on the class or the mapper. The other fields follow the mapper's
     * inclusion rule.
     */
    @JsonInclude(JsonInclude.Include.ALWAYS)
    private String image;
    /**
     * quantity and relation are primitives, so they default to 0 when never set and, unlike the
     * boxed product_id, can never be null.
     */
    private int quantity;
    private int relation;

    public void setImage(String image) {
        this.image = image;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRe_object(String re_object) {
        this.re_object = re_object;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setVariations(List<ReturnObject> variations) {
        this.variations = variations;
    }

    public static AddToCartRequestBuilder builder() {
        return new AddToCartRequestBuilder();
    }

    /**
     * Accumulates values field by field in any order; setting a field twice keeps the last value.
     * build() can be called repeatedly, and each request it returns shares the same variations
     * list.
     */
    public static class AddToCartRequestBuilder {
        private Long product_id;
        private String shop_id;
        private String re_object;
        private List<ReturnObject> variations;
        private String notes;
        private String image;
        private int quantity;
        private int relation;

        AddToCartRequestBuilder() {
        }

        public AddToCartRequest build() {
            return new AddToCartRequest(this.product_id, this.shop_id, this.re_object, this.variations, this.notes, this.image, this.quantity, this.relation);
        }

        public AddToCartRequestBuilder image(final String image) {
            this.image = image;
            return this;
        }

        public AddToCartRequestBuilder notes(final String notes) {
            this.notes = notes;
            return this;
        }

        public AddToCartRequestBuilder product_id(final Long product_id) {
            this.product_id = product_id;
            return this;
        }

        public AddToCartRequestBuilder quantity(final int quantity) {
            this.quantity = quantity;
            return this;
        }

        public AddToCartRequestBuilder re_object(final String re_object) {
            this.re_object = re_object;
            return this;
        }

        public AddToCartRequestBuilder relation(final int relation) {
            this.relation = relation;
            return this;
        }

        public AddToCartRequestBuilder shop_id(final String shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        /**
         * Prints every pending field in a fixed order, with the variations list rendered through
         * its own toString.
         */
        @Override
        public String toString() {
            return "AddToCartRequest.AddToCartRequestBuilder(product_id=" + this.product_id + ", shop_id=" + this.shop_id + ", re_object=" + this.re_object + ", variations=" + this.variations + ", notes=" + this.notes + ", image=" + this.image + ", quantity=" + this.quantity + ", relation=" + this.relation + ")";
        }

        public AddToCartRequestBuilder variations(final List<ReturnObject> variations) {
            this.variations = variations;
            return this;
        }
    }

    /**
     * Assigns fields as given. The variations list is kept by reference, so later changes the
     * caller makes to it show up in this request.
     */
    public AddToCartRequest(Long product_id, String shop_id, String re_object, List<ReturnObject> variations, String notes, String image, int quantity, int relation) {
        this.product_id = product_id;
        this.shop_id = shop_id;
        this.re_object = re_object;
        this.variations = variations;
        this.notes = notes;
        this.image = image;
        this.quantity = quantity;
        this.relation = relation;
    }

    public Long getProduct_id() {
        return product_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getRe_object() {
        return re_object;
    }

    public List<ReturnObject> getVariations() {
        return variations;
    }

    public String getNotes() {
        return notes;
    }

    public String getImage() {
        return image;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRelation() {
        return relation;
    }
}
