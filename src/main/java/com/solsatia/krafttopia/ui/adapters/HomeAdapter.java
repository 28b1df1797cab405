/*
 * Builds a home feed out of section rows, each HomeBean carrying a type string that picks one of
 * four section layouts (ads, categories, products, events) or a fallback that just shows the type.
 * For each section the bean is handed the nested RecyclerView and the matching listener to set up
 * the inner list, while this class sets titles, see-all links, placeholders and animations. Nested
 * lists of the same kind and design share one RecycledViewPool, so item views are reused across
 * sections. Listener setters should be called before rows bind, because each bind and click passes
 * along whatever listener is held at that moment.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemAdsBinding;
import com.solsatia.krafttopia.databinding.ItemCategoriesBinding;
import com.solsatia.krafttopia.databinding.ItemDefaultBinding;
import com.solsatia.krafttopia.databinding.ItemEventsBinding;
import com.solsatia.krafttopia.databinding.ItemProductsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;

import java.util.ArrayList;
import java.util.List;

import render.animations.Fade;
import render.animations.Render;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids; 0 is left for the default holder, which any unknown type string falls to.
     */
    private final int ADS = 2;
    private final int CATEGORIES = 3;
    private final int PRODUCTS = 4;
    private final int EVENTS = 5;
    protected List<HomeBean> data;
    /**
     * When false, the last row shows a loading placeholder inside its section.
     */
    protected boolean isFinishedLoading;
    /**
     * One pool per section kind and design, so nested lists with the same item layout share
     * recycled views across rows.
     */
    RecyclerView.RecycledViewPool v1ProductsSharedPool;
    RecyclerView.RecycledViewPool v2ProductsSharedPool;
    RecyclerView.RecycledViewPool v1AdsSharedPool;
    RecyclerView.RecycledViewPool v2AdsSharedPool;
    private ProductsAdapter.Listener productOnClickHandler;
    private EventsAdapter.OnEventClickListener onEventClickListener;
    private CategoriesAdapter.Listener categoriesListener;
    private Context context;
    private AdsAdapter.Listener adsAdapterListener;

    public HomeAdapter() {
        data = new ArrayList<>();
        v1ProductsSharedPool = new RecyclerView.RecycledViewPool();
        v2ProductsSharedPool = new RecyclerView.RecycledViewPool();
        v1AdsSharedPool = new RecyclerView.RecycledViewPool();
        v2AdsSharedPool = new RecyclerView.RecycledViewPool();
    }

    public void setProductOnClickHandler(final ProductsAdapter.Listener productOnClickHandler) {
        this.productOnClickHandler = productOnClickHandler;
    }

    public void setOnEventClickListener(final EventsAdapter.OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public void setCategoryAdapterListener(CategoriesAdapter.Listener categoriesListener) {
        this.categoriesListener = categoriesListener;
    }

    public void setAdAdapterListener(AdsAdapter.Listener listener) {
        adsAdapterListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the bean's type string to a view type; e.g. "product" gives PRODUCTS (4), and any
        // other string gives 0, the DefaultViewHolder.
        switch (data.get(position).getType()) {
            case "ads":
                return ADS;
            case "categories":
                return CATEGORIES;
            case "product":
                return PRODUCTS;
            case "events":
                return EVENTS;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates the layout for the view type; any id other than the four known ones gets
        // item_default.
        if (i == ADS)
            return new AdsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads, viewGroup, false));
        else if (i == CATEGORIES)
            return new CategoriesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_categories, viewGroup, false));
        else if (i == PRODUCTS)
            return new ProductsHorizontalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_products, viewGroup, false));
        else if (i == EVENTS)
            return new EventsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_events, viewGroup, false));
        else
            return new DefaultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_default, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        // Context is taken once from the first bound item view and then reused for animations and
        // layout managers.
        if (context == null) context = genericHolder.itemView.getContext();
        // A new Render is made on every bind for the title fade-ins below.
        final Render render = new Render(context);
        switch (genericHolder.getItemViewType()) {
            case ADS:
                final AdsViewHolder aHolder = (AdsViewHolder) genericHolder;
                // Designs other than design_1 and design_2 leave the bean's pool as it was.
                if (data.get(position).getDesign().equals("design_1")) {
                    data.get(position).setRecycledViewPool(v1AdsSharedPool);
                } else if (data.get(position).getDesign().equals("design_2")) {
                    data.get(position).setRecycledViewPool(v2AdsSharedPool);
                }
                data.get(position).setAdsAdapter(aHolder.binding.rvAds, adsAdapterListener);
                aHolder.binding.itemPlaceholder.setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
                // The scale animation starts on every bind, so it also replays when a row is
                // rebound by setFinishedLoading, addData or onConfigurationChanged.
                setAnimation(aHolder.itemView, context, R.anim.scale_bottom_to_top);
                break;
            case CATEGORIES:
                final CategoriesViewHolder cHolder = (CategoriesViewHolder) genericHolder;
                cHolder.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                cHolder.binding.tvTitle.setText(data.get(position).getTitle());
                data.get(position).setCategoriesAdapter(cHolder.binding.rvCategories, categoriesListener);
                cHolder.binding.itemPlaceholder.setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
                cHolder.binding.tvSeeMore.setVisibility(data.get(position).hasSeeAll() ? View.VISIBLE : View.GONE);
                // The title block fades in on each bind through the Render helper.
                render.setAnimation(Fade.In(cHolder.binding.llTitle));
                render.start();
                break;
            case PRODUCTS:
                final ProductsHorizontalViewHolder pHolder = (ProductsHorizontalViewHolder) genericHolder;
                pHolder.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                pHolder.binding.tvTitle.setText(data.get(position).getTitle());
                pHolder.binding.tvSeeMore.setVisibility(data.get(position).hasSeeAll() ? View.VISIBLE : View.GONE);
                render.setAnimation(Fade.In(pHolder.binding.llTitle));
                render.start();
                switch (data.get(position).getDesign()) {
                    case "design_1":
                        data.get(position).setRecycledViewPool(v1ProductsSharedPool);
                        break;
                    case "design_2":
                        data.get(position).setRecycledViewPool(v2ProductsSharedPool);
                        break;
                }

                // The products adapter and placeholder are only set while the bean's page does not
                // exceed its total pages; e.g. page 2 of 2 sets them, page 3 of 2 skips both.
                if (data.get(position).getPage() <= data.get(position).getTotal_pages()) {
                    data.get(position).setProductsAdapter(pHolder.binding.rvProducts, productOnClickHandler);
                    pHolder.binding.itemPlaceholder.setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
                }
                // A fresh LinearLayoutManager is set on every bind, replacing the one from the
                // holder constructor: vertical for product type "design_1Plus", horizontal
                // otherwise.
                if ("design_1Plus".equals(data.get(position).getProductsAdapter().getProductType())) {
                    pHolder.binding.rvProducts.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                } else {
                    pHolder.binding.rvProducts.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                }
                break;

            case EVENTS:
                final EventsViewHolder eHolder = (EventsViewHolder) genericHolder;
                eHolder.binding.tvTitle.setVisibility(data.get(position).hasTitle() ? View.VISIBLE : View.GONE);
                eHolder.binding.tvTitle.setText(data.get(position).getTitle());
                eHolder.binding.tvSeeMore.setVisibility(data.get(position).hasSeeAll() ? View.VISIBLE : View.GONE);
                eHolder.binding.itemPlaceholder.setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
                data.get(position).setEventAdapter(eHolder.binding.rvEvents, onEventClickListener);
                // The adapter is read back from the view after setEventAdapter, so this instance
                // is the one the buttons and calls below drive.
                EventsAdapter adapter = (EventsAdapter) eHolder.binding.rvEvents.getAdapter();
                if (adapter != null) {
                    // نمرر الـ CardViews (nextBtn, backBtn) إلى الـ adapter
                    adapter.setNavigationButtons(eHolder.binding.cvNext, eHolder.binding.cvBack);
                    // Moves the events list one step forward on bind, and the section is marked
                    // finished loading straight away.
                    adapter.scrollToNext();
                    adapter.setFinishedLoading(true);
                }
                // Both click listeners are replaced on every bind, so they drive the adapter of
                // the section now shown rather than one from an earlier bind.
                eHolder.binding.cvNext.setOnClickListener(v -> {
                    if (adapter != null) {
                        adapter.scrollToNext();
                    }
                });
                eHolder.binding.cvBack.setOnClickListener(v -> {
                    if (adapter != null) {
                        adapter.scrollToPrevious();
                    }
                });
                break;
            default:
                final DefaultViewHolder dHolder = (DefaultViewHolder) genericHolder;
                // Unknown sections show their raw type string as the title.
                dHolder.binding.tvTitle.setText(data.get(position).getType());
                break;
        }
    }

    /**
     * Loads the animation resource and runs it on the whole item view.
     */
    private void setAnimation(View itemView, Context context, int anim) {
        Animation animation = AnimationUtils.loadAnimation(context, anim);
        itemView.startAnimation(animation);
    }

    public void setFinishedLoading(boolean isFinishedLoading) {
        this.isFinishedLoading = isFinishedLoading;
        // Only the last row's placeholder depends on the flag, so only that row is rebound.
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1);
        }
    }

    public void clear() {
        // Size is captured before clearing because the removal notice needs the old count; e.g. 7
        // rows give a removal of positions 0 to 6.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void addData(List<HomeBean> dataList) {
        // position is where the new rows start; pos is the current last row, rebound so it can
        // hide its placeholder now that it will no longer be last. E.g. with 5 rows, row 4 is
        // changed and the new rows are inserted from 5; on an empty list both are 0.
        int position = data.isEmpty() ? 0 : data.size();
        int pos = data.isEmpty() ? 0 : data.size() - 1;
        notifyItemChanged(pos);
        this.data.addAll(dataList);
        notifyItemRangeInserted(position, dataList.size());
    }

    public void productFavoriteChange(ActionBean actionBean) {
        // Passes the favourite change to every section that has a products adapter; other sections
        // are skipped.
        for (int i = 0; i < this.data.size(); i++) {
            if (data.get(i).getProductsAdapter() != null)
                data.get(i).getProductsAdapter().productFavoriteChange(actionBean);
        }
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        ItemCategoriesBinding binding;

        public CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCategoriesBinding.bind(itemView);
            // Relies on the layout's RecyclerView already having a LinearLayoutManager;
            // prefetching 4 items lets the first categories be prepared while the outer list
            // scrolls this row into view.
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvCategories.getLayoutManager();
            layoutManager.setInitialPrefetchItemCount(4);
            binding.tvSeeMore.setOnClickListener(view -> {
                // Position is resolved at click time; the listener gets null as the first argument
                // and the section's redirection.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    categoriesListener.onSeeAllClick(null, data.get(position).getRedirection());
                }
            });
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        ItemAdsBinding binding;

        public AdsViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAdsBinding.bind(itemView);
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvAds.getLayoutManager();
            // Ads rows prefetch 3 nested items, the same pattern as categories.
            layoutManager.setInitialPrefetchItemCount(3);
        }
    }

    public class ProductsHorizontalViewHolder extends RecyclerView.ViewHolder {
        ItemProductsBinding binding;

        public ProductsHorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductsBinding.bind(itemView);
            binding.tvSeeMore.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // See-all passes the section title and redirection of the row clicked at that
                    // moment.
                    productOnClickHandler.onSeeAllProductsClick(data.get(position).getTitle(), data.get(position).getRedirection());
                }
            });
            // This horizontal layout manager is only a default; every bind replaces it with one
            // chosen from the product type.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            binding.rvProducts.setLayoutManager(layoutManager);
            layoutManager.setInitialPrefetchItemCount(4);
        }
    }

    public class EventsViewHolder extends RecyclerView.ViewHolder {
        ItemEventsBinding binding;

        public EventsViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEventsBinding.bind(itemView);
            binding.tvSeeMore.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Position is resolved at click time, and the section's title and redirection
                    // go to the events listener.
                    onEventClickListener.onSeeAllEventClick(data.get(position).getTitle(), data.get(position).getRedirection());
                }
            });
        }
    }

    /**
     * Static because it reads no adapter state, unlike the other holders, which read data and
     * listeners.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ItemDefaultBinding binding;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDefaultBinding.bind(itemView);

        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<HomeBean> getData() {
        return data;
    }

    public void onConfigurationChanged() {
        // Rebinds only sections that already have an ads adapter, so setAdsAdapter runs again for
        // them with the current views.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getAdsAdapter() != null) notifyItemChanged(i);
        }
    }
}
