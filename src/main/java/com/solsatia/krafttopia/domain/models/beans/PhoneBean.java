/*
 * Holds a phone-number record mapped from JSON by Gson. The flag fields are bound to payload keys
 * with other names through @SerializedName. The setters and getters only copy values, with no
 * checks.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

public class PhoneBean {



    private String id;
    private String mobile;
    private String key;
    /**
     * Gson fills this flag from the "status" key, while id, mobile and key map to keys matching
     * their own names.
     */
    @SerializedName("status")
    private boolean isExist;
    @SerializedName("is_verified")
    private boolean isVerified;
    @SerializedName("is_main")
    private boolean isMain;
    @SerializedName("is_credibility")
    private boolean isCredibility;

    /**
     * The setters drop the "is" prefix that the flag fields carry, so setCredibility writes
     * isCredibility.
     */
    public void setCredibility(final boolean credibility) {
        isCredibility = credibility;
    }

    public void setExist(final boolean exist) {
        isExist = exist;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setMain(final boolean main) {
        isMain = main;
    }

    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }

    public void setVerified(final boolean verified) {
        isVerified = verified;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getKey() {
        return key;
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
