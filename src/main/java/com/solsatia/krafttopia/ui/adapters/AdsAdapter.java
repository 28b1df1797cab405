/*
 * Renders ads in one of four layouts chosen by the design string, which applies to all rows.
 * setDesign must be called before the adapter is attached, because getItemViewType and
 * getItemCount read the field without a null check. design_1 and design_2 show one ad per row, and
 * design_3 packs up to four ads into each row and maps every tap back to the ad's index in data.
 * Any other design uses a default layout that binds nothing. Taps reach the Listener only if one
 * was set.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ItemAdV1Binding;
import com.solsatia.krafttopia.databinding.ItemAdV2Binding;
import com.solsatia.krafttopia.databinding.ItemAdV3Binding;
import com.solsatia.krafttopia.databinding.ItemDefaultBinding;
import com.solsatia.krafttopia.domain.models.beans.AdBean;

import java.util.ArrayList;
import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Listener mClickHandler;
    private final List<AdBean> data = new ArrayList<>();
    private String design;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int DEFAULT = 1;
    private static final int V1 = 2;
    private static final int V2 = 3;
    private static final int V3 = 4;

    public void setItemClickListener(AdsAdapter.Listener clickHandler) {
        mClickHandler = clickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        // A null design makes this switch throw NullPointerException.
        switch (design) {
            case "design_1":
                return V1;
            case "design_2":
                return V2;
            case "design_3":
                return V3;
            default:
                return DEFAULT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == V1) {
            return new AdsV1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_v1, parent, false));
        } else if (viewType == V2) {
            return new AdsV2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_v2, parent, false));
        } else if (viewType == V3) {
            return new AdsV3ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_v3, parent, false));
        }
        return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position) {
        if (genericHolder.getItemViewType() == V1) {
            AdsV1ViewHolder holder = (AdsV1ViewHolder) genericHolder;
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), holder.binding.ivImage);
            // In the single-ad designs the row index is also the ad index.
            holder.itemView.setOnClickListener(view -> onItemClick(position));
        } else if (genericHolder.getItemViewType() == V2) {
            AdsV2ViewHolder holder = (AdsV2ViewHolder) genericHolder;
            ImagesUtil.loadNetworkImage(data.get(position).getImage(), holder.binding.ivImage);
            holder.itemView.setOnClickListener(view -> onItemClick(position));
        } else if (genericHolder.getItemViewType() == V3) {
            AdsV3ViewHolder holder = (AdsV3ViewHolder) genericHolder;
            // Row r covers ads 4r to 4r+3, and tapping the row outside the images opens its first
            // ad. Example: the four slots of row 2 open ads 8, 9, 10 and 11.
            holder.itemView.setOnClickListener(view -> onItemClick(position * 4));
            setImage(position, 0, holder.binding.iv1stImage);
            setImage(position, 1, holder.binding.iv2ndImage);
            setImage(position, 2, holder.binding.iv3rdImage);
            setImage(position, 3, holder.binding.iv4thImage);
            holder.binding.iv1stImage.setOnClickListener(view -> onItemClick(position * 4));
            holder.binding.iv2ndImage.setOnClickListener(view -> onItemClick(position * 4 + 1));
            holder.binding.iv3rdImage.setOnClickListener(view -> onItemClick(position * 4 + 2));
            holder.binding.iv4thImage.setOnClickListener(view -> onItemClick(position * 4 + 3));
        }
    }

    // Each design_3 row holds up to four ads; slots without an ad are hidden
    private void setImage(int position, int x, ImageView imageView) {
        // Slot x of row r needs at least 4r+x+1 ads. Example: with 10 ads, row 2 shows slots 0 and
        // 1 (ads 8 and 9) and hides slots 2 and 3, which also cannot be tapped while gone.
        if (data.size() >= position * 4 + 1 + x) {
            imageView.setVisibility(View.VISIBLE);
            ImagesUtil.loadNetworkImage(data.get(position * 4 + x).getImage(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (design.equals("design_3")) {
            // The row count is the ad count divided by four, rounded up: 10 ads give ceil(2.5) = 3
            // rows.
            return (int) Math.ceil(data.size() / 4.0);
        }
        return data.size();
    }

    public void clear() {
        int count = data.size();
        data.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void addData(List<AdBean> data) {
        // The old last row is rebound first, then the new rows are reported as inserted after it.
        int position = getItemCount();
        // Example in design_3: 6 ads make 2 rows, so row 1 is rebound. After 3 more ads are added
        // there are 9 ads and 3 rows, and one row is inserted at position 2. In the single-ad
        // designs position equals the ad count.
        notifyItemChanged(position == 0 ? 0 : position - 1);
        this.data.addAll(data);
        notifyItemRangeInserted(position, getItemCount() - position);
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public void onItemClick(int adapterPosition) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The argument is an index into data, not a row index, which matters for design_3.
            AdBean bean = data.get(adapterPosition);
            if (mClickHandler != null) mClickHandler.onAdItemClick(bean);
        }
    }

    public class AdsV1ViewHolder extends RecyclerView.ViewHolder {

        ItemAdV1Binding binding;

        public AdsV1ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAdV1Binding.bind(itemView);
            // Each design_1 card is 83 percent of the display width, cut to a whole pixel: a
            // screen 1080 px wide gives 896 px.
            itemView.getLayoutParams().width = (int) (itemView.getContext().getResources().getDisplayMetrics().widthPixels * 0.83);
        }
    }

    public class AdsV2ViewHolder extends RecyclerView.ViewHolder {

        ItemAdV2Binding binding;

        public AdsV2ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAdV2Binding.bind(itemView);
        }
    }

    public class AdsV3ViewHolder extends RecyclerView.ViewHolder {

        ItemAdV3Binding binding;

        public AdsV3ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAdV3Binding.bind(itemView);
        }
    }

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        ItemDefaultBinding binding;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDefaultBinding.bind(itemView);
        }
    }

    public interface Listener {
        void onAdItemClick(AdBean ad);
    }
}
