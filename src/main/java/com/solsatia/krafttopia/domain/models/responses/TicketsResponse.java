/*
 * Wraps one page of TicketBean entries with the current page number and the page count. Both ints
 * bind by field name and stay 0 when their keys are absent. Nothing here checks that page lies
 * within total_pages.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.TicketBean;

import java.util.List;

public class TicketsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<TicketBean> list_items;
        private int page;
        private int total_pages;

        public void setList_items(List<TicketBean> list_items) {
            this.list_items = list_items;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<TicketBean> getList_items() {
            return list_items;
        }

        public int getPage() {
            return page;
        }

        public int getTotal_pages() {
            return total_pages;
        }
    }

}
