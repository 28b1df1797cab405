/*
 * Holds one story item: view count, timestamp, position, an optional linked product id and an
 * interaction record. The reaction helpers treat a missing interaction as the default state:
 * isAddReact answers true and getLikes_icon gives "". changeReact creates the interaction through
 * its builder on first use, so later calls update that same object.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

public class StoryBean {

    @SerializedName("total_views")
    private Integer totalViews;
    @SerializedName("data_time")
    private String dataTime;
    private Integer index;
    private String product_id;
    private String description;
    private String id;
    private String image;
    /**
     * A primitive, so it is false unless set. Its accessors are named set_product and is_product
     * rather than following the field name.
     */
    private boolean is_product;
    private InteractionBean interaction;

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setInteraction(InteractionBean interaction) {
        this.interaction = interaction;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTotalViews(Integer totalViews) {
        this.totalViews = totalViews;
    }

    public void set_product(boolean is_product) {
        this.is_product = is_product;
    }

    public Integer getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getImage() {
        return image;
    }

    public boolean is_product() {
        return is_product;
    }

    public String getProduct_id() {
        return product_id;
    }

    public Integer getTotalViews() {
        return totalViews;
    }

    public InteractionBean getInteraction() {
        return interaction;
    }

    /**
     * With no interaction yet, a reaction can always be added; otherwise the answer comes from the
     * interaction itself.
     */
    public boolean isAddReact() {
        return interaction == null || interaction.isAddReact();
    }

    /**
     * An existing interaction is mutated in place, so any holder of the object returned by
     * getInteraction sees the new icon. When none exists, a new one is built with only likes_icon
     * set.
     */
    public void changeReact(String action) {
        if (interaction != null)
            interaction.setLikes_icon(action);
        else interaction = InteractionBean.builder().likes_icon(action).build();
    }

    /**
     * Returns "" rather than null when there is no interaction; the inner icon value may still be
     * null.
     */
    public String getLikes_icon() {
        if (interaction != null)
            return interaction.getLikes_icon();
        return "";
    }
}
