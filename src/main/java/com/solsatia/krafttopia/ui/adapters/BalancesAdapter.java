/*
 * Shows each wallet balance as a card with the amount, currency, owner name and avatar, plus a QR
 * code of the wallet id. Row 0 is styled as the available balance and every later row as the held
 * balance. setQrId stores the wallet data that supplies the QR text and is passed on when the QR
 * card is tapped, so it has to be set before any row binds. setData swaps the list and redraws.
 * The eye icons switch a single card between showing its amount and showing a hidden placeholder.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemBalanceBinding;
import com.solsatia.krafttopia.domain.models.beans.BalanceBean;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.fragments.wallet_qr.WalletQRFragment;

import java.util.ArrayList;
import java.util.List;

public class BalancesAdapter extends RecyclerView.Adapter<BalancesAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setData replaces this reference.
     */
    private List<BalanceBean> data = new ArrayList<>();
    /**
     * Read on every bind by setQrCode and by the QR card click, so it must be set through setQrId
     * before rows bind.
     */
    private WalletResponse.Data response;
    private final Context context;

    public BalancesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvPrice.setText(data.get(position).getBalance());
        holder.binding.tvCurrency.setText(data.get(position).getCurrency());
        holder.binding.tvUserName.setText(PreferencesHelper.getOwnerName());
        // The placeholder drawable is chosen in order: a shop account gets the shop holder,
        // otherwise the male flag picks the male or female holder.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(), PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, holder.binding.ivUserImage);
        setQrCode(holder.binding);


        // Only position 0 gets the available-balance background, title and dots, and positions
        // such as 1 or 2 get the hold-balance set. Both branches set the same three views, so a
        // recycled holder never keeps the other style.
        if (position == 0) {
            holder.binding.getRoot().setBackgroundResource(R.drawable.ic_wallet_available_balance_bg);
            holder.binding.tvTitle.setText(R.string.available_amount);
            holder.binding.tvTitle.setText(R.string.available_amount);
            holder.binding.ivDots.setImageResource(R.drawable.ic_two_dots_2);

        } else {
            holder.binding.getRoot().setBackgroundResource(R.drawable.ic_wallet_hold_balance_bg);
            holder.binding.tvTitle.setText(R.string.hold_balance);
            holder.binding.ivDots.setImageResource(R.drawable.ic_two_dots_1);
        }

        // The show icon reveals the price and currency, hides the placeholder text and swaps
        // itself for the hide icon. The state lives only in view visibility.
        holder.binding.ivVisibleBalance.setOnClickListener(v -> {
            holder.binding.tvPrice.setVisibility(View.VISIBLE);
            holder.binding.ivVisibleBalance.setVisibility(View.GONE);
            holder.binding.ivInvisibleBalance.setVisibility(View.VISIBLE);
            holder.binding.tvCurrency.setVisibility(View.VISIBLE);

            holder.binding.tvHiddenBalance.setVisibility(View.GONE);
        });
        // The hide icon reverses every visibility change the show listener makes.
        holder.binding.ivInvisibleBalance.setOnClickListener(v -> {
            holder.binding.tvPrice.setVisibility(View.GONE);
            holder.binding.ivVisibleBalance.setVisibility(View.VISIBLE);
            holder.binding.ivInvisibleBalance.setVisibility(View.GONE);
            holder.binding.tvCurrency.setVisibility(View.GONE);

            holder.binding.tvHiddenBalance.setVisibility(View.VISIBLE);
        });


        // Tapping the QR card pushes WalletQRFragment with the stored wallet data through
        // MainActivity's shared instance.
        holder.binding.cvWalletQr.setOnClickListener(v -> MainActivity.getInstance().push(new WalletQRFragment(response)));
    }

    /**
     * Builds a square QR bitmap that encodes response.getId() as text and sets it on the card. It
     * runs on every bind, so each row regenerates the same image.
     */
    private void setQrCode(ItemBalanceBinding binding) {
        //setting size of qr code
        int smallestDimension = 61;
        // Converts 61 dp to pixels using the system density, truncated by the int cast. For
        // example, density 2.0 gives 122 px and 2.75 gives 167 px.
        int dimen = (int) (smallestDimension * Resources.getSystem().getDisplayMetrics().density);
        QRGEncoder qrgEncoder = new QRGEncoder(response.getId(), null,
                QRGContents.Type.TEXT, dimen);

        // The encoder's two colours are swapped, so the code is drawn white on black instead of
        // black on white.
        qrgEncoder.setColorWhite(Color.BLACK);
        qrgEncoder.setColorBlack(Color.WHITE);
        // Setting Qr Image
        binding.ivQrCode.setImageBitmap(qrgEncoder.getBitmap());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBalanceBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemBalanceBinding.bind(itemView);
        }

    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setData(List<BalanceBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so only rows bound after this call use the new id.
     */
    public void setQrId(WalletResponse.Data data) {
        response = data;
    }
}
