/*
 * Maps a paged, search-style post response. Data holds the list_items posts, page counters, a
 * search_record_id and a next_suggestions keyword. isLastPage compares the two counters, and the
 * five is-checks report which kind of suggestion follows, each only when the list has items.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<PostBean> listItems;
        private int page;
        private int total_pages;
        /**
         * Keyword compared against peoples, shops, posts, stories and products in the checks
         * below. Because the checks use exact equality, at most one can be true for a given value.
         */
        private String next_suggestions;

        @SerializedName("search_record_id")
        private String searchRecordId;

        public void setListItems(List<PostBean> listItems) {
            this.listItems = listItems;
        }

        public void setNext_suggestions(String next_suggestions) {
            this.next_suggestions = next_suggestions;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSearchRecordId(String searchRecordId) {
            this.searchRecordId = searchRecordId;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public String getSearchRecordId() {
            return searchRecordId;
        }

        public List<PostBean> getListItems() {
            return listItems;
        }

        public String getNext_suggestions() {
            return next_suggestions;
        }

        public int getPage() {
            return page;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        /**
         * True only when page equals total_pages exactly. For page 2 of 3 it returns false; for
         * page 3 of 3 it returns true.
         */
        public boolean isLastPage() {
            return total_pages == page;
        }

        /**
         * Each suggestion check first requires a non-empty list, then an exact keyword match. With
         * an empty list, all five return false without reading next_suggestions.
         */
        public boolean isPeoples() {
            return !listItems.isEmpty() && next_suggestions.equals("peoples");
        }

        public boolean isShops() {
            return !listItems.isEmpty() && next_suggestions.equals("shops");
        }

        public boolean isPosts() {
            return !listItems.isEmpty() && next_suggestions.equals("posts");
        }

        public boolean isStories() {
            return !listItems.isEmpty() && next_suggestions.equals("stories");
        }

        public boolean isProducts() {
            return !listItems.isEmpty() && next_suggestions.equals("products");
        }
    }
}
