/*
 * Lists category names in a drawer, one text row each, and passes the tapped category to a
 * Listener. Rows are appended with addData, removed with removeItem or cleared with clear. The
 * parent category and the see-more URL are only stored here.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemCategoryDrawerBinding;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoriesDrawerAdapter extends RecyclerView.Adapter<CategoriesDrawerAdapter.ViewHolder> {
    /**
     * Filled only through addData's copy, so the caller's lists stay separate from the adapter's
     * rows.
     */
    private final List<CategoryBean> data = new ArrayList<>();
    private Listener listener;
    private String seeMoreUrl;
    private CategoryBean parentCategoryBean;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
    public void setSeeMoreUrl(String seeMoreUrl) {
        this.seeMoreUrl = seeMoreUrl;
    }

    public void setParentCategoryBean(String parentCategoryBeanId, String parentCategoryBeanName) {
        this.parentCategoryBean = CategoryBean
                .builder()
                .id(parentCategoryBeanId)
                .name(parentCategoryBeanName)
                .build();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvCategoryName.setText(data.get(position).getName());
        // The click handler is reattached on each bind and reads the position at tap time, so it
        // matches the row even after rows above it are removed.
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getBindingAdapterPosition()));
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * The last existing row is rebound and the new rows are reported as inserted. Example: 4 rows
     * plus 2 new ones changes row 3 and inserts rows 4 and 5; an empty list changes nothing.
     */
    public void addData(List<CategoryBean> data) {
        int lastItemIndex;
        // An empty adapter yields index 0 and a change count of 0, so the first batch is only
        // reported as inserted.
        if (this.data.isEmpty()){
            lastItemIndex = 0;
        }else {
            lastItemIndex = this.data.size()-1;
        }
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(lastItemIndex, oldSize - lastItemIndex);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * The index must be a valid row index. The removal notice shifts the rows below up by one
     * without a full refresh.
     */
    public void removeItem(int selectedCategoryIndex) {
        data.remove(selectedCategoryIndex);
        notifyItemRemoved(selectedCategoryIndex);
    }

    public void clear() {
        // The size is captured before clearing so that the removal notice covers every former row.
        int dataSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0,dataSize);
    }

    private void onSeeAllClick(){
        listener.onSeeAllClick(parentCategoryBean, seeMoreUrl);
    }

    private void onItemClick(int adapterPosition) {
        // Taps on a row whose position is unknown, such as one being removed, are ignored. The
        // listener is used without a null check, so setListener has to run first.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            listener.onCategoryClick(data.get(adapterPosition));
        }
    }

    public interface Listener {
        void onCategoryClick(CategoryBean category);
        void onSeeAllClick(CategoryBean parentCategoryBean, String seeMoreUrl);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCategoryDrawerBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemCategoryDrawerBinding.bind(itemView);
        }


    }
}
