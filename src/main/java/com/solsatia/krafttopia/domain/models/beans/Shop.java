/*
 * Holds one shop record. It is filled either from JSON, with Gson mapping the keys shop_name,
 * image_profile and public onto camel-case fields, or through the setters. Derived getters read
 * through an optional nested InfoContainerBean and return "" or false when any link in that chain
 * is null, so callers need no null checks of their own. getId prefers the top-level id and uses
 * the container only when that id is null. isPublic treats a missing visibility flag as public.
 */
package com.solsatia.krafttopia.domain.models.beans;

import com.google.gson.annotations.SerializedName;

public class Shop {
	/**
	 * Optional nested container read by the derived getters below. Each of them checks it for null
	 * first, and most also check its info, profile, cover or online-status link.
	 */
	private InfoContainerBean shop_info_container;
	private String data_time;

	private String id;
	@SerializedName("shop_name")
	private String shopName;
	@SerializedName("image_profile")
    private String imageProfile;
	private String category;
	private String currency;
	private String owner;
	private String country;
	/**
	 * Boxed so that an absent JSON "public" key stays null, which isPublic then reads as true.
	 */
	@SerializedName("public")
	private Boolean isPublic;
	private Integer managers;
	private Integer followers;

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setData_time(String data_time) {
		this.data_time = data_time;
	}

	public void setFollowers(Integer followers) {
		this.followers = followers;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

	public void setIsPublic(Boolean aPublic) {
        isPublic = aPublic;
    }

	public void setManagers(Integer managers) {
		this.managers = managers;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShop_info_container(InfoContainerBean shop_info_container) {
		this.shop_info_container = shop_info_container;
	}

	public InfoContainerBean getShop_info_container() {
		return shop_info_container;
	}

	public String getData_time() {
		return data_time;
	}

	public String getShopName() {
		return shopName;
	}

    public String getImageProfile() {
        return imageProfile;
    }

    public String getCategory() {
		return category;
	}

	public String getCurrency() {
		return currency;
	}

	public String getOwner() {
		return owner;
	}

	public String getCountry() {
		return country;
	}

	public Integer getManagers() {
		return managers;
	}

	public Integer getFollowers() {
		return followers;
	}

    /**
     * Returns the raw flag, which may be null; isPublic is the null-tolerant reading of the same
     * field.
     */
    public Boolean getIsPublic() {
        return isPublic;
    }

	// A shop without an explicit visibility flag counts as public
	public boolean isPublic() {
		return isPublic == null || isPublic;
	}

	/**
	 * Returns "" only when the container or its info is null; otherwise the inner name is passed
	 * through unchanged, even if it is null.
	 */
	public String getName() {
		return shop_info_container != null && shop_info_container.getInfo()!=null
				? shop_info_container.getInfo().getName() : "";
	}

	/**
	 * Reports false whenever the container or its info is missing, so an unresolved shop never
	 * shows as verified.
	 */
	public boolean isVerified() {
		return shop_info_container != null && shop_info_container.getInfo()!=null
				&& shop_info_container.getInfo().isVerified();
	}

	public String getBio() {
		return shop_info_container != null && shop_info_container.getInfo()!=null
				? shop_info_container.getInfo().getBio() : "";
	}

	/**
	 * Four links must be non-null before the URL is read: the container, its profile, the profile
	 * image and the image info. A gap at any of them yields "".
	 */
	public String getImage() {
		return shop_info_container != null
				&& shop_info_container.getProfile() != null
				&& shop_info_container.getProfile().getImage() != null
				&& shop_info_container.getProfile().getImage().getInfo() != null
				? shop_info_container.getProfile().getImage().getInfo().getUrl() : "";
	}

	/**
	 * Same four-step null walk as getImage, but through the cover branch instead of the profile
	 * branch.
	 */
	public String getCoverImage() {
		return shop_info_container != null
				&& shop_info_container.getCover() != null
				&& shop_info_container.getCover().getImage() != null
				&& shop_info_container.getCover().getImage().getInfo() != null
				? shop_info_container.getCover().getImage().getInfo().getUrl() : "";
	}

	public String getId() {
		// The top-level id wins. shop_info_container is read only when id is null, and the
		// container gives "" when it or its info is null.
		return id != null ? id
				: shop_info_container != null && shop_info_container.getInfo() != null
				? shop_info_container.getInfo().getId() : "";
	}

	public boolean isFollowingYou() {
		return shop_info_container != null
				&& shop_info_container.isFollowingThisProfile();
	}

	public boolean isUnSeenStory() {
		return shop_info_container != null
				&& shop_info_container.isUnSeenStory();
	}

	public boolean isStory() {
		return shop_info_container != null
				&& shop_info_container.isStory();
	}

	/**
	 * Reports online only when the status object is present and itself says online; a missing
	 * status counts as offline.
	 */
	public boolean isOnline() {
		return shop_info_container != null
				&& shop_info_container.getOnline_status() != null
				&& shop_info_container.getOnline_status().isOnline();
	}
}
