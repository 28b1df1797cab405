/*
 * Wraps a list of story entries, each holding a shop container, a user container or both.
 * ListItems picks the shop container whenever it is present and falls back to the user one.
 * getProfileImage walks from that chosen container down to the image URL.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoriesResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        @SerializedName("list_items")
        private List<ListItems> listItems;

        public void setListItems(List<ListItems> listItems) {
            this.listItems = listItems;
        }

        public List<ListItems> getListItems() {
            return listItems;
        }


    }

    /**
     * A static nested class, so Gson can build list elements without an enclosing response
     * instance.
     */
    public static class ListItems {

        private InfoContainerBean shop_info_container;
        private InfoContainerBean user_info_container;

        public void setShop_info_container(InfoContainerBean shop_info_container) {
            this.shop_info_container = shop_info_container;
        }

        public void setUser_info_container(InfoContainerBean user_info_container) {
            this.user_info_container = user_info_container;
        }

        public InfoContainerBean getUser_info_container() {
            return user_info_container;
        }

        public InfoContainerBean getShop_info_container() {
            return shop_info_container;
        }

        /**
         * Decides only by presence, so an entry that has both containers counts as a shop.
         */
        public boolean isShop() {
            return shop_info_container != null;
        }

        /**
         * Returns null when neither container is set. Only getProfileImage checks for that, so
         * other callers must check too.
         */
        public InfoContainerBean getInfoContainer() {
            if (isShop()) {
                return shop_info_container;
            }
            return user_info_container;
        }


        /**
         * Returns an empty string when there is no container, profile, image or image info. Otherwise it returns
         * the profile image URL.
         */
        public String getProfileImage() {
            // Each link from the container down to the image info is checked, so a missing link
            // yields an empty string instead of a NullPointerException. The final URL is returned
            // as stored, without a check of its own.
            InfoContainerBean container = getInfoContainer();
            if (container == null || container.getProfile() == null
                    || container.getProfile().getImage() == null
                    || container.getProfile().getImage().getInfo() == null)
                return "";
            return getInfoContainer().getProfile().getImage().getInfo().getUrl();
        }


    }


}
