/*
 * Holds a page of ads in a Data object that contains another Data under the key data. The paging
 * check and the item list are read from that nested object rather than from the outer object's own
 * fields.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.AdBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private Data data;
        @SerializedName("list_items")
        private List<AdBean> listItems;
        private int page;
        private String title;
        private int total_pages;

        public void setData(Data data) {
            this.data = data;
        }

        public void setListItems(List<AdBean> listItems) {
            this.listItems = listItems;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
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

        public Data getData() {
            return data;
        }

        /**
         * Compares the nested data's counters: total_pages 3 with page 3 gives true, and page 2
         * gives false. The nested data must be set, or this throws NullPointerException.
         */
        public boolean isLastPage() {
            return data.total_pages <= data.page;
        }

        /**
         * Returns the nested object's listItems, not the listItems field of this object.
         */
        public List<AdBean> getListItems() {
            return data.listItems;
        }
    }
}
