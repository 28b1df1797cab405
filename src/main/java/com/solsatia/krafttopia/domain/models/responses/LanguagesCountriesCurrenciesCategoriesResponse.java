/*
 * Carries lookup lists of languages, countries, currencies and categories, each parsed from its
 * "all_*" JSON key into IdNameResponse entries under Data. Types do not come from the JSON. The
 * allTypes field is transient and is filled only through setAllTypes, while getAllTypes(Context)
 * builds a fixed two-entry list from string resources.
 */
package com.solsatia.krafttopia.domain.models.responses;

import android.content.Context;

import com.solsatia.krafttopia.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

public class LanguagesCountriesCurrenciesCategoriesResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }


    public class Data {
        @SerializedName("list_items")
        private ListItems listItems;

        public void setListItems(ListItems listItems) {
            this.listItems = listItems;
        }

        public ListItems getListItems() {
            return this.listItems;
        }
    }


    @Setter
    @Builder
    @AllArgsConstructor
    @Getter
    public static class IdNameResponse extends BaseResponse {
        private String id;
        private String name;
        private boolean handmade;
    }


    public static class ListItems {

        @SerializedName("all_languages")
        private List<IdNameResponse> allLanguages;
        @SerializedName("all_countries")
        private List<IdNameResponse> allCountries;
        @SerializedName("all_currencies")
        private List<IdNameResponse> allCurrencies;
        @SerializedName("all_categories")
        private List<IdNameResponse> allCategories;
        /**
         * Marked transient, so Gson neither reads nor writes it. It stays null after parsing until
         * setAllTypes is called.
         */
        private transient List<IdNameResponse> allTypes;

        public void setAllCategories(List<IdNameResponse> allCategories) {
            this.allCategories = allCategories;
        }

        public void setAllCountries(List<IdNameResponse> allCountries) {
            this.allCountries = allCountries;
        }

        public void setAllCurrencies(List<IdNameResponse> allCurrencies) {
            this.allCurrencies = allCurrencies;
        }

        public void setAllLanguages(List<IdNameResponse> allLanguages) {
            this.allLanguages = allLanguages;
        }

        public void setAllTypes(List<IdNameResponse> allTypes) {
            this.allTypes = allTypes;
        }

        public List<IdNameResponse> getAllTypes() {
            return this.allTypes;
        }

        public List<IdNameResponse> getAllCategories() {
            return this.allCategories;
        }

        public List<IdNameResponse> getAllLanguages() {
            return this.allLanguages;
        }

        public List<IdNameResponse> getAllCountries() {
            return this.allCountries;
        }

        public List<IdNameResponse> getAllCurrencies() {
            return this.allCurrencies;
        }

        /**
         * Builds a new list on every call and ignores the allTypes field. Id "1" gets the handmade
         * string and id "2" the manufactured string, both resolved from the given Context. Neither
         * entry sets the handmade flag.
         */
        public List<IdNameResponse> getAllTypes(Context context) {
            List<IdNameResponse> types = new ArrayList<>();
            types.add(IdNameResponse.builder().id("1").name(context.getString(R.string.handmade)).build());
            types.add(IdNameResponse.builder().id("2").name(context.getString(R.string.manufactured)).build());
            return types;
        }
    }
}
