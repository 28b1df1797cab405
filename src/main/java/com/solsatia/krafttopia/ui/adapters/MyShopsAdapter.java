/*
 * Shows a list of Shop beans as rows with name, category, id, profile image and a public or
 * private icon, and sends taps out of each row. A plain tap goes to the Listener. The options
 * icon, or a long press that qualifies, opens one shared ShopsOptionsDialog for that row's shop.
 * The options icon and the dialog depend on the handler given to setShopsOptionsDialogHandler.
 * hideStatus and setIsExtraBottomPadding send no notify, so their effect appears only when rows
 * are bound next.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemPinnedShopBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.ui.dialogs.ShopsOptionsDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShopsAdapter extends RecyclerView.Adapter<MyShopsAdapter.ViewHolder> {

    /**
     * Starts as an empty list. setData stores the given list itself, so clear() empties the
     * caller's list too. It can be null only through setData(null), and getItemCount, clear and
     * isEmpty each handle that case.
     */
    private List<Shop> data;

    private Listener listener;

    /**
     * Created on the first options tap and then reused for every row of this adapter.
     */
    ShopsOptionsDialog shopsOptionsDialog;

    ShopsOptionsDialog.OptionsDialogHandler shopsOptionsDialogHandler;

    /**
     * hideStatus sets this to true and nothing in the adapter sets it back to false.
     */
    private boolean isStatusHidden;

    private boolean isExtraBottomPadding;

    public MyShopsAdapter() {
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyShopsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinned_shop, parent, false));
    }

    public void setIsExtraBottomPadding(boolean isExtraBottomPadding){
        this.isExtraBottomPadding = isExtraBottomPadding;
    }

    @Override
    public void onBindViewHolder(@NonNull MyShopsAdapter.ViewHolder holder, int position) {
        holder.binding.shopName.setText(data.get(position).getShopName());
        holder.binding.tvCategory.setText(data.get(position).getCategory());
        // Shows the id after a hash sign. For example, id 42 gives "# 42".
        holder.binding.currency.setText(String.format("# %s",data.get(position).getId()));
        ImagesUtil.loadNetworkImage(data.get(position).getImageProfile()
                , R.drawable.ic_shop_item, holder.binding.shopImage);
        // When status is hidden, resource 0 clears the icon. Otherwise public shops get the public
        // icon and all other shops get the private one.
        holder.binding.publicState.setImageResource(isStatusHidden ? 0 : data.get(position).isPublic() ? R.drawable.public_shop_icon : R.drawable.shop_private_icon);
        // The options icon shows only for a public shop, only when a handler has been set, and
        // only when PreferencesHelper.isShop() is false.
        holder.binding.ivOptions.setVisibility(data.get(position).isPublic() && shopsOptionsDialogHandler != null && !PreferencesHelper.isShop() ? View.VISIBLE : View.GONE);

        // Only the last row gets the spacer, and only when it is enabled. The else branch hides
        // the spacer again on a recycled holder that was last before.
        if(position == data.size() -1 && isExtraBottomPadding)
            holder.binding.vExtraPadding.setVisibility(View.VISIBLE);
        else
            holder.binding.vExtraPadding.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void setData(List<Shop> listItems) {
        data = listItems;
        notifyDataSetChanged();
    }

    public void setMyShopsAdapterListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empties the current list in place and sends no notify; the callers notify right after.
     */
    public void clear() {
        if (data == null) {
            return;
        }
        data.clear();
    }

    public void hideStatus() {
        isStatusHidden = true;
    }

    public void setShopsOptionsDialogHandler(ShopsOptionsDialog.OptionsDialogHandler shopsOptionsDialogHandler) {
        this.shopsOptionsDialogHandler = shopsOptionsDialogHandler;
    }

    public boolean isEmpty(){
        if(data == null)
            return true;
        return data.isEmpty();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPinnedShopBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPinnedShopBinding.bind(itemView);
            // Listeners are attached once per holder. Each handler reads the binding position at
            // tap time, so a recycled holder acts on the shop it currently shows.
            binding.getRoot().setOnClickListener(this::onItemClick);
            binding.ivOptions.setOnClickListener(this::onOptionsClick);
            binding.getRoot().setOnLongClickListener(this::onItemLongClick);
        }

        private boolean onItemLongClick(View view) {
            int mPosition = getBindingAdapterPosition();
            // Long press uses a wider rule than the icon. It opens options for a public shop when
            // a handler is set, or for any shop when PreferencesHelper.isShop() is true, even
            // though the icon is hidden in that case.
            if (mPosition != RecyclerView.NO_POSITION && ((data.get(mPosition).isPublic() && shopsOptionsDialogHandler != null) || PreferencesHelper.isShop())) {
                onOptionsClick(view);
            }
            // Returns true whatever the outcome, so the long press is always consumed.
            return true;
        }

        private void onItemClick(View view) {
            int mPosition = getBindingAdapterPosition();
            if (mPosition != RecyclerView.NO_POSITION && listener != null) {
                // The numeric id is passed as text. For example, 42 becomes "42".
                listener.onShopClick(String.valueOf(data.get(mPosition).getId()), data.get(mPosition).getShopName(), data.get(mPosition).isPublic());
            }
        }

        private void onOptionsClick(View view) {
            int mPosition = getBindingAdapterPosition();
            if (mPosition != RecyclerView.NO_POSITION) {

                // The dialog keeps the context and handler it was created with. Later taps only
                // change the shop id before showing it.
                if (shopsOptionsDialog == null)
                    shopsOptionsDialog = new ShopsOptionsDialog(itemView.getContext(), shopsOptionsDialogHandler);

                shopsOptionsDialog.setShopId(data.get(mPosition).getId());
                shopsOptionsDialog.show();
            }
        }


    }

    public interface Listener {
        void onShopClick(String id, String name, boolean isPublic);
    }

}
