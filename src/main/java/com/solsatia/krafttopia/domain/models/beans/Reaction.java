/*
 * Holds one reaction record: the profile behind it (a shop or user container), its time, the
 * reaction kind in likes_icon, and the target in _object, which names a post or a story and may
 * carry a comment. The profile getters go through getInfoContainer, which prefers the shop
 * container, so at least one container must be set before they are called. The reaction kind maps
 * to a drawable through the is checks, which compare likes_icon with fixed strings and so need it
 * non-null.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.solsatia.krafttopia.R;
import com.google.gson.annotations.SerializedName;

public class Reaction {
    private String data_time, likes_icon;
    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;
    private ReactionObject _object;

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setLikes_icon(String likes_icon) {
        this.likes_icon = likes_icon;
    }

    public void setShop_info_container(InfoContainerBean shop_info_container) {
        this.shop_info_container = shop_info_container;
    }

    public void setUser_info_container(InfoContainerBean user_info_container) {
        this.user_info_container = user_info_container;
    }

    public void set_object(ReactionObject _object) {
        this._object = _object;
    }

    public InfoContainerBean getUser_info_container() {
        return user_info_container;
    }

    public InfoContainerBean getShop_info_container() {
        return shop_info_container;
    }

    public String getLikes_icon() {
        return likes_icon;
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

    /**
     * Returns the shop container when it is present and otherwise the user one, which is null when
     * neither arrived.
     */
    public InfoContainerBean getInfoContainer() {
        if (isShop()) {
            return shop_info_container;
        } else {
            return user_info_container;
        }
    }

    /**
     * This getter and those below it resolve the container again on each call and need a container
     * whose info is set.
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

    public boolean isOnline() {
        return getInfoContainer().getOnline_status().isOnline();
    }

    public boolean isMale() {
        return getInfoContainer().getInfo().getGender() != 1;
    }

    /**
     * A missing profile, image or image info gives "".
     */
    public String getProfileImage() {
        // Checks each link in the chain before reading the url, so only a url that is itself
        // missing can come back as null.
        if (getInfoContainer().getProfile() == null || getInfoContainer().getProfile().getImage() == null
                || getInfoContainer().getProfile().getImage().getInfo() == null) return "";
        return getInfoContainer().getProfile().getImage().getInfo().getUrl();
    }

    /**
     * Checks love, support, wow, then like, in that order; likes_icon "wow" gives ic_wow_react,
     * and any other string falls through to default_icon.
     */
    public int getReactIcon(int default_icon) {
        if (isI_loved()) {
            return R.drawable.ic_love_react;
        } else if (isSupport()) {
            return R.drawable.ic_support_react;
        } else if (isWow()) {
            return R.drawable.ic_wow_react;
        } else if (isLike()) {
            return R.drawable.ic_like_react;
        } else {
            return default_icon;
        }
    }

    /**
     * equals is called on likes_icon, so it must be non-null; the same holds for the three checks
     * below.
     */
    public boolean isI_loved() {
        return likes_icon.equals("i_loved");
    }

    public boolean isSupport() {
        return likes_icon.equals("support");
    }

    public boolean isWow() {
        return likes_icon.equals("wow");
    }

    public boolean isLike() {
        return likes_icon.equals("like");
    }

    /**
     * Static nested class, so it can be created without an enclosing Reaction, unlike CommentInfo.
     */
    public static class ReactionObject {
        private String post_id;
        private String story_id;
        private boolean expired;
        private CommentInfo comment_info;

        public void setComment_info(CommentInfo comment_info) {
            this.comment_info = comment_info;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public void setStory_id(String story_id) {
            this.story_id = story_id;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getStory_id() {
            return story_id;
        }

        public boolean isExpired() {
            return expired;
        }

        public CommentInfo getComment_info() {
            return comment_info;
        }

        /**
         * A non-null post_id marks a post target; otherwise the target counts as not a post,
         * whatever story_id holds.
         */
        public boolean isPost() {
            return post_id != null;
        }

        /**
         * Reads CommentInfo's private id directly, which Java allows inside the same outer class;
         * comment_info must be non-null.
         */
        public String getComment_id() {
            return comment_info.id;
        }
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing Reaction.
     */
    public class CommentInfo {
        private String id, comment;
        /**
         * Filled from the JSON key construction_time.
         */
        @SerializedName("construction_time")
        private String time;
        private InteractionBean user_react;

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUser_react(InteractionBean user_react) {
            this.user_react = user_react;
        }

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getComment() {
            return comment;
        }

        public InteractionBean getUser_react() {
            return user_react;
        }
    }
}
