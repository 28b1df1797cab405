/*
 * Lists blocked accounts with their name, bio and avatar, and asks for confirmation before
 * unblocking one. Tapping a row's unblock button stores its position in selectedIndex and shows a
 * ConfirmBottomDialog that names the account. On confirm, the account id goes to Listener, and
 * removeItem later drops the row at that same stored index. Rows come in through setData or page
 * by page through addData, and clear empties the list.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemBlockBinding;
import com.solsatia.krafttopia.domain.models.responses.BlocksResponse;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BlocksAdapter extends RecyclerView.Adapter<BlocksAdapter.ViewHolder> {

    private List<BlocksResponse.Data.Block> data = new ArrayList<>();
    private boolean isFinishedLoading;
    /**
     * Position of the last row whose unblock button was tapped. The dialog callback and removeItem
     * both read it.
     */
    private int selectedIndex;
    /**
     * The constructor does not set this. It is filled from the first bound row's view and used
     * only if the dialog has to be rebuilt.
     */
    private Context context;
    private ConfirmBottomDialog confirmDialog;
    private final boolean isShop;
    private final Listener listener;

    public BlocksAdapter(Context context, boolean isShop, Listener listener) {
        this.isShop = isShop;
        this.listener = listener;
        // One dialog is created here and reused for every confirmation. Only its title and handler
        // change.
        confirmDialog = new ConfirmBottomDialog(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Takes the context once from the first bound row, so showConfirmDialog has one if it
        // needs a new dialog.
        if (context == null) context = holder.itemView.getContext();

        holder.binding.tvName.setText(data.get(position).getName());
        holder.binding.tvBio.setText(data.get(position).getBio());

        holder.binding.ivImage.setClipToOutline(true);
        // The adapter-wide shop flag overrides each item's gender when choosing the placeholder.
        ImagesUtil.loadNetworkImage(data.get(position).getImage(), isShop ? R.drawable.ic_shop_holder : data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBlockBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBlockBinding.bind(itemView);
            // The click listener is attached once per holder, not per bind, so a recycled holder
            // does not stack listeners.
            binding.btnUnblock.setOnClickListener(this::onUnBlockClick);
        }

        public void onUnBlockClick(View view) {
            // NO_POSITION means the holder is being removed or is not yet laid out, so the tap is
            // ignored.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                selectedIndex = position;
                // The confirm callback reads selectedIndex and data when the user confirms, not at
                // tap time, so it reports the id of the row the index points to at that moment.
                showConfirmDialog(String.format("%s \"%s\" ?", itemView.getContext().getString(R.string.are_you_sure_you_want_to_un_block), data.get(selectedIndex).getName()), () -> listener.onUnBlockClick(data.get(selectedIndex).getId()));
            }

        }
    }


    /**
     * Swaps the list without a notify call, so the view changes only at the next notification.
     */
    public void setData(List<BlocksResponse.Data.Block> listItems) {
        data = listItems;
    }

    /**
     * Refreshes the old last row and inserts the new ones after it. For example, 5 old items plus
     * 3 new gives changed(4, 1) then inserted(5, 3). An empty list gives changed(0, 0) then
     * inserted(0, 3).
     */
    public void addData(List<BlocksResponse.Data.Block> data) {
        int lastKnownPosition = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(lastKnownPosition, oldSize - lastKnownPosition);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Removes the row at selectedIndex, which only onUnBlockClick sets, so it acts on the last row
     * whose unblock button was tapped.
     */
    public void removeItem() {
        data.remove(selectedIndex);
        notifyItemRemoved(selectedIndex);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and rebinds only the last row. An empty list triggers no notification.
     */
    public void setFinishedLoading(boolean isFinished) {
        this.isFinishedLoading = isFinished;
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1);
        }
    }

    /**
     * Rebuilds the dialog from the lazily captured context if it is null, then reuses it with the
     * new title and handler.
     */
    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler confirmDialogHandler) {
        if (confirmDialog == null) confirmDialog = new ConfirmBottomDialog(context);
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(confirmDialogHandler);
        confirmDialog.show();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public interface Listener {
        void onUnBlockClick(String id);

    }
}
