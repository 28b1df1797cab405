/*
 * Holds a profile's stories together with a comment, a time, interaction data and the poster's
 * profile information, as mapped from JSON. The poster is either a shop or a user. isShop tests
 * for a shop container, and getInfoContainer prefers that container and falls back to the user
 * one, returning null when neither is present.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileStoriesBean {
    private String comment;
    /**
     * Filled from the JSON key all_stores, not from a key named stories.
     */
    @SerializedName("all_stores")
    private List<StoryBean> stories;
    private String data_time;
    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;
    private InteractionBean interaction;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setInteraction(InteractionBean interaction) {
        this.interaction = interaction;
    }

    public void setShop_info_container(InfoContainerBean shop_info_container) {
        this.shop_info_container = shop_info_container;
    }

    public void setStories(List<StoryBean> stories) {
        this.stories = stories;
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

    public List<StoryBean> getStories() {
        return stories;
    }

    public String getComment() {
        return comment;
    }

    public String getData_time() {
        return data_time;
    }

    public InteractionBean getInteraction() {
        return interaction;
    }

    public boolean isShop() {
        return shop_info_container != null;
    }

    /**
     * The shop wins when both containers are set, so callers see the shop even if user info also
     * arrived.
     */
    public InfoContainerBean getInfoContainer() {
        if (isShop()) {
            return shop_info_container;
        } else {
            return user_info_container;
        }
    }
}
