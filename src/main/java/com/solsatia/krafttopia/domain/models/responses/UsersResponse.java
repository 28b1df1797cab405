/*
 * Holds one page of a user search as parsed from JSON: the response wraps a Data object with the
 * page's users, a search record id and page and request totals. Gson fills the fields, matching
 * list_items and search_record_id through the annotations and the other two keys by their field
 * names.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersResponse extends BaseResponse{
    private Data data;
    public void setData(final Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }
    public class Data {
        @SerializedName("list_items")
        private List<User> listItems;
        @SerializedName("search_record_id")
        private String searchRecordId;
        /**
         * No annotation here, so the JSON keys must be exactly total_pages and total_requests.
         */
        private int total_pages;
        private int total_requests;
        public void setListItems(final List<User> listItems) {
            this.listItems = listItems;
        }
        public void setSearchRecordId(final String searchRecordId) {
            this.searchRecordId = searchRecordId;
        }
        public void setTotal_pages(final int total_pages) {
            this.total_pages = total_pages;
        }
        public void setTotal_requests(final int total_requests) {
            this.total_requests = total_requests;
        }
        public String getSearchRecordId() {
            return searchRecordId;
        }
        public List<User> getListItems() {
            return listItems;
        }
        public int getTotal_pages() {
            return total_pages;
        }
        public int getTotal_requests() {
            return total_requests;
        }
    }
}
