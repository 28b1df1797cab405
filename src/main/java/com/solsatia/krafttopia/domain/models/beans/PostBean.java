/*
 * Wraps one feed entry, which is either a post owned by a user or a shop, or a row carrying
 * suggestion lists of shops, users, stories or products. Most getters reach into post_info or into
 * whichever info container is active, chosen by isShop, so the entry's kind decides which nested
 * objects must be present. Each suggestion row keeps its own adapter, built on the first init call
 * and refilled from the matching list on every later call. The transient flags and adapters hold
 * list-row state and are left out of serialization.
 */
package com.solsatia.krafttopia.domain.models.beans;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.NewsStoriesListener;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopSuggestionsAdapter;
import com.solsatia.krafttopia.ui.adapters.StoriesSuggestionsAdapter;
import com.solsatia.krafttopia.ui.adapters.UsersSuggestionsAdapter;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Setter
@Getter
@AllArgsConstructor
public class PostBean {

    /**
     * Only one container is read at a time: a non-null shop container wins over the user container
     * in every owner getter.
     */
    private InfoContainerBean user_info_container;
    private InfoContainerBean shop_info_container;
    private PostInfo post_info;
    /**
     * Row display state; because these flags are transient, a freshly parsed post starts with all
     * of them false.
     */
    private transient boolean isHidden;
    private transient boolean isReactsVisible;
    private transient boolean isLoaded;
    /**
     * getCreated_at takes its time from post_info, not from this field.
     */
    private String data_time;
    private List<Shop> shopsSuggestions;
    private transient ShopSuggestionsAdapter shopSuggestionsAdapter;
    private List<User> usersSuggestions;
    private transient UsersSuggestionsAdapter usersSuggestionsAdapter;
    private List<SuggestionsResponse.Story> storiesSuggestions;
    private transient StoriesSuggestionsAdapter storiesSuggestionsAdapter;
    private List<ProductBean> productsSuggestions;
    private transient ProductsAdapter productsAdapter;
    private transient boolean isPostSuggestion;
    private transient boolean isEndNote;
    private transient boolean isInvitePlace;

    /**
     * Each suggestion check tests only for a non-null list, so an empty list still marks the entry
     * as that suggestion kind.
     */
    public boolean isUsersSuggestions() {
        return usersSuggestions != null;
    }

    public boolean isStoriesSuggestions() {
        return storiesSuggestions != null;
    }

    public boolean isShopsSuggestions() {
        return shopsSuggestions != null;
    }

    public boolean isProductsSuggestions() {
        return productsSuggestions != null;
    }

    public boolean isShop() {
        return shop_info_container != null;
    }

    /**
     * When the shop container is null the user container is used, so that container must then be
     * set or the owner getters throw NullPointerException.
     */
    public InfoContainerBean getInfoContainer() {

        if (isShop()) return shop_info_container;
        else return user_info_container;
    }

    public String getProfileName() {

        if (isShop()) return shop_info_container.getInfo().getName();
        else return user_info_container.getInfo().getName();
    }

    public String getOwnerId() {

        if (isShop()) return shop_info_container.getInfo().getId();
        else return user_info_container.getInfo().getId();
    }

    public boolean isVerified() {

        if (isShop()) return shop_info_container.getInfo().isVerified();
        else return user_info_container.getInfo().isVerified();
    }

    public String getCreated_at() {

        return post_info.getData_time();
    }

    public boolean isUnSeenStory() {
        return getInfoContainer().isUnSeenStory();
    }

    public boolean isStory() {
        return getInfoContainer().isStory();
    }

    public int getReactsCount() {
        return post_info.getInteractions().getLikes();
    }

    public int getCommentsCount() {
        return post_info.getInteractions().getComments();
    }

    public String getLikes_title() {
        return post_info.getInteractions().getLikes_title();
    }

    public String getId() {
        return post_info.id;
    }

    public boolean isLiked() {
        return post_info.interactions.isLike();
    }

    public boolean isProfileImageChangedPost() {
        return post_info.isProfile_image();
    }

    public boolean isProfileCoverChangedPost() {
        return post_info.isCover_image();
    }

    public boolean isProduct() {
        return post_info.is_product();
    }

    /**
     * Both share checks are false when the share status is false; with status true, the two
     * methods split on whether the nested PostBean is present.
     */
    public boolean isAvailableSharedPost() {
        return post_info.share.status && post_info.share.object != null;
    }

    public boolean isUnavailableSharedPost() {
        return post_info.share.status && post_info.share.object == null;
    }

    /**
     * Any exception along the nested chain, such as a missing profile or image, is logged and
     * turned into an empty string instead of reaching the caller.
     */
    public String getProfileImage() {

        try {

            if (isShop()) return shop_info_container.getProfile().getImage().getInfo().getUrl();
            else
                return user_info_container.getProfile().getImage().getInfo().getUrl();

        } catch (Exception e) {
            Log.d("crash", "getProfileImage: " + e);
            return "";
        }
    }

    /**
     * Hands the black like icon to the interaction bean as the default icon.
     */
    public int getReactIcon() {
        return post_info.interactions.getReactIcon(R.drawable.ic_like_black);
    }

    public int getReactColor() {
        return post_info.interactions.getReactColor("#000000");
    }

    public int getReactTextColor() {

        return post_info.interactions.getReactTextColor();
    }

