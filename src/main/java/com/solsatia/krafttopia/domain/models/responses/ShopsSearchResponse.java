/*
 * Wraps search results as InfoContainerBean entries plus a search record id. Unlike the search
 * replies that hold an int record_id, this id is held as a String and comes from the
 * search_record_id key.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopsSearchResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("list_items")
        private List<InfoContainerBean> listItems;
        @SerializedName("search_record_id")
        private String searchRecordId;

        public void setListItems(List<InfoContainerBean> listItems) {
            this.listItems = listItems;
        }

        public void setSearchRecordId(String searchRecordId) {
            this.searchRecordId = searchRecordId;
        }

        public String getSearchRecordId() {
            return searchRecordId;
        }

        public List<InfoContainerBean> getListItems() {
            return listItems;
        }
    }

}
