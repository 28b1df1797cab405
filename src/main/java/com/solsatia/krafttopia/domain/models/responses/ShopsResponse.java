/*
 * Wraps a paged list of Shop entries with a data_time string and a page count. Two fields take
 * their JSON keys from SerializedName, while total_pages matches its key by its own name, so
 * renaming that field alone would stop it from being filled.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        @SerializedName("data_time")
        private String dataTime;
        @SerializedName("list_items")
        private List<Shop> listItems;
        private int total_pages;

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        public void setListItems(List<Shop> listItems) {
            this.listItems = listItems;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<Shop> getListItems() {
            return listItems;
        }

        public String getDataTime() {
            return dataTime;
        }

        public int getTotal_pages() {
            return total_pages;
        }
    }

}
