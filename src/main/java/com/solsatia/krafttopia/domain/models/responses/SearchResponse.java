/*
 * Wraps a paged search reply of SearchBean items plus a record id and a page count, and adds init,
 * which calls init on each item in list order. The caller has to invoke init; nothing in this
 * class runs it.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Returns at once when data or its list is null, so it can be called on any reply. An empty
     * list makes the loop do nothing.
     */
    public void init() {
        if (data == null || data.getListItems() == null) return;
        for (int i = 0; i < data.getListItems().size(); i++) {
            data.getListItems().get(i).init();
        }
    }

    public class Data {

        @SerializedName("list_items")
        private List<SearchBean> listItems;
        @SerializedName("record_id")
        private int recordId;
        @SerializedName("total_pages")
        private int totalPages;

        public void setListItems(List<SearchBean> listItems) {
            this.listItems = listItems;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<SearchBean> getListItems() {
            return listItems;
        }

        public int getRecordId() {
            return recordId;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }


}
