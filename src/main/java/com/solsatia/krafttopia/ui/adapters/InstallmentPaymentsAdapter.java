/*
 * Shows a list of payment methods, each row drawn only as a network icon with a placeholder
 * drawable, and reports taps to a PaymentsMethodListener. setData swaps the whole list and rebinds
 * every row. A tap records the row's position in selectedItemPosition, hands that row's
 * PaymentsMethod to the listener and rebinds all rows. clearSelection resets the position to -1
 * and rebinds again.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.PaymentsMethodListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemInstallmentPaymentMethodBinding;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;

import java.util.ArrayList;
import java.util.List;

public class InstallmentPaymentsAdapter extends RecyclerView.Adapter<InstallmentPaymentsAdapter.ViewHolder> {

    //Listeners
    private PaymentsMethodListener listener;

    //Data
    private List<PaymentsMethod> data = new ArrayList<>();

    /**
     * Index of the last tapped row, or -1 when nothing is selected; a tap sets it and
     * clearSelection resets it.
     */
    private int selectedItemPosition = -1;

    public InstallmentPaymentsAdapter() {
        super();
    }

    public void setListener(PaymentsMethodListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public InstallmentPaymentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InstallmentPaymentsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_installment_payment_method, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InstallmentPaymentsAdapter.ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(data.get(position).getIcon(), R.drawable.logo_placeholder, holder.binding.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores a reference to the caller's list, not a copy of it, so changes the caller later makes
     * to that list show up at the next bind.
     */
    public void setData(List<PaymentsMethod> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedItemPosition = -1;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemInstallmentPaymentMethodBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemInstallmentPaymentMethodBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // getBindingAdapterPosition returns NO_POSITION while the row is being removed or the
            // data is waiting for a layout, so such taps are ignored.
            int index = getBindingAdapterPosition();

            if (index != RecyclerView.NO_POSITION) {
                selectedItemPosition = index;
                // setListener must have been called before the first tap, because listener is used
                // here without a check.
                listener.onPaymentMethodClicked(data.get(selectedItemPosition));
                notifyDataSetChanged();
            }

        }

    }

}