    /**
     * Both changed-image getters return the first image's URL, or an empty string for an empty
     * array; the array itself must be non-null.
     */
    public String getProfileImageChangedPostImage() {

        if (post_info.getImage_array().isEmpty())
            return "";
        else return post_info.getImage_array().get(0).getUrl();
    }

    public String getCoverImageChangedPostImage() {

        if (post_info.getImage_array().isEmpty())
            return "";
        else return post_info.getImage_array().get(0).getUrl();
    }

    public boolean isOnline() {
        return getInfoContainer().getOnline_status().isOnline();
    }

    /**
     * Only gender value 1 yields false; any other value, including 0, yields true.
     */
    public boolean isMale() {
        return getInfoContainer().getInfo().getGender() != 1;
    }

    /**
     * Followers is checked before just_me, so a status with both set shows the followers icon, and
     * with neither set the public icon is used whatever general holds. Example: followers=false,
     * just_me=true gives ic_lock_2.
     */
    public int getStatusIcon() {

        if (getPost_info().getStatus().isFollowers())
            return R.drawable.ic_followers;
        else if (getPost_info().getStatus().isJust_me())
            return R.drawable.ic_lock_2;
        else return R.drawable.ic_earth;
    }

    /**
     * Uses the same checks in the same order as getStatusIcon, so the title always matches the
     * icon.
     */
    public int getStatusTitleResource() {

        if (getPost_info().getStatus().isFollowers())
            return R.string.followers;
        else if (getPost_info().getStatus().isJust_me())
            return R.string.private_only_me;
        else return R.string.public_;
    }

    /**
     * The clear methods empty the list in place, so a later adapter refill loads nothing while
     * isXSuggestions stays true; the list must be non-null.
     */
    public void clearProductsSuggestions() {
        productsSuggestions.clear();
    }

    public void clearStoriesSuggestions() {
        storiesSuggestions.clear();
    }

    public void clearUsersSuggestions() {
        usersSuggestions.clear();
    }

    public void clearShopsSuggestions() {
        shopsSuggestions.clear();
    }

    /**
     * Compares the stored owner id with the active container's id, so a shop post counts as the
     * viewer's own when the shop id matches the stored id.
     */
    public boolean isMyPost() {

        return PreferencesHelper.getOwnerId().equals(getInfoContainer().getInfo().getId());
    }

    /**
     * The adapter is built only on the first call, so later calls reuse it and ignore the passed
     * context, RecyclerView and listener; every call clears it and reloads shopsSuggestions so a
     * recycled row shows this entry's data.
     */
    public void initShopsSuggestionsAdapter(Context c, RecyclerView recyclerView, ShopSuggestionsAdapter.Listener shopsAdapterListener) {

        if (shopSuggestionsAdapter == null) {

            shopSuggestionsAdapter = new ShopSuggestionsAdapter(c, recyclerView, shopsAdapterListener);
            // Applied only at creation, so the width stays fixed for the adapter's lifetime.
            shopSuggestionsAdapter.setWidth(R.dimen._299dp);
        }

        shopSuggestionsAdapter.clear();
        shopSuggestionsAdapter.addData(shopsSuggestions);
    }

    public void initUsersSuggestionsAdapter(RecyclerView recyclerView, UsersSuggestionsAdapter.Listener listener) {

        if (usersSuggestionsAdapter == null)
            usersSuggestionsAdapter = new UsersSuggestionsAdapter(recyclerView, listener);

        usersSuggestionsAdapter.clear();
        usersSuggestionsAdapter.addData(usersSuggestions);
    }

    public void initStoriesSuggestionsAdapter(NewsStoriesListener storySuggestionsAdapterListener) {

        if (storiesSuggestionsAdapter == null) {
            storiesSuggestionsAdapter = new StoriesSuggestionsAdapter(storySuggestionsAdapterListener);
        }

        storiesSuggestionsAdapter.clear();
        storiesSuggestionsAdapter.addData(storiesSuggestions);
    }

    /**
     * Same lazy build as the other suggestion adapters; the v2 design and the listener are set
     * once, when the adapter is created.
     */
    public void initProductsHorizontalV2Adapter(ProductsAdapter.Listener productsAdapterListener) {

        if (productsAdapter == null) {

            productsAdapter = new ProductsAdapter();
            productsAdapter.setDesign("v2");
            productsAdapter.setListener(productsAdapterListener);
        }

        productsAdapter.clear();
        productsAdapter.addData(productsSuggestions);
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing PostBean; its
     * profile_image, cover_image and is_product flags feed the outer kind checks.
     */
    @Setter
    @Getter
    public class PostInfo {
        private String id;
        private String description;
        private List<Image> image_array;
        private Status status;
        private Share share;
        private boolean profile_image;
        private boolean cover_image;
        private boolean is_product;
        private boolean set_now;
        private String product_id;
        private String data_time;
        private InteractionBean interactions;
    }

    /**
     * The three audience flags are independent booleans; precedence between them is decided by the
     * outer status getters.
     */
    @Setter
    @Getter
    public class Status {

        private boolean general;
        private boolean followers;
        private boolean just_me;
    }

    /**
     * object holds the shared post as a nested PostBean, and its presence separates available from
     * unavailable shares.
     */
    @Setter
    @Getter
    public class Share {
        private boolean status;
        private PostBean object;
    }

    @Setter
    @Builder
    @Getter
    @AllArgsConstructor
    public static class Image {

        private String id;
        private String url;
    }
}
