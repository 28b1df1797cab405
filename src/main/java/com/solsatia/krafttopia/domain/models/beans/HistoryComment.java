/*
 * One entry in a comment history whose author is a shop when shop_info_container is non-null,
 * otherwise a user, as in CommentBean. The convenience getters chain through getInfoContainer() or
 * _object, so each needs the intermediate objects present. Only getProfileImage guards against a
 * missing profile.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.Setter;

@Setter
public class HistoryComment {

    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;
    private ReactionObject _object;
    private String data_time;

    public InfoContainerBean getUser_info_container() {
        return user_info_container;
    }

    public InfoContainerBean getShop_info_container() {
        return shop_info_container;
    }

    public ReactionObject get_object() {
        return _object;
    }

    public String getData_time() {
        return data_time;
    }

    public boolean isShop() {
        return shop_info_container != null;
    }

    public InfoContainerBean getInfoContainer() {
        return isShop() ? shop_info_container : user_info_container;
    }

    /**
     * Requires _object to be non-null; it has no fallback.
     */
    public String getComment() {
        return _object.getComment();
    }

    /**
     * Chains through the selected container's info, so both must be present.
     */
    public String getProfileName() {
        return getInfoContainer().getInfo().getName();
    }

    public boolean isVerified() {
        return getInfoContainer().getInfo().isVerified();
    }

    public boolean isStory() {
        return getInfoContainer().isStory();
    }

    public boolean isUnSeenStory() {
        return getInfoContainer().isUnSeenStory();
    }

    /**
     * Needs online_status on the chosen container to be non-null.
     */
    public boolean isOnline() {
        return getInfoContainer().getOnline_status().isOnline();
    }

    /**
     * Returns true for every gender value except 1, including 0.
     */
    public boolean isMale() {
        return !(getInfoContainer().getInfo().getGender() == 1);
    }

    /**
     * Only a null profile yields an empty string; the later lookups of image and its info assume
     * they are present.
     */
    public String getProfileImage() {
        if (getInfoContainer().getProfile() == null) {
            return "";
        } else {
            return getInfoContainer().getProfile().getImage().getInfo().getUrl();
        }
    }

    /**
     * Static nested class, so unlike the inner classes elsewhere it can be created without an
     * outer HistoryComment.
     */
    @Setter
    public static class ReactionObject {
        private String id;
        private String story_id;
        private String post_id;
        private String comment;
        private boolean expired;

        public String getId() {
            return id;
        }

        public String getStory_id() {
            return story_id;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getComment() {
            return comment;
        }

        public boolean isExpired() {
            return expired;
        }
    }

}
