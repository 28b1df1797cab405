/*
 * Wraps a list of session entries under the data key, each read from an element of list_items.
 * Every entry carries an id, type, title, info text, a timestamp string and separate login and
 * logout flags. Nothing here checks or combines the flags, so both may be true or both false.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveSessionsResponse extends BaseResponse {


    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {


        /**
         * Binds the JSON key list_items to the camel-case field; without the annotation Gson would
         * look for a key named listItems and leave the list null.
         */
        @SerializedName("list_items")
        private List<ActiveSession> listItems;

        public void setListItems(List<ActiveSession> listItems) {
            this.listItems = listItems;
        }

        public List<ActiveSession> getListItems() {
            return listItems;
        }

        public class ActiveSession {

            /**
             * Underscored field names such as data_time are matched to JSON keys exactly as
             * spelled, so renaming one stops it from being filled unless a SerializedName is
             * added.
             */
            private String data_time;
            private String id;
            private String info;
            private boolean login;
            private boolean logout;
            private String title;
            private String type;

            public void setData_time(String data_time) {
                this.data_time = data_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            /**
             * Login and logout are independent booleans; absent keys leave both false.
             */
            public void setLogin(boolean login) {
                this.login = login;
            }

            public void setLogout(boolean logout) {
                this.logout = logout;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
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

            public boolean isLogin() {
                return login;
            }

            public boolean isLogout() {
                return logout;
            }

            public String getData_time() {
                return data_time;
            }
        }
    }
}
