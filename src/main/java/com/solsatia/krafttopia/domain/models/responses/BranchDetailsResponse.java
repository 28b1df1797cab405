/*
 * Parses data directly into a single BranchBean, with no wrapper object between the response and
 * the branch.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.BranchBean;

public class BranchDetailsResponse extends BaseResponse {

    private BranchBean data;

    public void setData(BranchBean data) {
        this.data = data;
    }

    public BranchBean getData() {
        return data;
    }

}
