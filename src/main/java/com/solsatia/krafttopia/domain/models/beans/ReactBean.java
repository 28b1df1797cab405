/*
 * Holds one entry with its own id, name, image, type and gender, plus optional interaction data
 * and shop or user profile containers. The follow flag is local state that follow and unFollow
 * flip on this object only. getInfoContainer chooses the shop container when it is present and
 * otherwise returns the user one, which may be null.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

public class ReactBean {
    private String id;
    private String name;
    private String user_id;
    private String image;
    private int gender;
    private String type;
    /**
     * Read from the JSON key follow_you.
     */
    @SerializedName("follow_you")
    private boolean isFollowingYou;
    private InteractionBean user_react;
    private InteractionBean react;
    private InteractionBean interaction;
    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;


    public void setFollowingYou(boolean followingYou) {
        isFollowingYou = followingYou;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInteraction(InteractionBean interaction) {
        this.interaction = interaction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReact(InteractionBean react) {
        this.react = react;
    }

    public void setShop_info_container(InfoContainerBean shop_info_container) {
        this.shop_info_container = shop_info_container;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_info_container(InfoContainerBean user_info_container) {
        this.user_info_container = user_info_container;
    }

    public void setUser_react(InteractionBean user_react) {
        this.user_react = user_react;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getImage() {
        return image;
    }

    public int getGender() {
        return gender;
    }

    public String getType() {
        return type;
    }

    public boolean isFollowingYou() {
        return isFollowingYou;
    }

    public InteractionBean getUser_react() {
        return user_react;
    }

    public InteractionBean getReact() {
        return react;
    }

    public InteractionBean getInteraction() {
        return interaction;
    }

    public InfoContainerBean getUser_info_container() {
        return user_info_container;
    }

    public InfoContainerBean getShop_info_container() {
        return shop_info_container;
    }

    /**
     * A shop is recognised only by a non-null shop container; the type string is not consulted.
     */
    public boolean isShop() {
        return shop_info_container != null;
    }

    /**
     * The shop takes precedence over the user when both are set; with neither set, this returns
     * null.
     */
    public InfoContainerBean getInfoContainer() {
        if (isShop()) {
            return shop_info_container;
        } else {
            return user_info_container;
        }
    }

    public void follow() {
        isFollowingYou = true;
    }

    public void unFollow() {
        isFollowingYou = false;
    }

    /**
     * Uses this object's own gender field, not the containers: 1 means not male and any other
     * value, including 0, means male.
     */
    public boolean isMale() {
        return gender != 1;
    }
}
