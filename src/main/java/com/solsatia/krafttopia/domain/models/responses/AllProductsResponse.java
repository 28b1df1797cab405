/*
 * Reads a sectioned product listing. data.list_items holds sections with raw JSON item arrays, and
 * section 0 is parsed on demand into ads and section 1 into products, alongside optional price
 * bounds. The typed lists are cached in transient fields that Gson skips, and section 1's counters
 * decide the last page. The outer data field is public and has no accessor, so callers read it
 * directly.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.AdBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AllProductsResponse extends BaseResponse {

    public Data data;


    public class ListItem {

        private String design;
        /**
         * Raw array whose element type depends on the section; Data converts it to AdBean or
         * ProductBean lists.
         */
        private JsonArray list_items;
        private int page;
        private String redirection;
        private String title;
        private int total_pages;
        private String type;

        public void setDesign(String design) {
            this.design = design;
        }

        public void setList_items(JsonArray list_items) {
            this.list_items = list_items;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRedirection(String redirection) {
            this.redirection = redirection;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public String getRedirection() {
            return redirection;
        }

        public String getTitle() {
            return title;
        }

        public JsonArray getList_items() {
            return list_items;
        }

        public int getPage() {
            return page;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public String getDesign() {
            return design;
        }
    }

    public class Data {

        private transient List<AdBean> ads;
        private transient List<ProductBean> products;

        public List<ListItem> list_items;
        /**
         * Float rather than float, so a response without min_price or max_price yields null
         * instead of 0.
         */
        private Float min_price;
        private Float max_price;

        public void setAds(List<AdBean> ads) {
            this.ads = ads;
        }

        public void setList_items(List<ListItem> list_items) {
            this.list_items = list_items;
        }

        public void setProducts(List<ProductBean> products) {
            this.products = products;
        }

        public List<ListItem> getList_items() {
            return list_items;
        }

        public Float getMin_price() {
            return min_price;
        }

        public Float getMax_price() {
            return max_price;
        }

        public List<ProductBean> getProducts() {
            if(products == null) {
                // Serialises section 1's array back to text and parses it as a ProductBean list.
                // The result is kept, so later calls skip parsing. Throws if fewer than two
                // sections exist.
                products = new Gson().fromJson(list_items.get(1).getList_items().toString(), new TypeToken<ArrayList<ProductBean>>() {
                }.getType());
            }

            return products;
        }

        public List<AdBean> getAds() {
            if(ads == null) {
                // Section 0 is read as ads in the same way; calling setAds beforehand replaces the
                // parse entirely.
                ads = new Gson().fromJson(list_items.get(0).getList_items().toString(), new TypeToken<ArrayList<AdBean>>() {
                }.getType());
            }

            return ads;
        }

        /**
         * Reads section 1 through this instance's list_items. Page 2 of 2
         * counts as last.
         */
        public boolean isLastPage() {
            // With total_pages 5, page 4 yields false and page 5 yields true; a total of 0 yields
            // true for any page of 0 or more.
            return list_items.get(1).total_pages <= getList_items().get(1).page;
        }


    }
}
