/*
 * Extends the post feed with extra row kinds that sit in the same data list: horizontal strips of
 * shop, user, story and product suggestions, one suggested post, an end note and an invite card.
 * Each extra row is a PostBean marked by a builder flag. getItemViewType reads that flag,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, handing plain
 * posts to PostsAdapter. Callers first append a placeholder with an add...PlaceHolder method and
 * keep the index it returns. They later pass that index and the loaded response to the matching
 * set...Suggestions method, which fills the bean and rebinds that one row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.NewsStoriesListener;
import com.solsatia.krafttopia.databinding.ItemEndNoteBinding;
import com.solsatia.krafttopia.databinding.ItemInviteBinding;
import com.solsatia.krafttopia.databinding.ItemPostsSuggestionsBinding;
import com.solsatia.krafttopia.databinding.ItemProductsSuggestionsBinding;
import com.solsatia.krafttopia.databinding.ItemShopsSuggestionsBinding;
import com.solsatia.krafttopia.databinding.ItemStoriesSuggestionsBinding;
import com.solsatia.krafttopia.databinding.ItemUsersSuggestionsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends PostsAdapter {

    /**
     * These codes start at 1, so none clashes with case 0 in onBindViewHolder, which is handed to
     * PostsAdapter.
     */
    private static final int TYPE_SHOP_SUGGESTION = 1;
    private static final int TYPE_USER_SUGGESTION = 2;
    private static final int TYPE_STORY_SUGGESTION = 3;
    private static final int TYPE_PRODUCT_SUGGESTION = 4;
    private static final int TYPE_POST_SUGGESTION = 5;
    private static final int TYPE_END_NOTE = 6;
    private static final int TYPE_INVITE = 7;

    /**
     * Not called from this class. onBindViewHolder gives each strip listener to the row's bean
     * when it builds that row's inner adapter.
     */
    private UsersSuggestionsAdapter.Listener usersSuggestionsAdapterListener;

    private ShopSuggestionsAdapter.Listener shopSuggestionsAdapterListener;

    private NewsStoriesListener storySuggestionsAdapterListener;

    private ProductsAdapter.Listener productsAdapterListener;

    /**
     * Receives only invite button taps, through InviteViewHolder.
     */
    private Listener listener;

    public NewsAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    @Override
    public int getItemViewType(int position) {
        // Flags are tested in this order and the first match wins. A bean with several flags gets
        // the earliest type, and a bean with none falls back to PostsAdapter's type.
        if (data.get(position).isShopsSuggestions())
            return TYPE_SHOP_SUGGESTION;
        if (data.get(position).isUsersSuggestions())
            return TYPE_USER_SUGGESTION;
        if (data.get(position).isStoriesSuggestions())
            return TYPE_STORY_SUGGESTION;
        if (data.get(position).isProductsSuggestions())
            return TYPE_PRODUCT_SUGGESTION;
        if (data.get(position).isPostSuggestion())
            return TYPE_POST_SUGGESTION;
        if (data.get(position).isEndNote())
            return TYPE_END_NOTE;
        if(data.get(position).isInvitePlace())
            return TYPE_INVITE;

        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_SHOP_SUGGESTION:
                return new ShopSuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shops_suggestions, parent, false));
            case TYPE_USER_SUGGESTION:
                return new UserSuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_users_suggestions, parent, false));
            case TYPE_STORY_SUGGESTION:
                return new StorySuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stories_suggestions, parent, false));
            case TYPE_PRODUCT_SUGGESTION:
                return new ProductSuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_suggestions, parent, false));
            case TYPE_POST_SUGGESTION:
                return new PostSuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posts_suggestions, parent, false));
            case TYPE_END_NOTE:
                return new EndNoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_end_note, parent, false));
            case TYPE_INVITE:
                return new InviteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite, parent, false));

        }

        // Any code not listed above falls through to PostsAdapter's layouts.
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {

        // Switches on the type the holder was created with, not on the bean's flags.
        switch (holder.getItemViewType()) {
            case TYPE_SHOP_SUGGESTION:
                ShopSuggestionViewHolder shopSuggestionViewHolder = (ShopSuggestionViewHolder) holder;

                // The bean builds its inner adapter from the context, the strip's RecyclerView and
                // the listener, and the strip then shows the bean's adapter. This way the strip's
                // contents come from the bean, not from the recycled holder.
                data.get(position).initShopsSuggestionsAdapter(holder.itemView.getContext(), shopSuggestionViewHolder.binding.rvShops, shopSuggestionsAdapterListener);

                shopSuggestionViewHolder.binding.rvShops.setAdapter(data.get(position).getShopSuggestionsAdapter());

                // The strip shows only when the bean's list is non-empty. A fresh placeholder
                // holds an empty list, so the strip stays hidden until setShopSuggestions fills
                // it.
                shopSuggestionViewHolder.binding.shopSuggestionItem.setVisibility(data.get(position).getShopsSuggestions() != null && !data.get(position).getShopsSuggestions().isEmpty()? View.VISIBLE : View.GONE);

                // The skeleton stays visible until setShopSuggestions marks the bean as loaded.
                shopSuggestionViewHolder.binding.itemShopsSuggestionsPlaceholder.getRoot().setVisibility(data.get(position).isLoaded()? View.GONE : View.VISIBLE);

                // The trailing post skeleton shows only on the last row, and only while loading is
                // not finished. For example, with 8 rows it can show on position 7 alone. Every
                // add...PlaceHolder clears isFinishedLoading, so the skeleton can show again.
                shopSuggestionViewHolder.binding.itemPostPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() -1? View.GONE : View.VISIBLE);

                break;

            case TYPE_USER_SUGGESTION:
                UserSuggestionViewHolder userSuggestionViewHolder = (UserSuggestionViewHolder) holder;

                // Same steps as the shop strip: build the bean's adapter, attach it, then set the
                // list, the loading skeleton and the trailing post skeleton.
                data.get(position).initUsersSuggestionsAdapter(userSuggestionViewHolder.binding.rvUsers,usersSuggestionsAdapterListener);

                userSuggestionViewHolder.binding.rvUsers.setAdapter(data.get(position).getUsersSuggestionsAdapter());

                userSuggestionViewHolder.binding.userSuggestionItem.setVisibility(data.get(position).getUsersSuggestions() != null && !data.get(position).getUsersSuggestions().isEmpty() ? View.VISIBLE : View.GONE);

                userSuggestionViewHolder.binding.itemUsersSuggestionsPlaceholder.getRoot().setVisibility(data.get(position).isLoaded() ? View.GONE : View.VISIBLE);

                userSuggestionViewHolder.binding.itemPostPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() -1? View.GONE : View.VISIBLE);

                break;

            case TYPE_STORY_SUGGESTION:
                StorySuggestionViewHolder storySuggestionViewHolder = (StorySuggestionViewHolder) holder;

                // Unlike the shop and user strips, the story bean's adapter is built from the
                // listener alone.
                data.get(position).initStoriesSuggestionsAdapter(storySuggestionsAdapterListener);

                storySuggestionViewHolder.binding.rvStories.setAdapter(data.get(position).getStoriesSuggestionsAdapter());

                storySuggestionViewHolder.binding.storySuggestionItem.setVisibility(data.get(position).getStoriesSuggestions() != null && !data.get(position).getStoriesSuggestions().isEmpty()? View.VISIBLE : View.GONE);

                storySuggestionViewHolder.binding.itemStoriesSuggestionsPlaceholder.getRoot().setVisibility(data.get(position).isLoaded() ? View.GONE : View.VISIBLE);

                storySuggestionViewHolder.binding.itemPostPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() -1? View.GONE : View.VISIBLE);

                break;

            case TYPE_PRODUCT_SUGGESTION:

                ProductSuggestionViewHolder productSuggestionViewHolder = (ProductSuggestionViewHolder) holder;

                // productFavoriteChange later reaches this same adapter through the bean.
                data.get(position).initProductsHorizontalV2Adapter(productsAdapterListener);

                productSuggestionViewHolder.binding.rvProducts.setAdapter(data.get(position).getProductsAdapter());

                productSuggestionViewHolder.binding.productSuggestionItem.setVisibility(data.get(position).getProductsSuggestions() != null && !data.get(position).getProductsSuggestions().isEmpty() ? View.VISIBLE : View.GONE);

                productSuggestionViewHolder.binding.itemProductsSuggestionsPlaceholder.getRoot().setVisibility(data.get(position).isLoaded() ? View.GONE : View.VISIBLE);

                productSuggestionViewHolder.binding.itemPostPlaceholder.getRoot().setVisibility(isFinishedLoading || position != data.size() -1? View.GONE : View.VISIBLE);

                break;

            case TYPE_POST_SUGGESTION:
                PostSuggestionViewHolder postSuggestionViewHolder = (PostSuggestionViewHolder) holder;

                // PostsAdapter's shared post binding fills the embedded post layout. Only the
                // follow controls are changed after it.
                onBindPostHolder(position, payloads, postSuggestionViewHolder.binding.post);

                // Follow controls show only on a shop post that is not the user's own. Then
                // exactly one of Follow and Unfollow is visible, chosen by isFollowingThisProfile.
                // Both are hidden for the user's own posts and for non-shop posts.
                if (!data.get(position).isMyPost() && data.get(position).isShop()) {
                    if (data.get(position).getInfoContainer().isFollowingThisProfile()) {
                        postSuggestionViewHolder.binding.post.postHeaderContent.tvUnfollow.setVisibility(View.VISIBLE);
                        postSuggestionViewHolder.binding.post.postHeaderContent.tvFollow.setVisibility(View.GONE);
                    } else {
                        postSuggestionViewHolder.binding.post.postHeaderContent.tvUnfollow.setVisibility(View.GONE);
                        postSuggestionViewHolder.binding.post.postHeaderContent.tvFollow.setVisibility(View.VISIBLE);
                    }
                } else {
                    postSuggestionViewHolder.binding.post.postHeaderContent.tvUnfollow.setVisibility(View.GONE);
                    postSuggestionViewHolder.binding.post.postHeaderContent.tvFollow.setVisibility(View.GONE);
                }
                break;

            // Only the plain post type is bound by PostsAdapter; other types need no binding here
            case 0:
                super.onBindViewHolder(holder, position, payloads);
                break;
        }

        // Runs for every row type after binding. It forces full width, and creates MATCH_PARENT by
        // WRAP_CONTENT params when the view has none, so every row spans the list.
        if (holder.itemView.getLayoutParams() != null) {
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(params);
        }
    }

    public void setUserSuggestionsAdapterListener(UsersSuggestionsAdapter.Listener usersSuggestionsAdapterListener) {
        this.usersSuggestionsAdapterListener = usersSuggestionsAdapterListener;
    }

    public void setShopSuggestionsAdapterListener(ShopSuggestionsAdapter.Listener shopSuggestionsAdapterListener) {
        this.shopSuggestionsAdapterListener = shopSuggestionsAdapterListener;
    }

    public void setStorySuggestionsAdapterListener(NewsStoriesListener storySuggestionsAdapterListener) {
        this.storySuggestionsAdapterListener = storySuggestionsAdapterListener;
    }

    public void setProductSuggestionsAdapterListener(ProductsAdapter.Listener productsAdapterListener) {
        this.productsAdapterListener = productsAdapterListener;
    }

    /**
     * Appends an end-note row and returns its index. For example, with 12 rows before the call it
     * returns 12. Like every add...PlaceHolder, it resets isFinishedLoading.
     */
    public int addEndNotePlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().isEndNote(true).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    /**
     * The empty list keeps the strip hidden until setShopSuggestions fills it. The returned index
     * must be passed to that method, and it points to this row only while no row before it is
     * inserted or removed.
     */
    public int addShopSuggestionsPlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().shopsSuggestions(new ArrayList<>()).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    /**
     * Same contract as addShopSuggestionsPlaceHolder, for the user strip and setUsersSuggestions.
     */
    public int addUsersSuggestionsPlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().usersSuggestions(new ArrayList<>()).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    /**
     * Same contract, for the story strip and setStoriesSuggestions.
     */
    public int addStoresSuggestionsPlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().storiesSuggestions(new ArrayList<>()).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    /**
     * Same contract, for the product strip and setProductsSuggestions.
     */
    public int addProductsSuggestionsPlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().productsSuggestions(new ArrayList<>()).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    /**
     * The flag makes the placeholder bind as a post suggestion row. setPostsSuggestions later
     * replaces the whole bean at this index.
     */
    public int addPostsSuggestionsPlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().isPostSuggestion(true).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    public int addInvitePlaceHolder() {
        isFinishedLoading = false;
        data.add(PostBean.builder().isInvitePlace(true).build());
        notifyItemInserted(data.size() - 1);
        return data.size()-1;
    }

    /**
     * Marks the bean as loaded, which hides its skeleton, then replaces its list with the
     * response's shops and rebinds only that row. index must be one returned by
     * addShopSuggestionsPlaceHolder.
     */
    public void setShopSuggestions(int index, SuggestionsResponse.Data shops){

        data.get(index).setLoaded(true);
        data.get(index).clearShopsSuggestions();
        data.get(index).setShopsSuggestions(shops.getShops());

        notifyItemChanged(index);
    }

    public void setUsersSuggestions(int index, SuggestionsResponse.Data users){

        data.get(index).setLoaded(true);
        data.get(index).clearUsersSuggestions();
        data.get(index).setUsersSuggestions(users.getUsers());

        notifyItemChanged(index);
    }

    public void setStoriesSuggestions(int index, SuggestionsResponse.Data stories){

        data.get(index).setLoaded(true);
        data.get(index).clearStoriesSuggestions();
        data.get(index).setStoriesSuggestions(stories.getStories());

        notifyItemChanged(index);
    }

    public void setProductsSuggestions(int index, SuggestionsResponse.Data productsSuggestions){

        data.get(index).setLoaded(true);
        data.get(index).clearProductsSuggestions();
        data.get(index).setProductsSuggestions(productsSuggestions.getProducts());

        notifyItemChanged(index);
    }

    /**
     * Replaces the placeholder bean with the first post of the response. That post is flagged so
     * getItemViewType keeps returning TYPE_POST_SUGGESTION for the row. The response needs at
     * least one post, because get(0) throws on an empty list, and any further posts are not used.
     */
    public void setPostsSuggestions(int index, SuggestionsResponse.Data postsSuggestions){
        postsSuggestions.getPosts().get(0).setPostSuggestion(true);
        data.set(index, postsSuggestions.getPosts().get(0));
        notifyItemChanged(index);

    }

    public void setInviteListener(Listener listener){
        this.listener = listener;
    }

    /**
     * Pushes a favorite change into every row that holds a products adapter, so strips that are
     * already built show it. Rows without such an adapter are skipped.
     */
    public void productFavoriteChange(ActionBean actionBean) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getProductsAdapter() != null)
                data.get(i).getProductsAdapter().productFavoriteChange(actionBean);
        }
    }

    public static class ShopSuggestionViewHolder extends RecyclerView.ViewHolder {
        ItemShopsSuggestionsBinding binding;
        public ShopSuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShopsSuggestionsBinding.bind(itemView);
        }
    }

    public static class UserSuggestionViewHolder extends RecyclerView.ViewHolder {
        ItemUsersSuggestionsBinding binding;
        public UserSuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUsersSuggestionsBinding.bind(itemView);
        }
    }

    public static class EndNoteViewHolder extends RecyclerView.ViewHolder {
        ItemEndNoteBinding binding;
        public EndNoteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEndNoteBinding.bind(itemView);
        }
    }

    public static class StorySuggestionViewHolder extends RecyclerView.ViewHolder {
        ItemStoriesSuggestionsBinding binding;
        public StorySuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStoriesSuggestionsBinding.bind(itemView);
        }
    }

    public static class ProductSuggestionViewHolder extends RecyclerView.ViewHolder {
        ItemProductsSuggestionsBinding binding;
        public ProductSuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductsSuggestionsBinding.bind(itemView);
        }
    }



    public class PostSuggestionViewHolder extends PostsAdapter.PostViewHolder {
        ItemPostsSuggestionsBinding binding;
        public PostSuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostsSuggestionsBinding.bind(itemView);
            // The nested post's root is wired, so PostsAdapter's click handling applies to the
            // embedded post view.
            setOnClickListeners(binding.post.getRoot());
        }
    }

    /**
     * An inner class, so the button handler can read the adapter's listener. Taps do nothing while
     * no listener is set.
     */
    public class InviteViewHolder extends RecyclerView.ViewHolder {
        ItemInviteBinding binding;
        public InviteViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemInviteBinding.bind(itemView);
            binding.btnInvite.setOnClickListener(this::onInviteClick);
        }

        private void onInviteClick(View view){
            if(listener != null)
                listener.onInviteClick();
        }
    }

    public interface Listener {
        void onInviteClick();
    }
}
