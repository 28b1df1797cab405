/*
 * Models a response whose data object pairs a verification bean with a verification_callback bean.
 * Both JSON keys match the field names directly, so no SerializedName is needed, and each getter
 * returns null when its key was absent.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.NeededDataBean;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;

public class NeededDataResponse extends BaseResponse {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing NeededDataResponse.
     */
    public class Data {
        private NeededDataBean verification;
        private SendInfoBean verification_callback;

        public void setVerification(NeededDataBean verification) {
            this.verification = verification;
        }

        public void setVerification_callback(SendInfoBean verification_callback) {
            this.verification_callback = verification_callback;
        }

        public SendInfoBean getVerification_callback() {
            return verification_callback;
        }

        public NeededDataBean getVerification() {
            return verification;
        }
    }
}
