package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * The cart's contact entry: an email or a mobile number with its id, and whether it is verified
 * enough to order with.
 */
@Getter
@Setter
public class UserData {
    private String id;
    private String email;
    private String mobile;
    @SerializedName("is_credibility")
    private boolean credibility;

    public boolean getIs_credibility() {
        return credibility;
    }
}
