/*
 * Shows local video thumbnails in a RecyclerView where at most one row is selected at a time. A
 * click toggles selectedIndex and rebinds every row so that only the selected row shows its
 * marker. It then reports the chosen address, or null when the row was deselected, to the
 * listener. addData appends rows to the end of the list.
 */
package com.solsatia.krafttopia.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsatia.krafttopia.classes.utils.ImagesUtil
import com.solsatia.krafttopia.databinding.ItemVideoBinding
import com.solsatia.krafttopia.domain.models.beans.VideoBean

class KraftGalleryAdapter(private val galleySelectedListener: GalleySelectedListener) :
    RecyclerView.Adapter<KraftGalleryAdapter.ViewHolder>() {
    private val data = mutableListOf<VideoBean>()
    /**
     * -1 means no row is selected.
     */
    private var selectedIndex = -1

    inner class ViewHolder(var binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onItemClick() {
            val address: String?
            if (selectedIndex == bindingAdapterPosition) {
                selectedIndex = -1
                address = null
            } else {
                selectedIndex = bindingAdapterPosition
                address = data[selectedIndex].address
            }
            // All rows are rebound so that the previous highlight is cleared as well as the new
            // one drawn.
            notifyDataSetChanged()
            galleySelectedListener.onVideoSelect(address)
        }

        init {
            binding.root.setOnClickListener {
                onItemClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewVideo: Int): ViewHolder {
        return ViewHolder(
            ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImagesUtil.loadLocalImage(data[position].address, holder.binding.ivVideo)
        if (selectedIndex == position)
            holder.binding.fSelected.visibility = View.VISIBLE
        else
            holder.binding.fSelected.visibility = View.GONE

    }

    override fun getItemCount(): Int {
        return data.count()
    }

    /**
     * Appends rows and throws NullPointerException on null input. With 5 old rows, count is 4, so
     * row 4 is rebound and the new rows are inserted from position 5. With no old rows, the
     * changed range is empty.
     */
    fun addData(data: List<VideoBean>?) {
        val count = if (this.data.isEmpty()) 0 else this.data.size - 1
        val oldSize = this.data.size
        this.data.addAll(data!!)
        notifyItemRangeChanged(count, oldSize - count)
        notifyItemRangeInserted(oldSize, this.data.size - oldSize)
    }

    interface GalleySelectedListener {
        fun onVideoSelect(address: String?)
    }
}
