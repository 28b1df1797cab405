/*
 * Shows a list of Warning responses, choosing one of three row layouts from each item's status:
 * "succeeded" gives the success row, "warning" the warning row, and every other status the error
 * row. getItemViewType maps the status to a type constant, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the holder back by that same constant and
 * sets the note text. setData swaps in a list and redraws all rows, and getWarningIds collects
 * item ids in list order.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemErrorBinding;
import com.solsatia.krafttopia.databinding.ItemSuccessBinding;
import com.solsatia.krafttopia.databinding.ItemWarningBinding;
import com.solsatia.krafttopia.domain.models.responses.Warning;

import java.util.ArrayList;
import java.util.List;

public class WarningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_SUCCESS = 1;
    private static final int VIEW_TYPE_WARNING = 2;
    private static final int VIEW_TYPE_ERROR = 3;

    /**
     * Null until setData is called; getItemCount reports 0 in that state, so no row is bound.
     */
    private List<Warning> warnings;

    @Override
    public int getItemViewType(int position) {
        Warning warning = warnings.get(position);

        // The status is the receiver of equals, so a null status throws NullPointerException;
        // matching is case sensitive, so "Succeeded" becomes the error type.
        if (warning.getStatus().equals("succeeded")) {
            return VIEW_TYPE_SUCCESS;
        } else if (warning.getStatus().equals("warning")){
            return VIEW_TYPE_WARNING;
        } else {
            return VIEW_TYPE_ERROR;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every constant that getItemViewType returns has a case below, so this variable is
        // assigned for each type the adapter produces.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_SUCCESS:
                View v1 = inflater.inflate(R.layout.item_success, parent, false);
                viewHolder = new TypeSuccessViewHolder(v1);
                break;
            case VIEW_TYPE_WARNING:
                View v2 = inflater.inflate(R.layout.item_warning, parent, false);
                viewHolder = new TypeWarningViewHolder(v2);

                break;

            case VIEW_TYPE_ERROR:
                View v3 = inflater.inflate(R.layout.item_error, parent, false);
                viewHolder = new TypeErrorViewHolder(v3);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Warning warning = warnings.get(position);

        // The holder's item view type is the one it was created for, so each cast matches the
        // class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_SUCCESS:
                TypeSuccessViewHolder vh1 = (TypeSuccessViewHolder) holder;
                vh1.binding.tvCartSuccess.setText(warning.getNote());

                break;

            case VIEW_TYPE_WARNING:
                TypeWarningViewHolder vh2 = (TypeWarningViewHolder) holder;
                vh2.binding.tvCartWarning.setText(warning.getNote());

                break;

            case VIEW_TYPE_ERROR:
                TypeErrorViewHolder vh3 = (TypeErrorViewHolder) holder;
                vh3.binding.tvCartError.setText(warning.getNote());

                break;
        }
    }

    @Override
    public int getItemCount() {
        if (warnings == null) {
            return 0;
        }
        return warnings.size();
    }

    public List<String> getWarningIds() {
        // Iterates warnings directly, so setData must have supplied a non-null list; ids keep list
        // order and duplicates are kept.
        List<String> ids = new ArrayList<>();

        for (Warning data : warnings) {
            Log.e("getWarningIds: ", data.getId());
            ids.add(data.getId());
        }

        return ids;
    }



    public void setData(List<Warning> warnings) {
        // Stores the caller's list reference, and notifyDataSetChanged rebinds every row because
        // no diff is computed.
        this.warnings = warnings;
        notifyDataSetChanged();
    }

    /**
     * Holds the view binding for the success layout; bind looks up its views inside the
     * already-inflated item view.
     */
    static class TypeSuccessViewHolder extends RecyclerView.ViewHolder {
        ItemSuccessBinding binding;

        public TypeSuccessViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSuccessBinding.bind(itemView);
        }
    }

    static class TypeWarningViewHolder extends RecyclerView.ViewHolder {
        ItemWarningBinding binding;

        public TypeWarningViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemWarningBinding.bind(itemView);
        }
    }

    static class TypeErrorViewHolder extends RecyclerView.ViewHolder {
        ItemErrorBinding binding;

        public TypeErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemErrorBinding.bind(itemView);
        }
    }
}
