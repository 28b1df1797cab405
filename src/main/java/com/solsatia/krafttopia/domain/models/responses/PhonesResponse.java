/*
 * Maps a paged phone list response. The static nested Data carries list_items phone beans, a page
 * string, a boxed total_pages count and all_countries country beans.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.CountryBean;
import com.solsatia.krafttopia.domain.models.beans.PhoneBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhonesResponse extends BaseResponse {

    private PhonesResponse.Data data;

    public void setData(PhonesResponse.Data data) {
        this.data = data;
    }

    public PhonesResponse.Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("list_items")
        private List<PhoneBean> listItems = null;
        /**
         * page is a String here, not an int as in the other paged responses, and totalPages is a
         * boxed Integer that can be null. Convert page before comparing it with totalPages.
         */
        private String page;
        @SerializedName("total_pages")
        private Integer totalPages;
        @SerializedName("all_countries")
        private List<CountryBean> allCountries = null;

        public void setAllCountries(List<CountryBean> allCountries) {
            this.allCountries = allCountries;
        }

        public void setListItems(List<PhoneBean> listItems) {
            this.listItems = listItems;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setTotalPages(Integer totalPages) {
            this.totalPages = totalPages;
        }

        public List<PhoneBean> getListItems() {
            return listItems;
        }

        public String getPage() {
            return page;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public List<CountryBean> getAllCountries() {
            return allCountries;
        }
    }
}
