/*
 * Wraps one review together with its author's profile, which comes either from a shop container or
 * from a user container, and answers display questions about that author. Most profile getters
 * check the shop container first, then the user one. When neither is set they fall back to a fixed
 * default: null for the id, the krafttopia_user string for the name, false for the flags and true
 * for isMale. The getters that read review_info need it non-null. Lombok supplies the no-args
 * constructor, the all-args constructor and the builder.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;
import android.util.Log;

import com.solsatia.krafttopia.R;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
public class RatingBean {
    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;
    private ReviewInfo review_info;
    /**
     * Set only through setMyReview, the constructor or the builder; no method here derives it.
     */
    private boolean isMyReview;

    public void setMyReview(boolean myReview) {
        isMyReview = myReview;
    }

    public void setReview_info(ReviewInfo review_info) {
        this.review_info = review_info;
    }

    public void setShop_info_container(InfoContainerBean shop_info_container) {
        this.shop_info_container = shop_info_container;
    }

    public void setUser_info_container(InfoContainerBean user_info_container) {
        this.user_info_container = user_info_container;
    }

    public InfoContainerBean getUser_info_container() {
        return user_info_container;
    }

    public InfoContainerBean getShop_info_container() {
        return shop_info_container;
    }

    public ReviewInfo getReview_info() {
        return review_info;
    }

    public boolean isMyReview() {
        return isMyReview;
    }

    public boolean isShop() {
        return shop_info_container != null;
    }

    public boolean isUser() {
        return user_info_container != null;
    }

    /**
     * The shop's id wins over the user's id when both containers are set.
     */
    public String getOwnerId() {
        if (isShop())
            return shop_info_container.getInfo().getId();
        else if (isUser())
            return user_info_container.getInfo().getId();
        else return null;
    }

    /**
     * Needs a Context only to load the localized fallback name used when there is no author
     * container.
     */
    public String getProfileName(Context context) {
        if (isShop()) {
            return shop_info_container.getInfo().getName();
        } else if (isUser()) {
            return user_info_container.getInfo().getName();
        } else {
            return context.getString(R.string.krafttopia_user);
        }
    }

    public boolean isVerified() {
        if (isShop()) {
            return shop_info_container.getInfo().isVerified();
        } else if (isUser()) {
            return user_info_container.getInfo().isVerified();
        } else return false;
    }

    public String getCreated_at() {
        return review_info.getData_time();
    }

    public boolean isUnSeenStory() {
        if (isShop()) {
            return shop_info_container.isUnSeenStory();
        } else if (isUser()) {
            return user_info_container.isUnSeenStory();
        } else return false;
    }

    public boolean isStory() {
        if (isShop()) {
            return shop_info_container.isStory();
        } else if (isUser()) {
            return user_info_container.isStory();
        } else return false;
    }

    public int getReactsCount() {
        return review_info.getInteractions().getLikes();
    }

    public int getRepliesCount() {
        return review_info.getInteractions().getReplies();
    }

    public String getId() {
        return review_info.getId();
    }

    /**
     * Any exception along the chain of profile, image and info, such as a missing link, is logged
     * under the tag crash and turns into an empty string.
     */
    public String getProfileImage() {
        try {
            if (isShop())
                return shop_info_container.getProfile().getImage().getInfo().getUrl();
            else if (isUser()) {
                return user_info_container.getProfile().getImage().getInfo().getUrl();
            } else {
                return user_info_container.getProfile().getImage().getInfo().getUrl();
            }

        } catch (Exception e) {
            Log.d("crash", "getProfileImage: " + e);
            return "";
        }
    }

    /**
     * Hands ic_like_black to the interaction's getReactIcon as the default icon.
     */
    public int getReactIcon() {
        return review_info.getInteractions().getReactIcon(R.drawable.ic_like_black);
    }

    public boolean isOnline() {
        if (isShop()) {
            return shop_info_container.getOnline_status().isOnline();
        } else if (isUser()) {
            return user_info_container.getOnline_status().isOnline();
        } else {
            return false;
        }
    }

    /**
     * Gender 1 counts as not male and any other value, including 0, counts as male; with no author
     * container the answer is true.
     */
    public boolean isMale() {
        if (isShop()) {
            return shop_info_container.getInfo().getGender() != 1;
        } else if (isUser()) {
            return user_info_container.getInfo().getGender() != 1;
        } else {
            return true;
        }
    }

}
