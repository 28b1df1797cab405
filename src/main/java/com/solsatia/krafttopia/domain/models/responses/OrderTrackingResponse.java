/*
 * Maps a tracking response: the list_items array becomes a list of OrderStep beans inside Data,
 * reached through getData(). A missing key leaves the list null.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.OrderStep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTrackingResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<OrderStep> listItems;

        public void setListItems(List<OrderStep> listItems) {
            this.listItems = listItems;
        }

        public List<OrderStep> getListItems() {
            return listItems;
        }
    }
}
