/*
 * Maps a paged category response. Data holds the list_items categories, the current page, a title
 * and total_pages, and Gson binds each by field name except list_items.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OthersResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Data holds a field of its own type, so a data object nested inside data is parsed into a
         * further Data of the same shape. It stays null when that inner key is absent.
         */
        private Data data;
        @SerializedName("list_items")
        private List<CategoryBean> listItems;
        private int page;
        private String title;
        /**
         * Keeps the JSON spelling total_pages. Both page and total_pages are plain ints that
         * default to 0 when missing.
         */
        private int total_pages;

        public void setData(Data data) {
            this.data = data;
        }

        public void setListItems(List<CategoryBean> listItems) {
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

        public List<CategoryBean> getListItems() {
            return listItems;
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
    }
}
