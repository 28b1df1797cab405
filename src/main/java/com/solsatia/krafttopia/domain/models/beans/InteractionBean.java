/*
 * Holds the reaction state and counters shown for one item: a reaction name in likes_icon, the
 * like, comment and reply counts, and text labels. The likes_icon value selects one of four named
 * reactions. Any other value means no reaction yet, and that choice drives the icon, colour and
 * text colour lookups below. The increase and decrease methods change the counters in place.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.graphics.Color;

import com.solsatia.krafttopia.R;

import lombok.Builder;
import lombok.Setter;

@Setter
public class InteractionBean {
    private String react_id;
    private String likes_icon;
    private String react_action;
    private String likes_title;
    private String likes_label;
    private int likes;
    private int comments;
    private int replies;

    /**
     * With toBuilder enabled, Lombok also adds toBuilder(), which returns a builder prefilled from
     * this instance's fields.
     */
    @Builder(toBuilder = true)
    public InteractionBean(final String react_id, final String likes_icon, final String react_action, final String likes_title, final String likes_label, final int likes, final int comments, final int replies) {
        this.react_id = react_id;
        this.likes_icon = likes_icon;
        this.react_action = react_action;
        this.likes_title = likes_title;
        this.likes_label = likes_label;
        this.likes = likes;
        this.comments = comments;
        this.replies = replies;
    }

    public String getReact_id() {
        return react_id;
    }

    public String getLikes_icon() {
        return likes_icon;
    }

    public String getReact_action() {
        return react_action;
    }

    public String getLikes_title() {
        return likes_title;
    }

    public String getLikes_label() {
        return likes_label;
    }

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public int getReplies() {
        return replies;
    }

    /**
     * Each reaction check calls equals on likes_icon, so a null likes_icon throws
     * NullPointerException here and in every method that uses these checks.
     */
    public boolean isI_loved() {
        return this.likes_icon.equals("i_loved");
    }

    public boolean isSupport() {
        return this.likes_icon.equals("support");
    }

    public boolean isWow() {
        return this.likes_icon.equals("wow");
    }

    public boolean isLike() {
        return this.likes_icon.equals("like");
    }

    /**
     * True for any likes_icon value other than the four reaction names.
     */
    public boolean isAddReact() {
        return !(isI_loved() || isSupport() || isWow() || isLike());
    }

    public void increaseComments() {
        this.comments++;
    }

    public void decreaseComments() {
        this.comments--;
    }

    public void increaseReplies() {
        this.replies++;
    }

    public void decreaseReplies() {
        this.replies--;
    }

    /**
     * Counts a react only when none is set, so switching reactions keeps the total; for example,
     * with icon "wow" and likes 5, likes stays 5.
     */
    public void increaseReacts() {
        if (this.isAddReact()) {
            this.likes++;
        }
    }

    public void decreaseReacts() {
        this.likes--;
    }

    /**
     * Returns the caller's fallback drawable id unchanged when no reaction matches.
     */
    public int getReactIcon(int react) {
        if (this.isI_loved()) {
            return R.drawable.ic_love_react;
        } else if (this.isSupport()) {
            return R.drawable.ic_support_react;
        } else if (this.isWow()) {
            return R.drawable.ic_wow_react;
        } else if (this.isLike()) {
            return R.drawable.ic_like_react;
        }
        return react;
    }

    /**
     * defColor is parsed only when no reaction matches; Color.parseColor throws
     * IllegalArgumentException if it cannot parse the string.
     */
    public int getReactColor(String defColor) {
        if (this.isI_loved()) {
            return Color.parseColor("#FF3C3C");
        } else if (this.isSupport()) {
            return Color.parseColor("#16E12A");
        } else if (this.isWow()) {
            return Color.parseColor("#FFC929");
        } else if (this.isLike()) {
            return Color.parseColor("#1F2E71");
        }
        return Color.parseColor(defColor);
    }

    /**
     * Returns a colour resource id, not a colour value like getReactColor, so it must be resolved
     * through resources before use.
     */
    public int getReactTextColor() {
        if (this.isAddReact()) {
            return R.color.black;
        } else {
            return R.color.colorPrimary;
        }
    }

}
