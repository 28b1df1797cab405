package com.solsatia.krafttopia.domain.models.responses;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply to a cart note update. data.image is the note image's URL, or null when it has none.
 */
@Getter
@Setter
public class EditNoteResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    public class Data {
        private String image;
    }
}
