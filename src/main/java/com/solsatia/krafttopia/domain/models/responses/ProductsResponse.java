/*
 * Maps one page of a product list or search result, with page counters, a price range, a title and
 * a search record id. Data holds a second Data in its field named data. isLastPage reads its
 * paging from that nested object, not from the outer object's own page and total_pages.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Nested instance of the same class; isLastPage depends on it being present.
         */
        private Data data;
        @SerializedName("list_items")
        private List<ProductBean> listItems;
        /**
         * Boxed Float, so an absent bound stays null; callers must null-check before unboxing.
         */
        private Float max_price;
        private Float min_price;
        private int page;
        @SerializedName("search_record_id")
        private String searchRecordId;
        private String title;
        private int total_pages;

        public void setData(Data data) {
            this.data = data;
        }

        public void setListItems(List<ProductBean> listItems) {
            this.listItems = listItems;
        }

        public void setMax_price(Float max_price) {
            this.max_price = max_price;
        }

        public void setMin_price(Float min_price) {
            this.min_price = min_price;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSearchRecordId(String searchRecordId) {
            this.searchRecordId = searchRecordId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public String getSearchRecordId() {
            return searchRecordId;
        }

        public List<ProductBean> getListItems() {
            return listItems;
        }

        public Data getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public int getPage() {
            return page;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public Float getMax_price() {
            return max_price;
        }

        public Float getMin_price() {
            return min_price;
        }

        /**
         * Compares the nested data's counters, not this object's. Nested page 3 of total_pages 3
         * gives true, and so does page 4 of 3; page 2 of 5 gives false. A total_pages of 0 counts
         * as the last page for any page of zero or more.
         */
        public boolean isLastPage() {
            return (data.total_pages <= data.page);
        }
    }

}
