/*
 * Describes an ad entry whose type string decides what it links to; the is-checks compare type
 * against fixed keys, and getImage reads the mobile URL from the nested Images.
 */
package com.solsatia.krafttopia.domain.models.beans;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AdBean {

    private String id;
    private Images images;
    private String image_url;
    private String type;
    private String redirection;
    private String ad_url;
    private boolean popup;

    /**
     * type must be non-null, because equals is called on it.
     */
    public boolean isProduct() {
        return type.equals("product");
    }
    public boolean isAd() {
        return type.equals("image");
    }
    public boolean isCategory() {
        return type.equals("category");
    }
    public boolean isShop() {
        return type.equals("shop");
    }
    public boolean isPost() {
        return type.equals("post");
    }

    public boolean isEvent() {
        return type.equals("event");
    }
    /**
     * True only when type is campaign_wallet and popup is set; a campaign_wallet entry without
     * popup matches none of these checks.
     */
    public boolean isCampaignGold() {
        return type.equals("campaign_wallet") && popup;
    }

    public String getImage() {
        return images.getMobile_image_url();
    }


    @Getter
    @Setter
    public class Images {
        private String image_url;
        private String web_image_url;
        private String mobile_image_url;
    }

}
