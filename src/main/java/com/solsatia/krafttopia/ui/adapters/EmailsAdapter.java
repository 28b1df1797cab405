/*
 * Lists email addresses and routes delete, make-primary and verify taps to the listener with the
 * email's id. The main address shows a primary label and no delete icon. An unverified address
 * shows a verify action, and a verified non-main address shows make-primary. Each tap reads the
 * row's state fresh from data.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemEmailBinding;
import com.solsatia.krafttopia.domain.models.beans.EmailBean;

import java.util.ArrayList;
import java.util.List;

public class EmailsAdapter extends RecyclerView.Adapter<EmailsAdapter.ViewHolder> {

    private List<EmailBean> data = new ArrayList<>();
    private final Listener listener;

    public EmailsAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_email, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // String.valueOf turns a null email into the text "null" rather than passing null to
        // setText.
        holder.binding.tvEmail.setText(String.valueOf(data.get(position).getEmail()));
        holder.binding.tvPrimary.setVisibility(data.get(position).isMain() ? View.VISIBLE : View.GONE);
        holder.binding.ivDelete.setVisibility(data.get(position).isMain() ? View.GONE : View.VISIBLE);
        // Verification decides the label, its color and the visible action. Make-primary needs
        // both verified and not main, so a verified main address shows neither action.
        if (data.get(position).isVerified()) {
            holder.binding.tvVerificationState.setText(R.string.verified);
            holder.binding.tvVerificationState.setTextColor(Color.parseColor("#2ED47A"));
            holder.binding.tvVerifyEmail.setVisibility(View.GONE);
            holder.binding.tvMakePrimary.setVisibility(data.get(position).isMain() ? View.GONE : View.VISIBLE);
        } else {
            holder.binding.tvVerificationState.setText(R.string.not_verified);
            holder.binding.tvVerificationState.setTextColor(Color.parseColor("#D90405"));
            holder.binding.tvVerifyEmail.setVisibility(View.VISIBLE);
            holder.binding.tvMakePrimary.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Empties the current list in place, so a list handed to setData is emptied too and must allow
     * removal.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference and rebinds every row.
     */
    public void setData(List<EmailBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEmailBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEmailBinding.bind(itemView);

            binding.ivDelete.setOnClickListener(this::onDeleteClick);
            binding.tvMakePrimary.setOnClickListener(this::onMakePrimaryClick);
            binding.tvVerifyEmail.setOnClickListener(this::onVerifyEmailClick);
        }

        /**
         * Every handler reads the position at tap time and ignores NO_POSITION.
         */
        private void onDeleteClick(View v) {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onDeleteEmailClick(data.get(position).getId());
            }
        }

        private void onMakePrimaryClick(View v) {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onMakeEmailPrimaryClick(data.get(position).getId());
            }
        }

        /**
         * Reports only unverified addresses, main or not; a tap on a verified row does nothing.
         */
        private void onVerifyEmailClick(View v) {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (!data.get(position).isVerified() && !data.get(position).isMain())
                    listener.onVerifyEmailClick(data.get(position).getId(), data.get(position).getEmail());
                else if (!data.get(position).isVerified() && data.get(position).isMain()) {
                    listener.onVerifyEmailClick(data.get(position).getId(), data.get(position).getEmail());
                }
            }
        }
    }

    /**
     * Every callback gets the email's id; verification also receives the address text.
     */
    public interface Listener {
        void onDeleteEmailClick(String emailId);

        void onMakeEmailPrimaryClick(String emailId);

        void onVerifyEmailClick(String emailId, String email);
    }

}
