/*
 * Models one feed item: a post, the user or shop that owns it, and optional lists of shop, user,
 * story or product suggestions, each paired with a cached adapter. The owner accessors read the
 * shop container when it is present and the user container otherwise. The post accessors read
 * interactions, privacy status and share data from post_info. Each init method builds its adapter
 * on the first call and, on every call, refills it from the current list, so the bean keeps one
 * adapter across rebinds.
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

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
public class KraftBean {
    /**
     * When shop_info_container is non-null it takes precedence over user_info_container in every
     * owner accessor below, even if both are set.
     */
    private InfoContainerBean user_info_container, shop_info_container;
    private PostInfo post_info;
    /**
     * This field and the other transient fields are skipped by Java serialization; they hold view
     * state and adapters rather than post data.
     */
    private transient boolean isHidden;
    private transient boolean isReactsVisible;
    private transient boolean isLoaded;
    /**
     * getCreated_at does not read this top-level field; it returns post_info's data_time instead.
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
     * The context, recyclerView and listener are used only when the adapter is first built; later
     * calls ignore them and just clear the adapter and re-add the current shopsSuggestions, so
     * replacing the list and calling again refreshes the same adapter.
     */
    public void initShopsSuggestionsAdapter(Context context, RecyclerView recyclerView, ShopSuggestionsAdapter.Listener shopsAdapterListener) {
        if (shopSuggestionsAdapter == null) {
            shopSuggestionsAdapter = new ShopSuggestionsAdapter(context, recyclerView, shopsAdapterListener);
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

    /**
     * Like the other init methods, the listener only takes effect on the first call, and each call
     * clears the adapter and reloads storiesSuggestions.
     */
    public void initStoriesSuggestionsAdapter(NewsStoriesListener storySuggestionsAdapterListener) {
        if (storiesSuggestionsAdapter == null)
            storiesSuggestionsAdapter = new StoriesSuggestionsAdapter(storySuggestionsAdapterListener);
        storiesSuggestionsAdapter.clear();
        storiesSuggestionsAdapter.addData(storiesSuggestions);
    }

    /**
     * The "v2" design and the listener are set once, at creation; later calls only clear the
     * adapter and re-add productsSuggestions.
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
     * Returns true for any non-null list, even an empty one; the clear methods empty the list in
     * place, so this still returns true after clearing.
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
     * isShop decides the branch, so a bean with both containers set always yields the shop one.
     */
    public InfoContainerBean getInfoContainer() {
        if (isShop())
            return shop_info_container;
        else
            return user_info_container;
    }

    public String getProfileName() {
        if (isShop())
            return shop_info_container.getInfo().getName();
        else
            return user_info_container.getInfo().getName();
    }

    public String getOwnerId() {
        if (isShop())
            return shop_info_container.getInfo().getId();
        else
            return user_info_container.getInfo().getId();
    }

    public boolean isVerified() {
        if (isShop())
            return shop_info_container.getInfo().isVerified();
        else
            return user_info_container.getInfo().isVerified();
    }

    /**
     * Reads the nested post_info time, not the bean's own data_time field.
     */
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
     * Both share checks require share.status, and the null test on object separates them, so at
     * most one is true and both are false when status is false.
     */
    public boolean isAvailableSharedPost() {
        return post_info.share.status && post_info.share.object != null;
    }

    public boolean isUnavailableSharedPost() {
        return post_info.share.status && post_info.share.object == null;
    }

    public String getProfileImage() {
        // Any exception along the profile, image and info chain, such as a missing profile or
        // image, is logged and turns into an empty string instead of propagating.
        try {
            if (isShop())
                return shop_info_container.getProfile().getImage().getInfo().getUrl();
            else
                return user_info_container.getProfile().getImage().getInfo().getUrl();
        } catch (Exception e) {
            Log.d("crash", "getProfileImage: " + e);
            return "";
        }
    }

    public int getReactIcon() {
        return post_info.interactions.getReactIcon(R.drawable.ic_like_black);
    }

    public int getReactColor() {
        return post_info.interactions.getReactColor("#000000");
    }

    public int getReactTextColor() {
        return post_info.interactions.getReactTextColor();
    }

    public String getProfileImageChangedPostImage() {
        // Returns the first image's URL, or an empty string when image_array is empty; the cover
        // variant below uses the same first-image rule.
        return (post_info.getImage_array().isEmpty()) ? "" : post_info.getImage_array().get(0).getUrl();
    }

    public String getCoverImageChangedPostImage() {
        return (post_info.getImage_array().isEmpty()) ? "" : post_info.getImage_array().get(0).getUrl();
    }

    public boolean isOnline() {
        return getInfoContainer().getOnline_status().isOnline();
    }

    public boolean isMale() {
        // Any gender value other than 1, including the int default 0, counts as male.
        return getInfoContainer().getInfo().getGender() != 1;
    }

    public int getStatusIcon() {
        // followers is checked before just_me, so when both are set the followers icon wins;
        // general is never read, and a post with neither flag gets the public icon.
        if (getPost_info().getStatus().isFollowers())
            return R.drawable.ic_followers;
        else if (getPost_info().getStatus().isJust_me())
            return R.drawable.ic_lock_2;
        else
            return R.drawable.ic_earth;
    }

    /**
     * Uses the same check order as getStatusIcon, so the title always matches the icon.
     */
    public int getStatusTitleResource() {
        if (getPost_info().getStatus().isFollowers())
            return R.string.followers;
        else if (getPost_info().getStatus().isJust_me())
            return R.string.private_only_me;
        else
            return R.string.public_;
    }

    /**
     * Clears the list in place and requires it to be non-null; the field stays non-null
     * afterwards.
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
     * Calls equals on the stored owner id, comparing it with the id of whichever container
     * getInfoContainer picks.
     */
    public boolean isMyPost() {
        return PreferencesHelper.getOwnerId().equals(getInfoContainer().getInfo().getId());
    }

    @Setter
    @Getter
    public class PostInfo {
        private String id;
        private String description;
        private String data_time;
        private List<Image> image_array;
        private InteractionBean interactions;
        private Status status;
        private Share share;
        private boolean profile_image, cover_image, set_now;
        @Getter(AccessLevel.NONE)
        @Setter(AccessLevel.NONE)
        private boolean is_product;
        private String product_id;

        /**
         * These hand-written accessors replace the Lombok getter and setter that are suppressed on
         * the field above.
         */
        public boolean is_product() {
            return is_product;
        }

        public void set_product(final boolean is_product) {
            this.is_product = is_product;
        }
    }

    @Getter
    @Setter
    public class Share {
        private boolean status;
        /**
         * This is a nested bean for the shared post; when status is true, a null object marks the
         * share as unavailable.
         */
        private KraftBean object;
    }

    @Getter
    @Setter
    public class Status {
        private boolean general;
        private boolean followers;
        private boolean just_me;
    }

    @Builder
    @Getter
    @Setter
    @AllArgsConstructor
    public static class Image {
        private String id;
        private String url;
    }
}
