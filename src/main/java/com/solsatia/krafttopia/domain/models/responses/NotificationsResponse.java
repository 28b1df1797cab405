/*
 * Wraps a notification list: Gson maps the JSON key list_items onto listItems, and getData()
 * returns the nested Data that holds it.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.NotificationBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Without this annotation Gson would look for a key named listItems and leave the list
         * null.
         */
        @SerializedName("list_items")
        private List<NotificationBean> listItems;

        public void setListItems(List<NotificationBean> listItems) {
            this.listItems = listItems;
        }

        public List<NotificationBean> getListItems() {
            return listItems;
        }
    }
}
