/*
 * After a national id is submitted, exposes only the sending_to_mobile string from the data
 * object, read under its JSON key spelling.
 */
package com.solsatia.krafttopia.domain.models.responses;

public class AddNationalIdResponse extends BaseResponse {
    

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String sending_to_mobile;

        public void setSending_to_mobile(String sending_to_mobile) {
            this.sending_to_mobile = sending_to_mobile;
        }

        public String getSending_to_mobile() {
            return sending_to_mobile;
        }
    }
}
