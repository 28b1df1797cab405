/*
 * Wraps one page of emails. Data carries the "list_items" list together with the current page and
 * the "total_pages" count, so a caller can tell whether more pages exist.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.EmailBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    public static class Data {
        @SerializedName("list_items")
        private List<EmailBean> listItems;
        /**
         * The page is kept as a String while the total is a boxed Integer. Comparing them needs a
         * parse of the page and a null check on the total.
         */
        private String page;
        @SerializedName("total_pages")
        private Integer totalPages;

        public void setListItems(List<EmailBean> listItems) {
            this.listItems = listItems;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<EmailBean> getListItems() {
            return this.listItems;
        }

        public String getPage() {
            return this.page;
        }

        public Integer getTotalPages() {
            return this.totalPages;
        }
    }
}
