/*
 * Shows the shops chosen for a contribution, with one layout for the whole list picked by the type
 * string. "v1" gives a row with the name, image and a remove button; any other value gives an
 * image-only row. Removing from a v1 row drops the shop from the list and then tells
 * OnSelectedContributedShopClickListener. Tapping a v2 row passes the view to
 * OnAfterSelectedContributedShopListener. addData, addAllData, removeData and clear change the
 * list, and each sends its own item-level notification.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemSelectedContributedShopV1Binding;
import com.solsatia.krafttopia.databinding.ItemSelectedContributedShopV2Binding;
import com.solsatia.krafttopia.domain.models.beans.ContributeShopBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedContributedShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int V1 = 1;
    private final int V2 = 2;
    private List<ContributeShopBean> data;
    private OnSelectedContributedShopClickListener listener;
    private OnAfterSelectedContributedShopListener afterSelectedContributedShopListener;

    public SelectedContributedShopAdapter() {
        data = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip the adapter's
     * notifications.
     */
    public List<ContributeShopBean> getData() {
        return data;
    }

    public void setListener(OnSelectedContributedShopClickListener listener) {
        this.listener = listener;
    }

    public void setAfterSelectedContributedShopListener(OnAfterSelectedContributedShopListener afterSelectedContributedShopListener) {
        this.afterSelectedContributedShopListener = afterSelectedContributedShopListener;
    }

    /**
     * Layout mode for every row. It must be set before the first layout, because getItemViewType
     * calls equals on it.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type; any string other than "v1" selects V2.
        if (type.equals("v1"))
            return V1;
        else
            return V2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == V1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_contributed_shop_v1, parent, false);
            return new ContributeShopV1ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_contributed_shop_v2, parent, false);
            return new ContributeShopV2ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContributeShopBean shopBean = data.get(position);
        // Branches on the holder's own view type, so the cast below matches the holder class built
        // in onCreateViewHolder.
        if (holder.getItemViewType() == V1) {
            ContributeShopV1ViewHolder genericHolder = (ContributeShopV1ViewHolder) holder;

            genericHolder.binding.tvContributedShopName.setText(shopBean.getShop_name());

            ImagesUtil.loadNetworkImage(shopBean.getImage(), R.drawable.ic_shop_holder, genericHolder.binding.ivContributedShopImage);

            // The lambda captures this bind's shopBean, and removeData finds it with equals. The
            // correct item is therefore removed even if rows have shifted since binding.
            genericHolder.binding.ivRemove.setOnClickListener(view -> {
                removeData(shopBean);
                // The shop is removed before the listener runs, so the listener already sees the
                // list without it. The listener is optional, hence the null check.
                if (listener != null) {
                    listener.onRemoveSelectedContributedShopClick(shopBean);
                }
            });


        } else if (holder.getItemViewType() == V2) {
            ContributeShopV2ViewHolder genericHolder = (ContributeShopV2ViewHolder) holder;

            ImagesUtil.loadNetworkImage(shopBean.getImage(), R.drawable.ic_shop_holder, genericHolder.binding.ivContributedShopImage);

            // v2 rows have no remove action; a tap only forwards the row view when a listener is
            // set.
            genericHolder.itemView.setOnClickListener(view -> {
                if (afterSelectedContributedShopListener != null) {
                    afterSelectedContributedShopListener.onAfterSelectedContributedShop(view);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(ContributeShopBean contributeShopBean) {
        data.add(contributeShopBean);
        // Appends at the end, so the new item's position is the last index.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Replaces the whole list as one removal of every old row followed by one insertion of all new
     * rows starting at 0.
     */
    public void addAllData(List<ContributeShopBean> contributeShopBeans) {

        int oldSize = data.size();

        data.clear();
        notifyItemRangeRemoved(0, oldSize);

        data.addAll(contributeShopBeans);
        notifyItemRangeInserted(0, contributeShopBeans.size());
    }


    public void removeData(ContributeShopBean contributeShopBean) {
        // indexOf uses equals and returns the first match; -1 means the shop is not in the list
        // and nothing changes.
        int position = data.indexOf(contributeShopBean);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(0, oldSize);
    }


    public interface OnSelectedContributedShopClickListener {
        void onRemoveSelectedContributedShopClick(ContributeShopBean contributeShopBean);
    }

    public interface OnAfterSelectedContributedShopListener {
        void onAfterSelectedContributedShop(View view);
    }

    public class ContributeShopV1ViewHolder extends RecyclerView.ViewHolder {
        ItemSelectedContributedShopV1Binding binding;

        public ContributeShopV1ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSelectedContributedShopV1Binding.bind(itemView);
        }
    }

    public class ContributeShopV2ViewHolder extends RecyclerView.ViewHolder {
        ItemSelectedContributedShopV2Binding binding;

        public ContributeShopV2ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSelectedContributedShopV2Binding.bind(itemView);
        }
    }
}
