/*
 * Data holder for one email address with its verification, main and credibility flags; Lombok
 * generates the setters.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

@Setter
public class EmailBean {

    private String id;
    private String email;
    @SerializedName("is_verified")
    private boolean isVerified;
    @SerializedName("is_main")
    private boolean isMain;
    @SerializedName("is_credibility")
    private boolean isCredibility;
    /**
     * The JSON key "status" is read into isExist; being primitive, it is false when the key is
     * missing.
     */
    @SerializedName("status")
    private boolean isExist;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isMain() {
        return isMain;
    }

    public boolean isCredibility() {
        return isCredibility;
    }

    public boolean isExist() {
        return isExist;
    }

}
