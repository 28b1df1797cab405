/*
 * Carries a response whose data holds a list of strings read from the other_names key through the
 * nested Data class.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckOutNamingResponse  extends BaseResponse {
    private Data data;
    @Setter
    @Getter
    public class Data{
        @SerializedName("other_names")
        private List<String> otherNames;
    }
}
