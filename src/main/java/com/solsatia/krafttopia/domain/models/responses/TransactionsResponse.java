/*
 * Wraps one page of Transaction entries with the page number and the page count. The list key
 * list_items is mapped through SerializedName, while total_pages and page match their keys by
 * field name. Each setter and getter touches one field only.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.Transaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("list_items")
        private List<Transaction> listItems;
        /**
         * Both ints stay 0 when their keys are absent, and nothing relates page to total_pages
         * here.
         */
        private int total_pages;
        private int page;

        public void setListItems(List<Transaction> listItems) {
            this.listItems = listItems;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public List<Transaction> getListItems() {
            return listItems;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public int getPage() {
            return page;
        }
    }

}
