/*
 * Shows krafts in a paged RecyclerView list backed by DiffUtil, where the last row doubles as a
 * loading spinner until paging is reported finished. getItemViewType picks LOADING for that last
 * row while isFinishedLoading is false. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills kraft rows with text, cover and user avatar. setFinishedLoading flips the
 * flag and rebinds the last row so that it switches type. Clicks on kraft rows go to
 * onItemClickListener.
 */
package com.solsatia.krafttopia.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.classes.utils.DateUtil
import com.solsatia.krafttopia.classes.utils.ImagesUtil
import com.solsatia.krafttopia.databinding.ItemKraftBinding
import com.solsatia.krafttopia.databinding.LoadingViewBinding
import com.solsatia.krafttopia.domain.models.beans.KraftBeanV2

class KraftsAdapter : ListAdapter<KraftBeanV2, RecyclerView.ViewHolder>(KraftsAdapter) {
    /**
     * Nullable; clicks are dropped while it is unset.
     */
    var onItemClickListener: OnItemClickListener? = null
    private var isFinishedLoading = false

    /**
     * Rows match by object id. Only cover, user name, description and data_time count as content,
     * so changes to other fields do not rebind a row.
     */
    companion object : DiffUtil.ItemCallback<KraftBeanV2>() {
        const val LOADING = 0
        const val KRAFTS = 1

        override fun areItemsTheSame(oldItem: KraftBeanV2, newItem: KraftBeanV2): Boolean {
            return oldItem.object_info.id == newItem.object_info.id
        }

        override fun areContentsTheSame(oldItem: KraftBeanV2, newItem: KraftBeanV2): Boolean {
            return oldItem.object_info.cover == newItem.object_info.cover &&
                    oldItem.object_info.user_info_container?.info?.name == newItem.object_info.user_info_container?.info?.name &&
                    oldItem.object_info.description == newItem.object_info.description &&
                    oldItem.object_info.data_time == newItem.object_info.data_time
        }
    }

    inner class KraftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemKraftBinding.bind(view)

    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = LoadingViewBinding.bind(view)

    }

    override fun getItemViewType(position: Int): Int {
        // With 10 items and loading unfinished, position 9 is LOADING and positions 0 to 8 are
        // KRAFTS. Once loading is finished, every position is KRAFTS.
        if (position == itemCount - 1 && !isFinishedLoading)
            return LOADING
        else
            return KRAFTS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_view, parent, false)

                return LoadingViewHolder(view)
            }
            KRAFTS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_kraft, parent, false)

                return KraftViewHolder(view)
            }
        }
        // Unknown view types fail with a NullPointerException
        return null!!
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder type that onCreateViewHolder creates for this view type.
        if (genericHolder.itemViewType == KRAFTS) {
            val holder = genericHolder as KraftViewHolder
            // getItem reads the list last submitted to the ListAdapter.
            val item = getItem(position)

            holder.binding.tvKraftDescription.text = item.object_info.description

            holder.binding.tvKraftDate.text = DateUtil.getTimeAgo(holder.binding.root.context, item.object_info.data_time, "MM/dd/yyyy, hh:mm aa")


            holder.binding.tvKraftUser.text = item.object_info.user_info_container?.info?.name

            ImagesUtil.loadNetworkImage(item.object_info.cover, R.drawable.ic_kraft_holder, holder.binding.ivKraftCover)

            // The avatar placeholder is the male one only when isMale() returns true. A false
            // result or missing info falls back to the female one.
            ImagesUtil.loadNetworkImage(item.object_info.user_info_container?.profileUrl,
                if (item.object_info.user_info_container?.info?.isMale() == true) R.drawable.ic_male_user_holder else R.drawable.ic_female_user_holder, holder.binding.ivKraftUser)

            // The listener gets the position as of this bind.
            holder.binding.root.setOnClickListener {
                onItemClickListener?.onKraftItemClick(item, position)

            }
        } else if (genericHolder.itemViewType == LOADING) {
            val holder = genericHolder as LoadingViewHolder
            holder.binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Only the last row can show the loading view, so that row is rebound when the flag is set.
     */
    fun setFinishedLoading(finishedLoading: Boolean) {
        isFinishedLoading = finishedLoading
        // The guard avoids notifying position -1 when the list is empty.
        if (itemCount > 0) notifyItemChanged(itemCount - 1)
    }

    interface OnItemClickListener {
        fun onKraftItemClick(data: KraftBeanV2, position: Int)
    }
}
