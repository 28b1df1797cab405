/*
 * Lists the available languages and shows a check image on the one whose code equals
 * PreferencesHelper.getLanguage(). A tap on any other language passes its code to the Listener,
 * and a tap on the current one does nothing. The list is given once to the constructor and the
 * adapter never calls a notify method, so the check moves only when rows are rebound or the
 * adapter is rebuilt.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.ItemLanguageBinding;
import com.solsatia.krafttopia.domain.models.responses.LanguageResponse;

import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> {

    //Listeners
    private final Listener listener;

    //Data
    private final List<LanguageResponse.Data.ListItem> data;

    public LanguagesAdapter(List<LanguageResponse.Data.ListItem> data, Listener listener) {
        super();
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguagesAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LanguagesAdapter.ViewHolder holder, int position) {

        holder.binding.title.setText(data.get(position).getName());
        // Read again on every bind, so each row shows the stored language as it was when that row
        // was bound.
        holder.binding.image.setVisibility(data.get(position).getCode().equals(PreferencesHelper.getLanguage()) ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface Listener {
        void changeLang(String langCode);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemLanguageBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemLanguageBinding.bind(itemView);
            itemView.setOnClickListener(view -> {
                int index = getBindingAdapterPosition();

                // Skipping the current language avoids a changeLang call that would change
                // nothing; taps with NO_POSITION during layout changes are ignored as well.
                if (index != RecyclerView.NO_POSITION && !data.get(index).getCode().equals(PreferencesHelper.getLanguage()))
                    listener.changeLang(data.get(index).getCode());
            });
        }

    }

}
