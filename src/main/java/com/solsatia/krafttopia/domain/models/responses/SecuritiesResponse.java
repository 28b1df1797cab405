/*
 * Wraps a reply listing Security entries, each made of six string fields held and returned as
 * received. Security is nested inside Data, which is itself an inner class of the response, so
 * each Security instance belongs to an enclosing Data. The list is mapped from the list_items key.
 * The Security fields bind to keys matching their own names, including the snake_case data_time.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecuritiesResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("list_items")
        private List<Security> listItems;

        public void setListItems(List<Security> listItems) {
            this.listItems = listItems;
        }

        public List<Security> getListItems() {
            return listItems;
        }

        /**
         * Every field is a string, so no value is parsed or checked here, and a missing key leaves
         * its field null. data_time is kept as text and not read as a time.
         */
        public class Security {

            private String id;
            private String type;
            private String title;
            private String info;
            private String value;
            private String data_time;

            public void setId(String id) {
                this.id = id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setData_time(String data_time) {
                this.data_time = data_time;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getValue() {
                return value;
            }

            public String getData_time() {
                return data_time;
            }
        }
    }

}
