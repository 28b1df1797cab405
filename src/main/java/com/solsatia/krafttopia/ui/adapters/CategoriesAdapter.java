/*
 * Displays categories as rows with a network image and a name, and hands the tapped category to a
 * Listener. The owner appends rows with addData, drops one with removeItem or all of them with
 * clear. Every bind replays a slide-in animation and tilts the outer stroke, and both are mirrored
 * when the saved language is "ar". setParentCategoryBean and setSeeMoreUrl only store values on
 * the adapter.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemCategoryBinding;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;

import java.util.ArrayList;
import java.util.List;

import render.animations.Render;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    /**
     * Owned by the adapter: addData copies the elements in, so later changes to the caller's list
     * are not seen here.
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), R.drawable.ic_category_holder, holder.binding.ivImage);
        holder.binding.tvName.setText(data.get(position).getName());
        // The position is read when the tap happens rather than at bind time, so a row still
        // reports the right category after earlier rows are removed.
        holder.itemView.setOnClickListener(view -> onItemClick(holder.getBindingAdapterPosition()));
        Render render = new Render(holder.itemView.getContext());
        // Any language other than "ar" takes the left-to-right branch. getLanguage must not return
        // null here, because equals is called on its result.
        if (PreferencesHelper.getLanguage().equals("ar")){
            holder.binding.cvOuterStroke.setRotation(18);
            // The animation starts on every bind, so rows rebound by addData's change notice or by
            // scrolling back into view slide in again.
            setAnimation(holder.itemView,holder.itemView.getContext(), R.anim.fendtostart_rtl);
        }else {
            holder.binding.cvOuterStroke.setRotation(-18);
            setAnimation(holder.itemView,holder.itemView.getContext(), R.anim.fendtostart);
        }
    }
    private void setAnimation(View rowView, Context context, int layoutAnim) {
        Animation mAnimation = AnimationUtils.loadAnimation(context, layoutAnim);
        rowView.startAnimation(mAnimation);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * The last existing row is rebound and the new rows are reported as inserted. Example: 5 rows
     * plus 3 new ones changes row 4 and inserts rows 5 to 7; an empty list changes nothing.
     */
    public void addData(List<CategoryBean> data) {
        int lastItemIndex;
        // With no rows yet, index 0 and oldSize 0 give a change count of 0, so only the insertion
        // is reported.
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
     * The index must lie in 0 to size-1; otherwise List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int selectedCategoryIndex) {
        data.remove(selectedCategoryIndex);
        notifyItemRemoved(selectedCategoryIndex);
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the count of rows that
        // existed.
        int dataSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0,dataSize);
    }

    private void onSeeAllClick(){
        listener.onSeeAllClick(parentCategoryBean, seeMoreUrl);
    }

    private void onItemClick(int adapterPosition) {
        // NO_POSITION is returned while the row is being removed or the adapter is updating, and
        // such taps are dropped. The listener must be set before any tap, since it is called
        // without a null check.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            listener.onCategoryClick(data.get(adapterPosition));
        }
    }

    public interface Listener {
        void onCategoryClick(CategoryBean category);
        void onSeeAllClick(CategoryBean parentCategoryBean, String seeMoreUrl);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCategoryBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemCategoryBinding.bind(itemView);
        }


    }
}
