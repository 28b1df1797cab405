package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply to a correct forgot-password code. data.resat_pass_code is sent back with the new
 * password.
 */
@Getter
@Setter
public class ForgotPasswordVerificationResponse extends BaseResponse {
    private Data data;

    @Getter
    @Setter
    public class Data {
        @SerializedName("resat_pass_code")
        private String resatPassCode;
    }
}
