/*
 * Models a response whose payload carries one secret_key string. Gson fills the nested Data by
 * field name, because secret_key has no SerializedName override.
 */
package com.solsatia.krafttopia.domain.models.responses;

public class NationalIdVerificationResponse extends BaseResponse {
    private NationalIdVerificationResponse.Data data;

    public void setData(NationalIdVerificationResponse.Data data) {
        this.data = data;
    }

    public NationalIdVerificationResponse.Data getData() {
        return data;
    }

     /**
      * Static nested, so a Data instance can be created without an enclosing response instance.
      */
     public static class Data {
        private String secret_key;

        public void setSecret_key(String secret_key) {
            this.secret_key = secret_key;
        }

        public String getSecret_key() {
            return secret_key;
        }
    }
}
