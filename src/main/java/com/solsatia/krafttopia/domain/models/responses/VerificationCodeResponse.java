/*
 * Holds the reply's data object as a single SendInfoBean, alongside the fields inherited from
 * BaseResponse; the accessors store and return it unchanged.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;

public class VerificationCodeResponse extends BaseResponse {
    private SendInfoBean data;

    public void setData(final SendInfoBean data) {
        this.data = data;
    }

    public SendInfoBean getData() {
        return data;
    }
}
