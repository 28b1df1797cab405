/*
 * Wraps a single RatingBean as the response data, with no logic beyond its setter and getter.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.RatingBean;

public class RatingDetailsResponse extends BaseResponse {

    private RatingBean data;

    public void setData(RatingBean data) {
        this.data = data;
    }

    public RatingBean getData() {
        return data;
    }
}
