/*
 * Has the same shape and the same JSON keys as the search reply, with a list, a record id and a
 * page count, but has no init pass. SearchBean items read through it are returned exactly as Gson
 * filled them.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.SearchBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchesResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * SerializedName maps each snake_case key onto its camelCase field. The setters and
         * getters use the field names.
         */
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
