/*
 * Maps an order-list response: Gson reads list_items into a list of Order beans inside the inner
 * Data. getData() returns that wrapper, which is null if the data key is absent.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.Order;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersResponse extends BaseResponse{
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<Order> listItems;

        public void setListItems(List<Order> listItems) {
            this.listItems = listItems;
        }

        public List<Order> getListItems() {
            return listItems;
        }
    }
}
