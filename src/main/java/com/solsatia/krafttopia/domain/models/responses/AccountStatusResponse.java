/*
 * Holds an account status payload with counts of carts and notifications and two info containers.
 * The shop container wins over the user container when both are present.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;

public class AccountStatusResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Inner class whose JSON keys match the field names as spelled, so shop_info_container and
     * user_info_container are filled from keys of the same spelling.
     */
    public class Data {

        private int carts;
        private int notifications;
        private InfoContainerBean shop_info_container;
        private InfoContainerBean user_info_container;

        public void setCarts(int carts) {
            this.carts = carts;
        }

        public void setNotifications(int notifications) {
            this.notifications = notifications;
        }

        public void setShop_info_container(InfoContainerBean shop_info_container) {
            this.shop_info_container = shop_info_container;
        }

        public void setUser_info_container(InfoContainerBean user_info_container) {
            this.user_info_container = user_info_container;
        }

        public int getCarts() {
            return carts;
        }

        public int getNotifications() {
            return notifications;
        }

        public InfoContainerBean getUser_info_container() {
            return user_info_container;
        }

        public InfoContainerBean getShop_info_container() {
            return shop_info_container;
        }

        /**
         * True whenever a shop container was set, whether or not a user container is also present.
         */
        public boolean isShop() {
            return shop_info_container != null;
        }

        /**
         * Falls back to the user container only when the shop container is null; if both are null
         * the result is null.
         */
        public InfoContainerBean getInfoContainer() {
            return isShop() ? shop_info_container : user_info_container;
        }
    }
}
