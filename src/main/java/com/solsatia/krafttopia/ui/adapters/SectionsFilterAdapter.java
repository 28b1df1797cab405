/*
 * Lists profile sections as checkable buttons with exactly one checked, placing an "all" entry
 * with id "0" in front of whatever setData receives. Binding and clicks share
 * lastSelectedPosition. onBindViewHolder checks the button at that index. A click on a different
 * row moves the index, rebinds the old and new rows, and passes the chosen section to the
 * Listener. The selection starts at index 0, which after setData is the "all" entry.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.ItemSectionFilterBinding;
import com.solsatia.krafttopia.domain.models.beans.ProductSectionModel;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;

import java.util.ArrayList;
import java.util.List;

public class SectionsFilterAdapter extends RecyclerView.Adapter<SectionsFilterAdapter.ViewHolder> {

    /**
     * The list that is displayed and owned by the adapter. Once setData has run, index 0 is the
     * "all" entry, so each caller section sits one position later than in the caller's list.
     */
    private final List<ProfileResponse.Section> sections = new ArrayList<>();
    private final Context context;
    private final Listener listener;
    private ArrayList<ProductSectionModel> productSection = new ArrayList<>();
    /**
     * Adapter position of the checked button. setData does not reset it, so after a reload the
     * same index stays checked even if the section at that index has changed.
     */
    private int lastSelectedPosition = 0;

    public SectionsFilterAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    public SectionsFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_filter, parent, false);
        return new SectionsFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionsFilterAdapter.ViewHolder holder, int position) {
        holder.binding.btnSection.setText(sections.get(position).getName());
        // Only the row at lastSelectedPosition is checked, so rebinding a row is enough to set or
        // clear its check.
        holder.binding.btnSection.setChecked(position == lastSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public void setData(List<ProfileResponse.Section> sections) {
        this.sections.clear();
        this.sections.addAll(sections);

        // Leading "all" entry
        this.sections.add(0, new ProfileResponse.Section("0", context.getString(R.string.all)));

        productSection.clear();

        // Builds one ProductSectionModel per entry of the caller's list, marking as selected the
        // one whose index equals lastSelectedPosition.
        for (int i = 0; i < sections.size(); i++) {
            boolean selected = false;
            if (i == lastSelectedPosition) {
                selected = true;
            }
            ProductSectionModel productSectionModel = new ProductSectionModel(sections.get(i).getName(), selected);
            productSection.add(productSectionModel);
        }
        // Calls a full refresh because the whole list is replaced and shifted by the leading
        // entry.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSectionFilterBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSectionFilterBinding.bind(itemView);

            initListeners();
        }

        private void initListeners() {
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            // Clicks are ignored while the row has no adapter position, or when the row is already
            // checked, so the listener fires only when the selection changes.
            if (position != RecyclerView.NO_POSITION && position != lastSelectedPosition) {
                int oldPosition = lastSelectedPosition;
                lastSelectedPosition = position;
                // Both rows are rebound, the old one to lose its check and the new one to show it.
                // For example, moving from 0 to 3 notifies 0 and then 3.
                notifyItemChanged(oldPosition);
                notifyItemChanged(lastSelectedPosition);
                // Reports the Section at the new adapter position; position 0 yields the "all"
                // entry with id "0".
                listener.onSectionClick(sections.get(lastSelectedPosition));
            }

        }
    }

    public interface Listener {
        void onSectionClick(ProfileResponse.Section section);
    }
}
