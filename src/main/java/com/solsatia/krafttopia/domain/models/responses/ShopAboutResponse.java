/*
 * Wraps a reply whose data is a list of SocialMediaBean entries. The list binds to the list_items
 * key by the field's own name, since no SerializedName is used here.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.SocialMediaBean;

import java.util.List;

public class ShopAboutResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private List<SocialMediaBean> list_items;

        public void setList_items(List<SocialMediaBean> list_items) {
            this.list_items = list_items;
        }

        public List<SocialMediaBean> getList_items() {
            return list_items;
        }
    }

}
