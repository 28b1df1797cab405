/*
 * Carries the result of adding a phone number: its id, the mobile value, verified and main flags,
 * and send info. It mirrors the email variant field for field, with mobile in place of email.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.google.gson.annotations.SerializedName;

public class AddPhoneResponse extends BaseResponse {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String mobile;
        /**
         * Maps is_verified, is_main and send_info onto camel-case fields. Without these
         * annotations Gson would expect keys named isVerified, isMain and sendInfo and leave the
         * fields unset.
         */
        @SerializedName("is_verified")
        private boolean isVerified;
        @SerializedName("is_main")
        private boolean isMain;
        @SerializedName("send_info")
        private SendInfoBean sendInfo;

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * The boolean setters drop the is prefix yet write isVerified and isMain directly.
         */
        public void setVerified(boolean verified) {
            isVerified = verified;
        }

        public void setMain(boolean main) {
            isMain = main;
        }

        public void setSendInfo(SendInfoBean sendInfo) {
            this.sendInfo = sendInfo;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isVerified() {
            return isVerified;
        }

        public boolean isMain() {
            return isMain;
        }

        public SendInfoBean getSendInfo() {
            return sendInfo;
        }
    }

}
