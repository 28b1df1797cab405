/*
 * Carries an online payment token: Gson reads the online_token key into OnlineToken within Data,
 * which getData() returns.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

public class PaymentKeyResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * Without this mapping the capitalized field name would not match the snake-case key, and
         * the token would stay null.
         */
        @SerializedName("online_token")
        private String OnlineToken;

        public void setOnlineToken(String OnlineToken) {
            this.OnlineToken = OnlineToken;
        }

        public String getOnlineToken() {
            return OnlineToken;
        }
    }

}
