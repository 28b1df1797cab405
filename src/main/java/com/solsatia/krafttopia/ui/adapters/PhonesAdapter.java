/*
 * Shows a user's phone numbers as rows whose badges and buttons depend on two flags per entry,
 * main and verified. The delete, make-primary and verify controls are wired once per view holder,
 * and a click reads the row's current binding position to look up the entry and report its id,
 * plus the number for verify, to the Listener given at construction. The list is replaced as a
 * whole by setData or emptied by clear, and either one rebinds every row.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemPhoneBinding;
import com.solsatia.krafttopia.domain.models.beans.PhoneBean;

import java.util.ArrayList;
import java.util.List;

public class PhonesAdapter extends RecyclerView.Adapter<PhonesAdapter.ViewHolder> {

    /**
     * After setData this holds the caller's list itself, not a copy, so clear() empties that same
     * list, and changes made to it elsewhere show only after a notify.
     */
    private List<PhoneBean> data = new ArrayList<>();
    private final Listener listener;

    public PhonesAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phone, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvPhone.setText(String.valueOf(data.get(position).getMobile()));
        // The main number gets the primary badge and no delete button; every other number can be
        // deleted.
        holder.binding.tvPrimary.setVisibility(data.get(position).isMain() ? View.VISIBLE : View.GONE);
        holder.binding.ivDelete.setVisibility(data.get(position).isMain() ? View.GONE : View.VISIBLE);
        if (data.get(position).isVerified()) {
            holder.binding.tvVerificationState.setText(R.string.verified);
            holder.binding.tvVerificationState.setTextColor(Color.parseColor("#2ED47A"));
            holder.binding.tvVerifyMobile.setVisibility(View.GONE);
            // Make-primary is offered only for a verified number that is not already main; an
            // unverified number shows the verify action instead, so the two never appear together.
            holder.binding.tvMakePrimary.setVisibility(data.get(position).isMain() ? View.GONE : View.VISIBLE);
        } else {
            holder.binding.tvVerificationState.setText(R.string.not_verified);
            holder.binding.tvVerificationState.setTextColor(Color.parseColor("#D90405"));
            holder.binding.tvVerifyMobile.setVisibility(View.VISIBLE);
            holder.binding.tvMakePrimary.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setData(List<PhoneBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface Listener {
        void onDeletePhoneClick(String phoneId);

        void onMakePhonePrimaryClick(String phoneId);

        void onVerifyPhoneClick(String phoneId, String mobile);
    }

    /**
     * Non-static so the click handlers can read the adapter's data list and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPhoneBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemPhoneBinding.bind(itemView);

            binding.ivDelete.setOnClickListener(this::onDeleteClick);
            binding.tvMakePrimary.setOnClickListener(this::onMakePrimaryClick);
            binding.tvVerifyMobile.setOnClickListener(this::onVerifyMobileClick);
        }

        private void onDeleteClick(View view) {

            // The position is read at click time because a holder is reused for different rows;
            // NO_POSITION means the row is no longer known to the adapter, such as one just
            // removed, so the click is dropped.
            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION)

                listener.onDeletePhoneClick(data.get(selectedPostIndex).getId());
        }

        private void onMakePrimaryClick(View view) {

            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION)

                listener.onMakePhonePrimaryClick(data.get(selectedPostIndex).getId());
        }

        private void onVerifyMobileClick(View view) {

            int selectedPostIndex = getBindingAdapterPosition();

            if (selectedPostIndex != RecyclerView.NO_POSITION) {

                // Either branch reports the click only for an unverified number, main or not, so a
                // verified row sends nothing.
                if (!data.get(selectedPostIndex).isVerified() && !data.get(selectedPostIndex).isMain()) {
                    listener.onVerifyPhoneClick(data.get(selectedPostIndex).getId(), data.get(selectedPostIndex).getMobile());

                } else if (!data.get(selectedPostIndex).isVerified() && data.get(selectedPostIndex).isMain()) {
                    listener.onVerifyPhoneClick(data.get(selectedPostIndex).getId(), data.get(selectedPostIndex).getMobile());

                }
            }
        }

    }
}
