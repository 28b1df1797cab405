/*
 * Shows category tiles in one of four layouts chosen for the whole list by a type string, and
 * passes taps to a Listener. getItemViewType ignores the position: "vC_1", "vC_2" and "top" map to
 * three category layouts, and any other value maps to a default row that onBindViewHolder leaves
 * unbound. setType and setListener must be called before rows are laid out, because the view type
 * switches on type and taps call the listener directly. Rows are appended with addData and removed
 * with removeItem or clear.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemCategoryV1Binding;
import com.solsatia.krafttopia.databinding.ItemCategoryV2Binding;
import com.solsatia.krafttopia.databinding.ItemCategoryV3Binding;
import com.solsatia.krafttopia.databinding.ItemDefaultBinding;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<CategoryBean> data = new ArrayList<>();
    /**
     * The values only need to differ from one another; DEFAULT is the fallback for any unknown
     * type.
     */
    private static final int DEFAULT = 1;
    private static final int V1 = 2;
    private static final int V2 = 3;
    private static final int V3 = 4;
    private Listener listener;
    private boolean hasSeeAll;
    private String type;
    private String seeMoreUrl;
    private CategoryBean parentCategoryBean;
    /**
     * Tile width in pixels for "vC_2" rows, read when such a holder is created, so it must be set
     * before the first one is made; 0 keeps the layout's own width.
     */
    private int width;
    /**
     * Controls whether the see-all card appears on the last row of the "top" layout.
     */
    private boolean isSeeMoreVisible;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, e.g. "vC_2" gives V2 and so the item_category_v2
        // layout.
        switch (type) {
            case "vC_1":
                return V1;
            case "vC_2":
                return V2;
            case "top":
                return V3;
            default:
                return DEFAULT;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSeeMoreUrl(String seeMoreUrl) {
        this.seeMoreUrl = seeMoreUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSeeMoreVisible(boolean seeMoreVisible) {
        isSeeMoreVisible = seeMoreVisible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == V1) {
            return new CatAdapter.CategoriesV1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_v1, parent, false));
        } else if (viewType == V2) {
            return new CatAdapter.CategoriesV2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_v2, parent, false));
        } else if (viewType == V3) {
            return new CatAdapter.CategoriesV3ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_v3, parent, false));
        } else {
            return new CatAdapter.DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == V1) {
            CategoriesV1ViewHolder categoriesViewHolder = (CategoriesV1ViewHolder) holder;
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_category_holder, categoriesViewHolder.binding.ivImage);
            categoriesViewHolder.binding.tvName.setText(data.get(position).getName());
            // The tap listener is set again on each bind, and the row position is read at tap
            // time.
            categoriesViewHolder.itemView.setOnClickListener(v -> onItemClick(categoriesViewHolder.getBindingAdapterPosition()));
            // The outer stroke is tilted 18 degrees when the language is "ar" and -18 degrees
            // otherwise, so the tilt is mirrored.
            if (PreferencesHelper.getLanguage().equals("ar"))
                categoriesViewHolder.binding.cvOuterStroke.setRotation(18f);
            else
                categoriesViewHolder.binding.cvOuterStroke.setRotation(-18f);
        } else if (holder.getItemViewType() == V2) {
            CatAdapter.CategoriesV2ViewHolder viewHolder = (CatAdapter.CategoriesV2ViewHolder) holder;
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_category_holder, viewHolder.binding.ivImage);
            viewHolder.binding.tvName.setText(data.get(position).getName());
            viewHolder.itemView.setOnClickListener(v -> onItemClick(viewHolder.getBindingAdapterPosition()));

        } else if (holder.getItemViewType() == V3) {
            CatAdapter.CategoriesV3ViewHolder viewHolder = (CatAdapter.CategoriesV3ViewHolder) holder;
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_category_holder, viewHolder.binding.ivImage);
            viewHolder.binding.tvTitle.setText(data.get(position).getName());
            // Shown only on the last row and only when isSeeMoreVisible is set, e.g. on row 5 of 6
            // items; because of this, addData rebinds the previous last row when new rows are
            // appended.
            viewHolder.binding.cvSeeAll.setVisibility(position == data.size() - 1 && isSeeMoreVisible ? View.VISIBLE : View.GONE);
            viewHolder.itemView.setOnClickListener(v -> onItemClick(viewHolder.getBindingAdapterPosition()));
            viewHolder.binding.cvSeeAll.setOnClickListener(v -> onSeeAllClick());

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The old last row is rebound and the new rows are reported as inserted. With 4 existing items
     * and 3 added, row 3 changes and rows 4 to 6 are inserted; with an empty list, nothing changes.
     */
    public void addData(List<CategoryBean> data) {
        int position = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        // The given items are copied into this adapter's own final list, so later changes to the
        // caller's list do not reach it.
        this.data.addAll(data);
        notifyItemRangeChanged(position, oldSize - position);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    public void hasSeeAll(boolean hasSeeAll) {
        this.hasSeeAll = hasSeeAll;
    }

    /**
     * The index must be between 0 and size minus 1, since List.remove(int) throws
     * IndexOutOfBoundsException otherwise; later rows shift down by one.
     */
    public void removeItem(int selectedCategoryIndex) {
        data.remove(selectedCategoryIndex);
        notifyItemRemoved(selectedCategoryIndex);
    }

    /**
     * The size is read before clearing so the removal range covers every old row.
     */
    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);

    }

    public class CategoriesV1ViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryV1Binding binding;

        public CategoriesV1ViewHolder(View itemView) {
            super(itemView);
            binding = ItemCategoryV1Binding.bind(itemView);

        }

    }

    public class CategoriesV2ViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryV2Binding binding;

        public CategoriesV2ViewHolder(View itemView) {
            super(itemView);
            binding = ItemCategoryV2Binding.bind(itemView);
            // With a non-zero width the outer card takes that width and the row wraps around it;
            // with 0 the layout's sizes stay as inflated.
            if (width != 0) {
                binding.cvOuterStroke.getLayoutParams().width = width;
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    public class CategoriesV3ViewHolder extends RecyclerView.ViewHolder {
        ItemCategoryV3Binding binding;

        public CategoriesV3ViewHolder(View itemView) {
            super(itemView);
            binding = ItemCategoryV3Binding.bind(itemView);
        }

    }

    /**
     * Reads no adapter state, and onBindViewHolder has no branch for it, so its rows are never
     * bound.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ItemDefaultBinding binding;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            binding = ItemDefaultBinding.bind(itemView);
        }
    }

    /**
     * Forwards parentCategoryBean and seeMoreUrl to the listener without checking that a listener
     * is set.
     */
    private void onSeeAllClick() {
        listener.onSeeAllClick(parentCategoryBean, seeMoreUrl);
    }

    /**
     * Ignores taps that resolve to NO_POSITION, such as on a row that is being removed.
     */
    private void onItemClick(int adapterPosition) {
        if (adapterPosition != RecyclerView.NO_POSITION)
            listener.onCategoryClick(data.get(adapterPosition));
    }

    public interface Listener {
        void onCategoryClick(CategoryBean categoryBean);

        void onSeeAllClick(CategoryBean parentCategoryBean, String seeMoreUrl);
    }
}
