/*
 * Carries a list of suggested HomeBean items and lets the caller run each item's own init in one
 * pass.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.HomeBean;

import java.util.List;

public class ProductDetailsSuggestionsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private List<HomeBean> list_items;

        public void setList_items(List<HomeBean> list_items) {
            this.list_items = list_items;
        }

        public List<HomeBean> getList_items() {
            return list_items;
        }

        /**
         * Calls init on every item in list order. An empty list does nothing, and the list must be
         * set (non-null) before this runs.
         */
        public void init() {
            for (int i = 0; i < list_items.size(); i++) {
                list_items.get(i).init();
            }
        }
    }
}
