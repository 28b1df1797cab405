/*
 * The data key is parsed straight into one PostBean, the same shape as PostDetailsResponse.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.PostBean;

public class PostResponse extends BaseResponse {
    private PostBean data;

    public void setData(PostBean data) {
        this.data = data;
    }

    public PostBean getData() {
        return data;
    }
}
