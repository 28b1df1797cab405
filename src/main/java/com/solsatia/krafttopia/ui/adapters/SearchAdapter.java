/*
 * Renders search results as a vertical list of sections. Each SearchBean becomes one row, and its
 * type string picks a layout with a title, a see-more link and a nested RecyclerView. The bean
 * owns the nested adapter. On bind, this adapter passes the bean the nested list and the matching
 * listener, then hides the row's placeholder. The listener setters must run before rows are bound
 * or tapped, because binding and the see-more handlers read those fields. Product sections share
 * recycled view pools per design. productFavoriteChange passes a favourite change down to every
 * section's products adapter.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemCategoriesBinding;
import com.solsatia.krafttopia.databinding.ItemDefaultBinding;
import com.solsatia.krafttopia.databinding.ItemPostsBinding;
import com.solsatia.krafttopia.databinding.ItemProductsBinding;
import com.solsatia.krafttopia.databinding.ItemShopsSearchBinding;
import com.solsatia.krafttopia.databinding.ItemUsersSearchBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type codes returned by getItemViewType. A type string outside the switch maps to 0,
     * which selects DefaultViewHolder.
     */
    private final int USER = 2;
    private final int CATEGORIES = 3;
    private final int PRODUCTS = 4;
    private final int SHOPS = 5;
    private final int POSTS = 6;
    /**
     * One bean per row, in display order. getData returns this same list, so any outside change
     * needs a matching notify call.
     */
    protected List<SearchBean> data = new ArrayList<>();
    protected boolean isFinishedLoading;
    /**
     * Filled from the first bound holder's view. The view holder constructors pass it to their
     * layout managers.
     */
    private Context context;
    /**
     * Read when binding and inside see-more click handlers. The handlers call these listeners
     * without a null check, so each must be set before the user can tap.
     */
    private UsersAdapter.Listener usersListener;
    private ShopsAdapter.Listener shopsListener;
    private CategoriesAdapter.Listener categoriesListener;
    private PostsAdapter.PostsAdapterOnClickHandler postsListener;
    private ProductsAdapter.Listener productOnClickHandler;

    public void setProductOnClickHandler(ProductsAdapter.Listener productOnClickHandler) {
        this.productOnClickHandler = productOnClickHandler;
    }

    public void setUsersAdapterListener(UsersAdapter.Listener usersListener) {
        this.usersListener = usersListener;
    }
    public void setCategoryAdapterListener(CategoriesAdapter.Listener categoriesListener) {
        this.categoriesListener = categoriesListener;
    }

    public void setShopsAdapterListener(ShopsAdapter.Listener shopsListener) {
        this.shopsListener = shopsListener;
    }

    public void setPostsAdapterListener(PostsAdapter.PostsAdapterOnClickHandler postsListener) {
        this.postsListener = postsListener;
    }
    /**
     * One pool per product design, so nested product lists with the same design reuse each other's
     * item views.
     */
    RecyclerView.RecycledViewPool v1ProductsSharedPool = new RecyclerView.RecycledViewPool();
    RecyclerView.RecycledViewPool v2ProductsSharedPool = new RecyclerView.RecycledViewPool();

    RecyclerView.RecycledViewPool v1AdsSharedPool = new RecyclerView.RecycledViewPool();
    RecyclerView.RecycledViewPool v2AdsSharedPool = new RecyclerView.RecycledViewPool();

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's type string to a view type. For example, "shop" gives 5, and any
        // unlisted string gives 0 and the default row. A null type throws NullPointerException, as
        // any switch on a String does.
        switch (data.get(position).getType()){
            case "product":
                return PRODUCTS;
            case "user":
                return USER;

            case "category":
                return CATEGORIES;

            case "shop":
                return SHOPS;

            case "post":
                return POSTS;

            default:
                return 0;

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each known type inflates its own layout. Every other code, including 0, gets
        // item_default.
        if (viewType == CATEGORIES){
            return new CategoriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false));
        }else if (viewType == PRODUCTS){
            return new ProductsHorizontalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products, parent, false));
        }else if (viewType == SHOPS){
            return new ShopsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shops_search, parent, false));
        }else if (viewType == POSTS){
            return new PostsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posts, parent, false));
        }else if (viewType == USER){
            return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_users_search, parent, false));
        }else {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (context == null)
            context = holder.itemView.getContext();

        // Uses the holder's own type, which was fixed in onCreateViewHolder, to pick the cast for
        // the branch below.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case USER: {
                UserViewHolder h = (UserViewHolder) holder;
                // The title view is hidden when the bean has no title, but its text is still set
                // in both cases.
                h.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                h.binding.tvTitle.setText(data.get(position).getTitle());
                // Attach the bean's users adapter to the recycler view
                data.get(position).setUsersAdapter(h.binding.rvUsers, usersListener);
                h.binding.itemPlaceholder.setVisibility(View.GONE);
                // mark the nested adapter as finished loading
                data.get(position).getUsersAdapter().setFinishedLoading(true);
            }
            break;
            case CATEGORIES: {
                CategoriesViewHolder h = (CategoriesViewHolder) holder;
                h.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                h.binding.tvTitle.setText(data.get(position).getTitle());
                // Attach the bean's categories adapter to the recycler view
                data.get(position).setCategoriesAdapter(h.binding.rvCategories, categoriesListener);
                h.binding.itemPlaceholder.setVisibility(View.GONE);
            }
            break;
            case PRODUCTS: {
                ProductsHorizontalViewHolder h = (ProductsHorizontalViewHolder) holder;
                h.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                h.binding.tvTitle.setText(data.get(position).getTitle());
                //we have to set the pools to share all items between adapters of the same type
                switch (data.get(position).getDesign()) {
                    case "design_1":
                        data.get(position).setRecycledViewPool(v1ProductsSharedPool);
                        break;
                    case "design_2":
                        data.get(position).setRecycledViewPool(v2ProductsSharedPool);
                        break;
                }
                // Attach the bean's products adapter to the recycler view
                data.get(position).setProductsAdapter(h.binding.rvProducts, productOnClickHandler);
                h.binding.itemPlaceholder.setVisibility(View.GONE);
            }
            break;
            case SHOPS: {
                ShopsViewHolder h = (ShopsViewHolder) holder;
                h.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                h.binding.tvTitle.setText(data.get(position).getTitle());
                // Attach the bean's shops adapter to the recycler view
                data.get(position).setShopsAdapter(h.binding.rvShops, shopsListener);
                h.binding.itemPlaceholder.setVisibility(View.GONE);
                // mark the nested adapter as finished loading
                data.get(position).getShopsAdapter().setFinishedLoading(true);
            }
            break;
            case POSTS:
                // This case has no braces, so h and postsAdapter are scoped to the whole switch.
                PostsViewHolder h = (PostsViewHolder) holder;
                h.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                h.binding.tvTitle.setText(data.get(position).getTitle());
                // Attach the bean's posts adapter to the recycler view
                data.get(position).setPostsAdapter(h.binding.rvPosts, postsListener);
                h.binding.itemPlaceholder.setVisibility(View.GONE);
                // mark the nested adapter as finished loading

                PostsAdapter postsAdapter = data.get(position).getPostsAdapter();
                // Only this section checks the nested adapter for null before marking it finished.
                // The users and shops branches call it directly.
                if (postsAdapter != null) {
                    postsAdapter.setFinishedLoading(true);
                }
                Log.e("onBindViewHolder123: ",data.get(position).getTitle());
                break;
            default:
                DefaultViewHolder dH = (DefaultViewHolder) holder;
                // Unknown sections show their raw type string as the title.
                dH.binding.tvTitle.setText(data.get(position).getType());
                break;

        }
    }

    public void clear() {
        // The size is read before clearing so that the removal notice covers every old row.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addData(List<SearchBean> newData) {
        // Both branches give the old size. For example, with 4 rows and 3 added, row 3 is rebound
        // and rows 4 to 6 are inserted.
        int positionStart = data.isEmpty() ? 0 : data.size();

        notifyItemChanged(data.isEmpty() ? 0 : data.size() - 1);

        data.addAll(newData);

        notifyItemRangeInserted(positionStart, newData.size());
    }

    /**
     * Sections without a products adapter are skipped. Each one that has an adapter applies the
     * change to its own items.
     */
    public void productFavoriteChange(ActionBean actionBean) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getProductsAdapter() != null) {
                data.get(i).getProductsAdapter().productFavoriteChange(actionBean);
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<SearchBean> getData() {
        return data;
    }

    /**
     * Users appear in a two-row horizontal grid that prefetches 4 items. See-more only checks that
     * the row is still bound; it passes no section data.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        ItemUsersSearchBinding binding = ItemUsersSearchBinding.bind(itemView);

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2,GridLayoutManager.HORIZONTAL,false);

            binding.rvUsers.setLayoutManager(mLayoutManager);
            mLayoutManager.setInitialPrefetchItemCount(4);
            binding.tvSeeMore.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // calling the users adapter listener to show all users

                    usersListener.onViewAllClick();
                }
            });
        }
    }


    /**
     * Shops use the same two-row horizontal grid as users. See-more calls the shops listener with
     * no arguments.
     */
    public class ShopsViewHolder extends RecyclerView.ViewHolder {

        ItemShopsSearchBinding binding = ItemShopsSearchBinding.bind(itemView);

        public ShopsViewHolder(@NonNull View itemView) {
            super(itemView);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2,GridLayoutManager.HORIZONTAL,false);
            binding.rvShops.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setInitialPrefetchItemCount(4);
            binding.tvSeeMore.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // calling the shops adapter listener to show all shops

                    shopsListener.onShopsViewAllClick();
                }
            });
        }
    }

    /**
     * Categories appear in a single horizontal row. See-more passes null and the tapped section's
     * redirection, looked up by the position at click time.
     */
    public class CategoriesViewHolder extends RecyclerView.ViewHolder {

        ItemCategoriesBinding binding = ItemCategoriesBinding.bind(itemView);

        public CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
            binding.rvCategories.setLayoutManager(gridLayoutManager);

            binding.tvSeeMore.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // calling the categories adapter listener to show all categories

                    categoriesListener.onSeeAllClick(null,data.get(position).getRedirection());
                }
            });
        }
    }
    /**
     * Products appear in a two-row horizontal grid. See-more passes the tapped section's title and
     * redirection, so one handler can serve every product section.
     */
    public class ProductsHorizontalViewHolder extends RecyclerView.ViewHolder {
        ItemProductsBinding binding;

        public ProductsHorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductsBinding.bind(itemView);

            binding.tvSeeMore.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // calling the view All products in one screen
                    productOnClickHandler.onSeeAllProductsClick(data.get(position).getTitle(),data.get(position).getRedirection());
                }
            });

            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
            binding.rvProducts.setLayoutManager(mLayoutManager);
            mLayoutManager.setInitialPrefetchItemCount(4);

        }
    }

    /**
     * Posts appear in a vertical list inside the row.
     */
    public class PostsViewHolder extends RecyclerView.ViewHolder {

        ItemPostsBinding binding;

        public PostsViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostsBinding.bind(itemView);

            LinearLayoutManager rvLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.rvPosts.setLayoutManager(rvLayoutManager);

            binding.tvSeeMore.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // calling the posts adapter listener to show all posts

                    postsListener.onPostsViewAllClick();
                }
            });
        }
    }

    /**
     * Static because it reads no adapter state.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ItemDefaultBinding binding = ItemDefaultBinding.bind(itemView);

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
