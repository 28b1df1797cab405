/*
 * Draws a set of search tabs, each with an icon and a title. The selected tab's icon gets a filled
 * circular background and a white tint, while the others get the plain background and a black
 * tint. The selected index starts at 0. It changes through setSelectedItem, which rebinds every
 * tab, or through a tap, which rebinds only the old and new tabs and then passes the tapped
 * SearchTab to the listener.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.SearchTab;

import java.util.List;

public class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.TabsViewHolder> {

    private Context context;
    /**
     * The list is held by reference, and its size drives getItemCount.
     */
    private List<SearchTab> tabs;
    private int selectedItem = 0;
    private OnTabClickListener onTabClickListener;

    public TabsAdapter(Context context, List<SearchTab> tabs, OnTabClickListener onTabClickListener) {
        this.context = context;
        this.tabs = tabs;
        this.onTabClickListener = onTabClickListener;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public TabsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tab_search, parent, false);
        return new TabsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TabsViewHolder holder, final int position) {
        SearchTab tab = tabs.get(position);
        holder.tabTitle.setText(tab.getTitle());
        holder.tabImage.setImageResource(tab.getImage());
        // Both branches set the background and the tint, so a recycled view never keeps the
        // selected look.
        if (position == selectedItem) {
            holder.tabImage.setBackground(context.getDrawable(R.drawable.selected_circular_bacground));
            holder.tabImage.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            holder.tabImage.setBackground(context.getDrawable(R.drawable.circular_background));
            holder.tabImage.setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        }
        // The handler captures the position and tab from this bind. For example, tapping tab 2
        // while tab 0 is selected rebinds rows 0 and 2 before the listener runs.
        holder.itemView.setOnClickListener(v -> {
            int oldSelectedItem = selectedItem;
            selectedItem = position;
            notifyItemChanged(oldSelectedItem);
            notifyItemChanged(selectedItem);
            onTabClickListener.onTabClickListener(tab);
        });




    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public interface OnTabClickListener {
        void onTabClickListener(SearchTab tab);
    }

    /**
     * Looks up the icon and title views once for each inflated row.
     */
    static class TabsViewHolder extends RecyclerView.ViewHolder {
        ImageView tabImage;
        TextView tabTitle;

        public TabsViewHolder(View itemView) {
            super(itemView);
            tabImage = (ImageView) itemView.findViewById(R.id.iv_search_tab_ic);
            tabTitle = (TextView) itemView.findViewById(R.id.tv_search_tab_title);

        }
    }


}
