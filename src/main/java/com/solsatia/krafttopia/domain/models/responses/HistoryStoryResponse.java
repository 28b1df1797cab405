/*
 * Wraps a list of story history entries. Data maps "list_items" onto ListItems objects, each
 * holding an id, a description, a data_time string, an image, a view count, an i_see flag and an
 * InteractionBean. All of these classes are plain holders with setters and getters and no logic,
 * so values stay exactly as they were set.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InteractionBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryStoryResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    public class Data {
        @SerializedName("list_items")
        private List<ListItems> listItems;

        public void setListItems(List<ListItems> listItems) {
            this.listItems = listItems;
        }

        public List<ListItems> getListItems() {
            return this.listItems;
        }


        /**
         * ListItems is an inner class of Data, which is itself an inner class of the response.
         * Creating one by hand therefore needs an enclosing Data instance.
         */
        public class ListItems {
            private String id;
            private String description;
            private String data_time;
            /**
             * Primitive fields fall back to false and 0 when never set, so an absent value cannot
             * be told apart from an explicit false or zero. The String and InteractionBean fields
             * stay null instead.
             */
            private boolean i_see;
            private String image;
            private int total_views;
            private InteractionBean interaction;

            public void setData_time(String data_time) {
                this.data_time = data_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setI_see(boolean i_see) {
                this.i_see = i_see;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setInteraction(InteractionBean interaction) {
                this.interaction = interaction;
            }

            public void setTotal_views(int total_views) {
                this.total_views = total_views;
            }

            public String getId() {
                return this.id;
            }

            public String getDescription() {
                return this.description;
            }

            public String getData_time() {
                return this.data_time;
            }

            public String getImage() {
                return this.image;
            }

            public boolean isI_see() {
                return this.i_see;
            }

            public int getTotal_views() {
                return this.total_views;
            }

            public InteractionBean getInteraction() {
                return this.interaction;
            }
        }
    }
}
