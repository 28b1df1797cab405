/*
 * Holds a list of Block entries read from list_items. Each entry has an id, name, bio, image and a
 * numeric gender, plus a helper that turns gender into a male flag.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlocksResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {


        /**
         * Without this annotation Gson would look for a listItems key and leave the list null.
         */
        @SerializedName("list_items")
        private List<Block> listItems;

        public void setListItems(List<Block> listItems) {
            this.listItems = listItems;
        }

        public List<Block> getListItems() {
            return listItems;
        }

        public class Block {

            private String bio;
            /**
             * A plain int, so a missing gender key reads as 0, which isMale treats as male.
             */
            private int gender;
            private String id;
            private String image;
            private String name;

            public void setBio(String bio) {
                this.bio = bio;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBio() {
                return bio;
            }

            public String getImage() {
                return image;
            }

            public int getGender() {
                return gender;
            }

            public boolean isMale() {
                // Only the value 1 gives false; 0, 2 or any other number, including a missing key,
                // gives true.
                return gender != 1;
            }
        }
    }
}
