/*
 * Shows payment methods as a single-choice list in which exactly one position is marked selected,
 * starting with the first. Choosing a method by tap, selectItem, selectPreviousItem or
 * selectWallet passes it to both the PaymentsMethodListener and the OnChoosePayment callback, then
 * redraws every row. setListener has to be called before any selection, since selectItem calls
 * that listener without checking it.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.PaymentsMethodListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemDirectPaymentMethodBinding;
import com.solsatia.krafttopia.domain.models.beans.PaymentsMethod;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder> {
    private PaymentsMethodListener listener;
    private List<PaymentsMethod> data = new ArrayList<>();
    /**
     * Starts at 0, so the first method shows as selected before any choice is made.
     */
    private int selectedItemPosition = 0;
    private double totalMoney = 0;
    private OnChoosePayment onChoosePayment;

    public PaymentMethodsAdapter(OnChoosePayment onChoosePayment) {
        this.onChoosePayment = onChoosePayment;
    }

    public void setListener(PaymentsMethodListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_direct_payment_method, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.title.setText(data.get(position).getName());
        Log.e("onBindViewHolderWallet: " + data.get(position).isWallet(), "onBindViewHolder: " + data.get(position).getName());
        ImagesUtil.loadNetworkImage(data.get(position).getIcon(), R.drawable.logo_placeholder, holder.binding.image);
        // The selected row shows its selected layout and hides the switch icon, and every other
        // row does the reverse.
        if (selectedItemPosition == position) {
            holder.binding.clSelectedShippingCompany.setVisibility(View.VISIBLE);
            holder.binding.ivSwitch.setVisibility(View.GONE);
        } else {
            holder.binding.clSelectedShippingCompany.setVisibility(View.GONE);
            holder.binding.ivSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Moves the mark back to the first row without calling either callback.
     */
    public void clearSelection() {
        selectedItemPosition = 0;
        notifyDataSetChanged();
    }

    public void setData(List<PaymentsMethod> data) {
        // The caller's list is kept as is, and the whole data set is notified.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Both callbacks get the method at pos, and then every row is redrawn to move the mark. pos
     * must be inside the current list.
     */
    public void selectItem(int pos) {
        selectedItemPosition = pos;
        listener.onPaymentMethodClicked(data.get(pos));
        onChoosePayment.onChoicePayment(data.get(pos));
        notifyDataSetChanged();
    }

    /**
     * Unlike clearSelection, this goes back to the first method and also fires both callbacks.
     */
    public void selectPreviousItem() {
        selectItem(0);
    }

    /**
     * Sets the balance on each wallet method and re-binds only those rows.
     */
    public void setWalletValue(String balance) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isWallet()) {
                data.get(i).setValue(balance);
                notifyItemChanged(i);
            }
        }
    }

    public List<PaymentsMethod> getData() {
        return data;
    }

    /**
     * selectItem runs for each wallet method in order, so with more than one wallet the last one
     * ends up selected and the callbacks fire once for each. With no wallet, nothing changes.
     */
    public void selectWallet() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isWallet()) {
                selectItem(i);
            }
        }
    }

    public interface OnChoosePayment {
        void onChoicePayment(PaymentsMethod paymentsMethod);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDirectPaymentMethodBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDirectPaymentMethodBinding.bind(itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            int pos = getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                selectItem(pos);
            }
        }
    }
}
