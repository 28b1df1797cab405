/*
 * Wraps the comment history returned by the server, mapping the "list_items" JSON key inside Data
 * onto a list of HistoryComment. Data is an inner, non-static class, so each instance is tied to
 * an enclosing response.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.HistoryComment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryCommentsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<HistoryComment> listItems;

        public void setListItems(List<HistoryComment> listItems) {
            this.listItems = listItems;
        }

        public List<HistoryComment> getListItems() {
            return this.listItems;
        }
    }
}
