/*
 * Holds one reaction-style action (an id, a positive flag and an icon key) and passes it between
 * Android components as a Parcelable, mapping the icon key to a drawable by plain string
 * comparison.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsatia.krafttopia.R;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class ActionBean implements Parcelable {
    private String id;

    private boolean isPositive;
    private String icon;

    public static final Creator<ActionBean> CREATOR = new Creator<ActionBean>() {
        @Override
        public ActionBean createFromParcel(Parcel in) {
            return new ActionBean(in);
        }

        @Override
        public ActionBean[] newArray(int size) {
            return new ActionBean[size];
        }
    };
    /**
     * Reads the fields in the same order writeToParcel writes them (id, flag byte, icon); changing
     * one order without the other mixes up the fields. Any nonzero byte reads as true.
     */
    protected ActionBean(Parcel in) {
        id = in.readString();
        isPositive = in.readByte() != 0;
        icon = in.readString();
    }

    /**
     * Checks the keys in a fixed order and falls back to defaultRes when none matches, e.g. icon
     * "like" gives the like drawable while "angry" gives defaultRes.
     */
    public int getReactIcon(int defaultRes) {
        if (isI_loved())
            return R.drawable.ic_love_react;
        if (isSupport())
            return R.drawable.ic_support_react;
        if (isWow())
            return R.drawable.ic_wow_react;
        if (isLike())
            return R.drawable.ic_like_react;
        return defaultRes;
    }

    public boolean isI_loved() {
        // Each of these checks needs a non-null icon, since equals is called on it.
        return icon.equals("i_loved");
    }
    public boolean isSupport() {
        return icon.equals("support");
    }
    public boolean isWow() {
        return icon.equals("wow");
    }
    public boolean isLike() {
        return icon.equals("like");
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeByte((byte) (isPositive ? 1 : 0));
        parcel.writeString(icon);
    }
}
