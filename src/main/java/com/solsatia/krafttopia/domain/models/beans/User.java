/*
 * A person record that can arrive in several shapes: with user_info, user_info_container,
 * info_container, or any mix of them. Each derived getter resolves its value by a fixed priority,
 * user_info_container first and then info_container, and falls back to "" or false when neither
 * supplies it. getName alone consults user_info, and it does so ahead of both containers. Identity
 * getters need the container's info to be present. The story, following and online getters need
 * only the container (or its online status), so a bare container can decide those answers even
 * without info.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class User {

    private InfoContainerBean info_container;
    private InfoContainerBean user_info_container;
    private String data_time;
    private boolean invitation;
    private InfoContainerBean.Info user_info;
    private int follow_id;

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public void setInfo_container(InfoContainerBean info_container) {
        this.info_container = info_container;
    }

    public void setInvitation(boolean invitation) {
        this.invitation = invitation;
    }

    public void setUser_info(InfoContainerBean.Info user_info) {
        this.user_info = user_info;
    }

    public void setUser_info_container(InfoContainerBean user_info_container) {
        this.user_info_container = user_info_container;
    }

    public InfoContainerBean getUser_info_container() {
        return user_info_container;
    }

    public InfoContainerBean getInfo_container() {
        return info_container;
    }

    public String getData_time() {
        return data_time;
    }

    public InfoContainerBean.Info getUser_info() {
        return user_info;
    }

    public int getFollow_id() {
        return follow_id;
    }

    /**
     * Returns "" only when user_info is null; otherwise the mobile value is turned into text with
     * String.valueOf.
     */
    public String getMobile() {
        return user_info != null ? String.valueOf(user_info.getMobile()) : "";
    }

    /**
     * The result comes from whether info_container is null, not from the invitation field: true
     * when that container is absent.
     */
    public Boolean isInvitation() {
        return info_container == null;
    }

    /**
     * True when user_info_container is absent, by the same rule as isInvitation.
     */
    public Boolean userIsInvitation() {
        return user_info_container == null;
    }

    /**
     * Priority is user_info, then user_info_container's info, then info_container's info. For
     * example, a user with only info_container set returns that container's name, and one with
     * none of the three returns "".
     */
    public String getName() {
        if (user_info != null) {
            return user_info.getName();
        } else if (user_info_container != null
                && user_info_container.getInfo() != null) {
            return user_info_container.getInfo().getName();
        } else if (info_container != null
                && info_container.getInfo() != null) {
            return info_container.getInfo().getName();
        } else return "";
    }

    /**
     * Unlike getName, this does not consult user_info, so a user built from user_info alone
     * reports false.
     */
    public boolean isVerified() {
        if (user_info_container != null
                && user_info_container.getInfo() != null) {
            return user_info_container.getInfo().isVerified();
        } else if (info_container != null
                && info_container.getInfo() != null) {
            return info_container.getInfo().isVerified();
        } else return false;
    }

    public String getBio() {
        if (user_info_container != null
                && user_info_container.getInfo() != null) {
            return user_info_container.getInfo().getBio();
        } else if (info_container != null
                && info_container.getInfo() != null) {
            return info_container.getInfo().getBio();
        } else return "";
    }

    /**
     * Each container must have an unbroken profile, image and image-info chain. If
     * user_info_container breaks at any link, the lookup falls through to info_container.
     */
    public String getImage() {
        if (user_info_container != null
                && user_info_container.getProfile() != null
                && user_info_container.getProfile().getImage() != null
                && user_info_container.getProfile().getImage().getInfo() != null) {
            return user_info_container.getProfile().getImage().getInfo().getUrl();
        } else if (info_container != null
                && info_container.getProfile() != null
                && info_container.getProfile().getImage() != null
                && info_container.getProfile().getImage().getInfo() != null) {
            return info_container.getProfile().getImage().getInfo().getUrl();
        } else return "";
    }

    /**
     * Gender code 1 gives false and any other code, 0 included, gives true, e.g. 2 gives true.
     * When user_info_container has info, info_container is never consulted. With neither container
     * holding info, the result is false.
     */
    public boolean isMale() {
        if (user_info_container != null
                && user_info_container.getInfo() != null) {
            return user_info_container.getInfo().getGender() != 1;
        } else return info_container != null
                && info_container.getInfo() != null
                && info_container.getInfo().getGender() != 1;
    }

    /**
     * Checks online_status rather than info, so a container without info but with a status still
     * decides the answer.
     */
    public boolean isOnline() {
        if (user_info_container != null
                && user_info_container.getOnline_status() != null) {
            return user_info_container.getOnline_status().isOnline();
        } else if (info_container != null
                && info_container.getOnline_status() != null) {
            return info_container.getOnline_status().isOnline();
        } else return false;
    }

    public String getId() {
        if (user_info_container != null
                && user_info_container.getInfo() != null) {
            return user_info_container.getInfo().getId();
        } else if (info_container != null
                && info_container.getInfo() != null) {
            return info_container.getInfo().getId();
        } else return "";
    }
    /**
     * A non-null user_info_container alone decides the answer, even when info_container would say
     * true; the same precedence holds in isStory and isFollowingYou.
     */
    public boolean isUnSeenStory() {
        if (user_info_container != null) {
            return user_info_container.isUnSeenStory();
        } else if (info_container != null) {
            return info_container.isUnSeenStory();
        } else return false;
    }

    public boolean isStory() {
        if (user_info_container != null) {
            return user_info_container.isStory();
        } else if (info_container != null) {
            return info_container.isStory();
        } else return false;
    }

    public boolean isFollowingYou() {
        if (user_info_container != null) {
            return user_info_container.isFollowingThisProfile();
        } else if (info_container != null) {
            return info_container.isFollowingThisProfile();
        } else return false;
    }

}
