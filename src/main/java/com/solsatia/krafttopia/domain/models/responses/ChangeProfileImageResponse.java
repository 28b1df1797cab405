/*
 * Holds the data of a profile image change response, which is a single image_url string.
 */
package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChangeProfileImageResponse extends BaseResponse {
    private Data data;
    @Getter
    @Setter
    public class Data{
        private String image_url;
    }
}
