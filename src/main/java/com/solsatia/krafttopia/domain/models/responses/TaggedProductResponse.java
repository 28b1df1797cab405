/*
 * Wraps a reply whose data is a list of TagProductBean entries, filled from the list_items key by
 * the field's own name. The list stays null when that key is missing.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.TagProductBean;

import java.util.List;

public class TaggedProductResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<TagProductBean> list_items;

        public void setList_items(List<TagProductBean> list_items) {
            this.list_items = list_items;
        }

        public List<TagProductBean> getList_items() {
            return list_items;
        }
    }
}
