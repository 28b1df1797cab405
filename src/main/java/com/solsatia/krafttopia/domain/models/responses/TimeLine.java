/*
 * Holds two times as raw strings, taken from the confirmation_time and last_update keys and mapped
 * onto camelCase fields with SerializedName. Nothing here parses them, so their format is whatever
 * the reply carries.
 */
package com.solsatia.krafttopia.domain.models.responses;

import com.google.gson.annotations.SerializedName;

public class TimeLine {
    @SerializedName("confirmation_time")
    private String confirmationTime;
    @SerializedName("last_update")
    private String lastUpdate;

    public void setConfirmationTime(String confirmationTime) {
        this.confirmationTime = confirmationTime;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getConfirmationTime() {
        return confirmationTime;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
