package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply to a share request. data.text is the text to share.
 */
@Getter
@Setter
public class ShareResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    public class Data {
        private String text;
    }
}
