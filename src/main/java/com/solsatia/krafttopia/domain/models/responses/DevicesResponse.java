/*
 * Wraps a device list returned by the server: Data maps the "list_items" JSON key onto a list of
 * DeviceBean.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.DeviceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicesResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<DeviceBean> listItems = null;

        public void setListItems(List<DeviceBean> listItems) {
            this.listItems = listItems;
        }

        public List<DeviceBean> getListItems() {
            return this.listItems;
        }
    }
}
