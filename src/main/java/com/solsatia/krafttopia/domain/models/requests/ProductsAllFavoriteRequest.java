/*
 * Wraps a list of product identifier strings in an Info object, so that serializing by field name
 * nests the body as info and then product. Callers build the Info first through Info.builder() and
 * then pass it to the outer builder. Both levels store their values by reference and check none of
 * them.
 */
package com.solsatia.krafttopia.domain.models.requests;

import java.util.List;

public class ProductsAllFavoriteRequest {
    private Info info;

    public void setInfo(Info info) {
        this.info = info;
    }

    public static ProductsAllFavoriteRequestBuilder builder() {
        return new ProductsAllFavoriteRequestBuilder();
    }

    public static class ProductsAllFavoriteRequestBuilder {
        private Info info;

        ProductsAllFavoriteRequestBuilder() {
        }

        public ProductsAllFavoriteRequest build() {
            return new ProductsAllFavoriteRequest(this.info);
        }

        public ProductsAllFavoriteRequestBuilder info(final Info info) {
            this.info = info;
            return this;
        }

        @Override
        public String toString() {
            // Info does not override toString, so this prints Info's inherited Object.toString
            // (class name and hash) and not the product ids.
            return "ProductsAllFavoriteRequest.ProductsAllFavoriteRequestBuilder(info=" + this.info + ")";
        }
    }

    public ProductsAllFavoriteRequest(Info info) {
        this.info = info;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Inner payload holding only the product list. An empty list and a null list are both kept
     * exactly as given, with no check in either the builder or the constructor.
     */
    public static class Info {
        private List<String> product;

        public void setProduct(List<String> product) {
            this.product = product;
        }

        public static InfoBuilder builder() {
            return new InfoBuilder();
        }

        public static class InfoBuilder {
            private List<String> product;

            InfoBuilder() {
            }

            public Info build() {
                return new Info(this.product);
            }

            public InfoBuilder product(final List<String> product) {
                this.product = product;
                return this;
            }

            @Override
            public String toString() {
                return "ProductsAllFavoriteRequest.Info.InfoBuilder(product=" + this.product + ")";
            }
        }

        public Info(List<String> product) {
            this.product = product;
        }

        public List<String> getProduct() {
            return product;
        }
    }
}
