package com.solsatia.krafttopia.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsatia.krafttopia.classes.utils.ImagesUtil
import com.solsatia.krafttopia.databinding.ItemGalleryBinding
import com.solsatia.krafttopia.domain.models.beans.ImageBean

/**
 * Grid of the device's pictures. The list is the host's own, which it fills and notifies; a tap
 * marks that one picture as selected and hands its address to the listener.
 */
class StoryGalleryAdapter(
    private val data: MutableList<ImageBean>,
    private val galleySelectedListener: GalleySelectedListener
) : RecyclerView.Adapter<StoryGalleryAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onItemClick() {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            data.forEachIndexed { index, image -> image.isSelected = index == position }
            notifyDataSetChanged()
            galleySelectedListener.onSingleSelect(data[position].address)
        }

        init {
            binding.root.setOnClickListener {
                onItemClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImagesUtil.loadLocalImage(data[position].address, holder.binding.rowGalleryPic)
        holder.binding.tvSelected.visibility = if (data[position].isSelected) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface GalleySelectedListener {
        fun onSingleSelect(address: String)
    }
}
