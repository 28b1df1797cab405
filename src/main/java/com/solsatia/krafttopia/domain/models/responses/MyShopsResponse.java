/*
 * Wraps the user's shops. Data holds the parsed "list_items" shops and two credibility flags, and
 * derives a filtered list of public shops on demand.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyShopsResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    public static class Data {
        @SerializedName("list_items")
        private List<Shop> listItems;

        private boolean mobile_is_credibility;
        private boolean email_is_credibility;

        /**
         * Transient, so Gson skips it and it is null after parsing. getPublicShops fills it on the
         * first call.
         */
        private transient List<Shop> publicShops;

        public void setEmail_is_credibility(boolean email_is_credibility) {
            this.email_is_credibility = email_is_credibility;
        }

        public void setListItems(List<Shop> listItems) {
            this.listItems = listItems;
        }

        public void setMobile_is_credibility(boolean mobile_is_credibility) {
            this.mobile_is_credibility = mobile_is_credibility;
        }

        public void setPublicShops(List<Shop> publicShops) {
            this.publicShops = publicShops;
        }

        public boolean isEmail_is_credibility() {
            return this.email_is_credibility;
        }

        public boolean isMobile_is_credibility() {
            return this.mobile_is_credibility;
        }

        public List<Shop> getListItems() {
            return this.listItems;
        }

        /**
         * Builds the list once by keeping the shops whose isPublic is true, then caches it. With
         * three shops of which two are public, the first call returns those two, and later calls
         * return the same list. setListItems does not clear the cache, so items set afterward are
         * not reflected. listItems must be non-null on the first call.
         */
        public List<Shop> getPublicShops() {
            if (publicShops == null) {
                publicShops = new ArrayList<>();
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i).isPublic())
                        publicShops.add(listItems.get(i));
                }
            }
            return publicShops;
        }
    }
}
