/*
 * Lists currencies with code, name and symbol, and marks the one whose code equals currencyId.
 * currencyId starts as the stored preference and moves to a tapped code. After that the listener
 * is told and every row rebinds, so only the new choice carries the mark.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemCurrencyBinding;
import com.solsatia.krafttopia.domain.models.beans.CurrencyBean;

import java.util.ArrayList;
import java.util.List;

public class CurrenciesAdapter extends RecyclerView.Adapter<CurrenciesAdapter.ViewHolder> {

    private List<CurrencyBean> data = new ArrayList<>();
    String currencyId;
    Listener listener;

    public CurrenciesAdapter(Listener listener) {
        this.listener = listener;
        currencyId = PreferencesHelper.getCurrency();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.code.setText(data.get(position).getCode());
        holder.binding.tvName.setText(data.get(position).getName());
        holder.binding.symbol.setText(data.get(position).getSymbol());

        // INVISIBLE keeps the mark's space, so rows do not shift when the choice moves.
        holder.binding.image.setVisibility(currencyId.equals(data.get(position).getCode()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<CurrencyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Position serves as both id and view type, so each row has its own type and a holder is only
     * reused for the same position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCurrencyBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCurrencyBinding.bind(itemView);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            // The guard compares against the stored preference rather than currencyId, so a repeat
            // tap on a new code is ignored only once that code has been saved.
            if (position == RecyclerView.NO_POSITION || data.get(position).getCode().equals(PreferencesHelper.getCurrency()))
                return;
            currencyId = data.get(position).getCode();
            listener.onCurrencySelected(currencyId);
            notifyDataSetChanged();
        }
    }

    public interface Listener {
        void onCurrencySelected(String currencyCode);
    }

}
