/*
 * Maps a place list response: Gson reads list_items into a list of PlaceBean inside the inner
 * Data, which stays null if the key is missing. getData() returns the wrapper.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.PlaceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<PlaceBean> listItems = null;

        public void setListItems(List<PlaceBean> listItems) {
            this.listItems = listItems;
        }

        public List<PlaceBean> getListItems() {
            return listItems;
        }
    }
}
