/*
 * Holds one step in an order's history, with its id, note, origin and creation time, and formats
 * the origin for display.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;

public class OrderStep {
    private String id;

    private String note;
    private String from;

    private String creation_time;

    public void setCreation_time(final String creation_time) {
        this.creation_time = creation_time;
    }

    public void setFrom(final String from) {
        this.from = from;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getFrom() {
        return from;
    }

    public String getCreation_time() {
        return creation_time;
    }

    /**
     * A from value of exactly "BUYER" becomes the stored owner name followed by the localized
     * "you" text in brackets. Any other value is returned as is, and from must be non-null, since
     * equals is called on it.
     */
    public String getFrom(Context context) {
        if (from.equals("BUYER")) {
            return String.format("%s (%s)", PreferencesHelper.getOwnerName(), context.getString(R.string.you));
        } else {
            return from;
        }
    }

}
