/*
 * Wraps a single StoryBean directly as the reply's data, with no nested Data holder.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.solsatia.krafttopia.domain.models.beans.StoryBean;

public class StoryResponse extends BaseResponse {

    private StoryBean data;

    public void setData(StoryBean data) {
        this.data = data;
    }

    public StoryBean getData() {
        return data;
    }


}
