/*
 * Wraps a single KraftBeanV2 as the data payload of a BaseResponse.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.KraftBeanV2;

public class KraftResponse extends BaseResponse {
    private KraftBeanV2 data;

    public void setData(KraftBeanV2 data) {
        this.data = data;
    }

    public KraftBeanV2 getData() {
        return this.data;
    }
}
