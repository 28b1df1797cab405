/*
 * Holds a list of events read from list_items together with the total page count. No current page
 * field is part of this payload.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.EventBean;

import java.util.List;

public class AllEventResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<EventBean> list_items;
        /**
         * An int, so a missing total_pages key reads as 0.
         */
        private int total_pages;

        public void setList_items(List<EventBean> list_items) {
            this.list_items = list_items;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<EventBean> getList_items() {
            return list_items;
        }

        public int getTotal_pages() {
            return total_pages;
        }
    }
}
