package com.solsatia.krafttopia.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows an adapter's notices the way its list does: the count that the inserts and removals
 * add up to must match the adapter's item count, and each change must name rows that the list
 * has at that time.
 */
final class ListInSync extends RecyclerView.AdapterDataObserver {

    private final RecyclerView.Adapter<?> adapter;
    private int count;
    private boolean inRange = true;

    private ListInSync(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        this.count = adapter.getItemCount();
    }

    static ListInSync on(RecyclerView.Adapter<?> adapter) {
        ListInSync list = new ListInSync(adapter);
        adapter.registerAdapterDataObserver(list);
        return list;
    }

    boolean inSync() {
        return inRange && count == adapter.getItemCount();
    }

    @Override
    public void onChanged() {
        count = adapter.getItemCount();
    }

    @Override
    public void onItemRangeChanged(int start, int itemCount) {
        inRange &= start >= 0 && start + itemCount <= count;
    }

    @Override
    public void onItemRangeChanged(int start, int itemCount, Object payload) {
        onItemRangeChanged(start, itemCount);
    }

    @Override
    public void onItemRangeInserted(int start, int itemCount) {
        inRange &= start >= 0 && start <= count;
        count += itemCount;
    }

    @Override
    public void onItemRangeRemoved(int start, int itemCount) {
        inRange &= start >= 0 && start + itemCount <= count;
        count -= itemCount;
    }
}
