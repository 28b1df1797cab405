/*
 * Data holder for one device entry; @SerializedName maps the JSON keys this_device, online_status
 * and active_time to camelCase fields.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

@Setter
public class DeviceBean {

    private String id;
    private String type;
    private String title;
    private String info;
    /**
     * The Boolean wrappers stay null when the key is absent, so callers that unbox them must
     * handle null.
     */
    @SerializedName("this_device")
    private Boolean thisDevice;
    @SerializedName("online_status")
    private Boolean onlineStatus;
    @SerializedName("active_time")
    private String activeTime;

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getInfo() {
        return this.info;
    }

    public Boolean getThisDevice() {
        return this.thisDevice;
    }

    public Boolean getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getActiveTime() {
        return this.activeTime;
    }


}
