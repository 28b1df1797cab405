/*
 * Shows one row per ticket with a quantity counter and a buy button, and passes the chosen count
 * to the listener. The count is not stored in the adapter: it lives only as the text of
 * tvQuantity. Each bind resets it to 1, and the plus and minus clicks edit that text. After every
 * change, counterControllerControl enables each button only while the count stays between 1 and
 * the ticket's stock quantity. When buy is pressed, the displayed text is parsed and sent to
 * onAddTicketToCart along with the ticket and its position.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemEventTicketBinding;
import com.solsatia.krafttopia.domain.models.beans.TicketBean;

import java.util.ArrayList;
import java.util.List;

public class EventTicketsAdapter extends RecyclerView.Adapter<EventTicketsAdapter.ViewHolder> {
    public void setOnTicketClickListener(OnTicketClickListener onTicketClickListener) {
        this.onTicketClickListener = onTicketClickListener;
    }

    /**
     * Called from the buy button with no null check, so it must be set before any buy click can
     * happen.
     */
    private OnTicketClickListener onTicketClickListener;

    public interface OnTicketClickListener {
        void onAddTicketToCart(TicketBean ticketBean, int quantity, int position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEventTicketBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEventTicketBinding.bind(itemView);
        }
    }

    /**
     * setData keeps the caller's list by reference, so clearData also empties that list.
     */
    private List<TicketBean> data = new ArrayList<>();

    public EventTicketsAdapter() {

    }

    private List<Integer> maxCounterQuantityLIst = new ArrayList<>();


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventTicketsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_ticket,
                parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull EventTicketsAdapter.ViewHolder holder, int position) {
        ImagesUtil.loadNetworkImage(data.get(position).getImage(),holder.binding.ivTicket);
        holder.binding.tvTicketTypes.setText(data.get(position).getTicket_type());
        holder.binding.tvTicketPrice.setText(String.valueOf(GeneralUtil.numberFormat(data.get(position).getPrice())));
        holder.binding.tvTicketGate.setText(data.get(position).getGate());
        maxCounterQuantityLIst.add(data.get(position).getQuantity());
        Log.e("onBindViewHolderTicket: ", "" + data.get(position).getQuantity());
        // A stock of 0 shows the out-of-stock view, tints buy gray and disables it. The counter
        // check then also disables increase, because 1 < 0 is false.
        setOutOfStock(data.get(position).getQuantity() == 0,holder.binding);
        // Rebinding a recycled row resets any count chosen earlier to 1.
        holder.binding.tvQuantity.setText(String.valueOf(1));
        counterControllerControl(holder.binding, position);


        holder.binding.ivIncreaseQuantity.setOnClickListener(view1 -> onIncreaseQuantityCLick(view1,holder.binding,position));
        holder.binding.ivDecreaseQuantity.setOnClickListener(view1 -> onDecreaseQuantityCLick(view1,holder.binding,position));

        holder.binding.btnBuyTicket.setOnClickListener(view1 -> {
            // The quantity is read back from the displayed text, so it is whatever the counter
            // buttons last wrote there.
            onTicketClickListener.onAddTicketToCart(data.get(position),
                    Integer.parseInt(holder.binding.tvQuantity.getText().toString()),position);
        });
    }

    private void onDecreaseQuantityCLick(View view1, ItemEventTicketBinding binding,int position) {
        // There is no range check here. Staying at or above 1 depends on counterControllerControl
        // having disabled this button at 1.
        binding.tvQuantity.setText(String.valueOf(Integer.parseInt(binding.tvQuantity.getText().toString())-1));
        counterControllerControl(binding, position);
    }

    private void onIncreaseQuantityCLick(View view1, ItemEventTicketBinding binding,int position) {
        binding.tvQuantity.setText(String.valueOf(Integer.parseInt(binding.tvQuantity.getText().toString())+1));
        counterControllerControl(binding, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<TicketBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Each bean's quantity is reset to 1 before the list is cleared, so beans still referenced
     * elsewhere keep that value.
     */
    public void clearData() {
        for(TicketBean bean:data){
            bean.setQuantity(1);
        }

        data.clear();
        maxCounterQuantityLIst.clear();
        notifyDataSetChanged();
    }



    /**
     * Also sets the buy tint back to the active color and re-enables it, so a recycled row that
     * was out of stock is fully restored.
     */
    private void setOutOfStock(boolean isOutOfStock, ItemEventTicketBinding b) {
        Log.e( "setOutOfStockTicket: ",""+isOutOfStock);
        b.btnOutOfStock.setVisibility(isOutOfStock ? View.VISIBLE : View.GONE);
        b.btnBuyTicket.setBackgroundTintList(ColorStateList
                .valueOf(ContextCompat.getColor(b.getRoot().getContext(), isOutOfStock ? R.color.gray : R.color.custom_red_2)));

        b.btnBuyTicket.setEnabled(!isOutOfStock);

    }

    /**
     * The count is read from tvQuantity and compared with the ticket's stock. With stock 3 and
     * count 1, increase is active and decrease inactive. After two increases the count is 3, so
     * increase is inactive and decrease active. The icon and the enabled state follow the same two
     * comparisons.
     */
    private void counterControllerControl(ItemEventTicketBinding binding, int position) {
        binding.ivIncreaseQuantity.setImageResource(Integer.parseInt(binding.tvQuantity.getText().toString()) < data.get(position).getQuantity() ? R.drawable.ic_increase_active : R.drawable.ic_increase_inactive);
        binding.ivDecreaseQuantity.setImageResource(Integer.parseInt(binding.tvQuantity.getText().toString()) > 1 ? R.drawable.ic_decrease_active : R.drawable.ic_decrease_inactive);
        binding.ivIncreaseQuantity.setEnabled(Integer.parseInt(binding.tvQuantity.getText().toString()) < data.get(position).getQuantity());
        binding.ivDecreaseQuantity.setEnabled(Integer.parseInt(binding.tvQuantity.getText().toString()) > 1);
    }
}
