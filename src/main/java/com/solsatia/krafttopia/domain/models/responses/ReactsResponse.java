/*
 * Wraps a paged list of ReactBean entries together with counters: the page count, a total and one
 * count for each reaction kind. Every value is stored as received. Nothing here derives one value
 * from another, so no sum of the separate counts is checked against total_react.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.ReactBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReactsResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Only this field carries SerializedName. The int fields below bind to JSON keys equal to
         * their own snake_case names, so renaming any of them changes which key fills it.
         */
        @SerializedName("list_items")
        private List<ReactBean> listItems;
        /**
         * An int whose key is absent stays 0, so a 0 here cannot be told apart from a missing key.
         */
        private int total_pages;
        private int total_react;
        private int i_loved;
        private int support;
        private int wow;
        private int like;

        public void setListItems(List<ReactBean> listItems) {
            this.listItems = listItems;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public void setTotal_react(int total_react) {
            this.total_react = total_react;
        }

        public void setI_loved(int i_loved) {
            this.i_loved = i_loved;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public void setWow(int wow) {
            this.wow = wow;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public List<ReactBean> getListItems() {
            return listItems;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public int getTotal_react() {
            return total_react;
        }

        public int getI_loved() {
            return i_loved;
        }

        public int getSupport() {
            return support;
        }

        public int getWow() {
            return wow;
        }

        public int getLike() {
            return like;
        }
    }


}
