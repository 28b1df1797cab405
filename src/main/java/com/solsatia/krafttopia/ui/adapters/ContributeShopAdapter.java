/*
 * Shows a list of shops, each with a network image, its name and a selected or unselected marker,
 * and lets the user toggle up to five shops by id. The selection is a set of shop ids kept apart
 * from the data list. It can be read, replaced or edited from outside, and addSelection and
 * clearSelection rebind the affected row so its marker follows the set. setData and updateData
 * replace the whole list, and updateData also drops selected ids that are absent from the new
 * list.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemContributeShopBinding;
import com.solsatia.krafttopia.domain.models.beans.ContributeShopBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ContributeShopAdapter extends RecyclerView.Adapter<ContributeShopAdapter.ViewHolder> {
    private List<ContributeShopBean> data = new ArrayList<>();
    /**
     * Ids are compared with ContributeShopBean.getId(); duplicates collapse, so the limit of five
     * counts distinct ids.
     */
    private Set<Integer> selectedItems = new HashSet<>();
    private OnItemClickListener listener;
    private Boolean isSelected;

    public List<ContributeShopBean> getData() {
        return data;
    }

    /**
     * Returns the live set, so callers that change it must trigger a rebind themselves.
     */
    public Set<Integer> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Replaces the set by reference without notifying, so on-screen markers change only on the
     * next bind.
     */
    public void setSelectedItems(Set<Integer> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

        @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_contribute_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContributeShopBean bean = data.get(position);
        ImagesUtil.loadNetworkImage(bean.getImage(), R.drawable.ic_shop_holder, holder.binding.ivContributedShop);
        setBlenderImage(holder.binding.ivContributedShop);
        holder.binding.tvShopName.setText(bean.getShop_name());

        // A linear scan decides which of the two marker images is visible; the other is set
        // INVISIBLE, not GONE, so its layout space stays reserved.
        boolean contains = false;
        for (Integer s : selectedItems) {
            if (s == bean.getId()) {
                contains = true;
                break;
            }
        }
        holder.binding.ivSelectedContributedShop.setVisibility(contains ? View.VISIBLE : View.INVISIBLE);
        holder.binding.ivUnSelectedContributedShop.setVisibility(contains ? View.INVISIBLE : View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {
            // A successful remove means the shop was selected and is now deselected; otherwise it
            // is a new pick, refused with a message once five ids are held. Example: with
            // {1,2,3,4,5}, tapping shop 6 changes nothing, while tapping shop 3 leaves four ids.
            if (!selectedItems.remove(bean.getId())) {
                if (selectedItems.size() >= 5) {
                    Log.d("Adapter1", "Selected items count: " + selectedItems.size());

                    MainActivity.getInstance().showMessage(R.string.max_contributed_shops);
                    return;
                }
                selectedItems.add(bean.getId());
            }

            notifyItemChanged(position); // Notify change for this item only

            // Runs for selections and deselections, but not for a refused sixth pick, which
            // returns early.
            if (listener != null) {
                listener.onItemClick(bean); // Notify listener
            }
            // Log each selected item
            Iterator<Integer> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                int selectedItem = iterator.next();
                Log.d("SelectedItems", "Item: " + selectedItem);
            }
            Log.d("Adapter", "Selected items count: " + selectedItems.size());

        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Draws the image view on a hardware layer whose paint uses DARKEN, so each pixel keeps the
     * darker of the image and what lies beneath.
     */
    private void setBlenderImage(ImageView img){

        Paint paint = new Paint();
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        paint.setXfermode(xfermode);
        img.setLayerType(View.LAYER_TYPE_HARDWARE,paint);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemContributeShopBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemContributeShopBinding.bind(itemView);

        }
    }

    public interface OnItemClickListener{
        void onItemClick(ContributeShopBean bean);
    }

    public int getPosition(ContributeShopBean contributeShopBean){
        return data.indexOf(contributeShopBean);
    }

    /**
     * The row is located by id in the caller's list, not in data, and that index is used as the
     * adapter position, so the list must match the displayed order.
     */
    public void clearSelection(ContributeShopBean allShop, List<ContributeShopBean> contributeShopBeanList) {
        boolean isExist = selectedItems.stream().anyMatch(integer -> integer == allShop.getId());
        if (isExist) {
            selectedItems.removeIf(shopId -> shopId == allShop.getId());
        }
        int index = -1;
        for (int i = 0; i < contributeShopBeanList.size(); i++) {
            if (contributeShopBeanList.get(i).getId() == allShop.getId()) {
                index = i;
                break;
            }
        }
        Log.e("clearSelection: ", "" + index);
        if (index != -1)
            notifyItemChanged(index);
    }

    /**
     * Unlike a tap, this path skips the five-item limit. It rebinds only when the id is new and
     * the bean is found in data.
     */
    public void addSelection(ContributeShopBean bean)
    {
        if (!selectedItems.contains(bean.getId()))
        {
            selectedItems.add(bean.getId());
            int index = data.indexOf(bean);
            if (index!=-1)
            {
                notifyItemChanged(index);
            }
        }
    }

    public void clear() {
        int listSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, listSize);
    }

    public void setData(List<ContributeShopBean> items) {
        int listSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, listSize);
        data.addAll(items);
        notifyItemRangeInserted(0, items.size());
    }

    /**
     * Keeps only selected ids still present in the new items. Example: selection {1,4} with new
     * ids 1,2,3 becomes {1}.
     */
    public void updateData(List<ContributeShopBean> items) {
        Set<Integer> tempSelectedIds = new HashSet<>();
        for (ContributeShopBean item : items) {
            if (selectedItems.contains(item.getId())) {
                tempSelectedIds.add(item.getId());
            }
        }

        int listSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, listSize);

        data.addAll(items);
        selectedItems = tempSelectedIds;
        notifyItemRangeInserted(0, items.size());
    }


}
