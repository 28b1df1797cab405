/*
 * Holds one page of addresses: the items from list_items together with the current page number and
 * the total page count.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressesResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Page and totalPages are boxed Integers, so they stay null when their keys are absent,
         * and unboxing them then throws NullPointerException.
         */
        private Integer page;
        @SerializedName("list_items")
        private List<Address> listItems;
        /**
         * Read from total_pages; the annotation keeps the camel-case name bound to that key.
         */
        @SerializedName("total_pages")
        private Integer totalPages;

        public void setListItems(List<Address> listItems) {
            this.listItems = listItems;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<Address> getListItems() {
            return listItems;
        }

        public Integer getPage() {
            return page;
        }

        public Integer getTotalPages() {
            return totalPages;
        }
    }
}
