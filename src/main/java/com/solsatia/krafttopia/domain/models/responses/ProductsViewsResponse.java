/*
 * Maps a list of viewed products, where each raw entry pairs a ProductBean with its own data_time.
 * getListItems flattens those entries into a list of products that carry that time. The list is
 * cached, so later calls return the same list without rebuilding it.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsViewsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }


    public class Data {
        @SerializedName("list_items")
        private List<Response> listItems;
        private List<ProductBean> products;

        public void setListItems(List<Response> listItems) {
            this.listItems = listItems;
        }

        public void setProducts(List<ProductBean> products) {
            this.products = products;
        }

        public List<ProductBean> getProducts() {
            return products;
        }

        /**
         * Builds the list only while products is null. For each entry it copies the entry's
         * data_time onto its product, then adds that same product object, so the entries' products
         * are changed in place. Once the list is built, or if setProducts was called first, the
         * stored list is returned and listItems is not read again. On a first build, listItems
         * must be non-null.
         */
        public List<ProductBean> getListItems() {
            if (products == null) {
                products = new ArrayList<>();
                for (Response response : listItems) {
                    response.getProduct().setData_time(response.getData_time());
                    products.add(response.getProduct());
                }
            }
            return products;
        }

    }

    /**
     * One raw list entry: a product plus the time string that getListItems copies onto it.
     */
    public class Response extends BaseResponse {

        private String data_time;
        private ProductBean product;

        public void setData_time(String data_time) {
            this.data_time = data_time;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public ProductBean getProduct() {
            return product;
        }

        public String getData_time() {
            return data_time;
        }
    }

}
