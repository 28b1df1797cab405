/*
 * Shows a feed of short videos, one per row, with the author, an optional linked product, a
 * description with bold hashtags and a reaction bar. Binding a row points its VideoView at the
 * first video source. When the player is prepared, the row starts playback and measures the clip
 * to scale the view. It then starts the adapter-wide updateSeekbar runnable, which publishes the
 * player position into currentProgress every 100 ms, and launches a coroutine that reads that flow
 * to move the row's seek bar. Reaction taps update the row's icon and count on screen and pass the
 * item to OnKraftClickListener, while reactedVideoIds and currentReact are shared by all rows.
 * When a clip finishes, the list smooth-scrolls to the next row.
 */
package com.solsatia.krafttopia.ui.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.classes.enums.ReactionType
import com.solsatia.krafttopia.classes.utils.GeneralUtil
import com.solsatia.krafttopia.classes.utils.ImagesUtil
import com.solsatia.krafttopia.databinding.ItemViewKraftBinding
import com.solsatia.krafttopia.domain.models.beans.KraftBeanV2
import com.noowenz.showmoreless.ShowMoreLess
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The companion object is the DiffUtil callback, so rows are matched by id and then compared on
 * the fields it lists.
 */
class KraftsNewAdapter : ListAdapter<KraftBeanV2, KraftsNewAdapter.KraftViewHolder>(Companion) {
    /**
     * Assigned from the row's root view at the start of every bind, so reading it before any row
     * is bound throws.
     */
    lateinit var context: Context
    var listener: OnKraftClickListener? = null
    /**
     * Holds the player of whichever row was prepared most recently, and updateSeekbar reads its
     * position for every row.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Filled by printVideoDuration together with videoHeight and then read by handleScaleVideo; 0
     * when the metadata has no value.
     */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Bound to the looper of the thread that builds the adapter; updateSeekbar reschedules itself
     * here and pauseVideo removes it.
     */
    val mHandler = Handler(Looper.myLooper()!!)
    /**
     * Latest player position in milliseconds; collectors wake only when the value changes.
     */
    private val _currentProgress = MutableStateFlow(0)
    private var recyclerView: RecyclerView? = null
    /**
     * The (video id, action) pair of the last reaction set or loaded; recycling any row clears it.
     */
    private var currentReact: Pair<String, String>? = null
    /**
     * Ids of videos that currently have a reaction; add returns false for an id already present,
     * which keeps the shown count from rising twice.
     */
    private val reactedVideoIds = mutableSetOf<String>()

    val currentProgress: StateFlow<Int>
        get() = _currentProgress
    var mediaPlayerSound: MediaPlayer? = null
    /**
     * The most recent progress collector; each prepare replaces it.
     */
    var job: Job = Job()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for smooth scrolling after a clip ends and for looking up holders in
        // playVideoAtPosition.
        this.recyclerView = recyclerView
    }

    override fun onViewRecycled(holder: KraftViewHolder) {
        super.onViewRecycled(holder)
        // Cleared for any recycled row, whichever video currently owns the pair.
        currentReact = null
    }

    inner class KraftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemViewKraftBinding.bind(view)
        /**
         * Source of the first video of the bound item, reused for reading metadata once prepared.
         */
        private var videoUrl = ""
        /**
         * Records whether playback was running when a drag began, so releasing the seek bar
         * resumes only in that case.
         */
        internal var wasPlayingBeforeSeek = false
        /**
         * The previous collector of this holder, cancelled before a new one is launched so
         * repeated prepares do not stack collectors.
         */
        private var progressJob: Job? = null

        fun bind(kraft: KraftBeanV2) {
            context = binding.root.context
            // A null tag list is treated as empty, so only the description is shown.
            initVideo(kraft, appendHashtags(kraft.object_info.description, kraft.object_info.tags ?: emptyList()))
            // Hidden when the description is null or empty, even if hashtags exist.
            binding.tvVideoDescription.isVisible = !kraft.object_info.description.isNullOrEmpty()
            ImagesUtil.loadNetworkImage(
                kraft.object_info.getUserImage(),
                if (kraft.object_info.isMale()) R.drawable.ic_male_user_holder else R.drawable.ic_female_user_holder,
                binding.civProfileImage
            )
            binding.tvUserName.text = kraft.object_info.getUserName()
            // The follow icon shows only for authors not yet followed and never on the user's own
            // posts.
            binding.ivFollow.isVisible = kraft.object_info.isUnFollow() && !kraft.object_info.isOwnUser()
            // The product card is shown only when a product is linked; its image, title and price
            // below come from that product.
            binding.cvProduct.isVisible = kraft.object_info.linked_product != null
            setBlenderImage(binding.ivProduct)
            ImagesUtil.loadNetworkImage(
                kraft.object_info.linked_product?.image,
                R.drawable.ic_product_placeholder,
                binding.ivProduct
            )
            binding.tvProductName.text = kraft.object_info.linked_product?.title
            // Formats the number with GeneralUtil.numberFormat, then a space, then the currency
            // string, for example "250 EGP" if numberFormat returns "250" and the string reads
            // EGP.
            binding.tvProductPrice.text = String.format(
                Locale.getDefault(),
                "%s %s",
                kraft.object_info.linked_product?.let { GeneralUtil.numberFormat(it.price) },
                context.getString(R.string.egp)
            )
            binding.cvReacts.cardView.setCardBackgroundColor(
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.kraft_reacts_color))
            )
            // Null interactions or react_action are passed as an empty action string.
            getReactAction(kraft.object_info.id.toString(), kraft.object_info.interactions?.react_action ?: "")
            // Missing like or comment counts are shown as 0.
            setCommentAndReactCounts(binding.tvReactsCount, kraft.object_info.interactions?.likes ?: 0)
            setCommentAndReactCounts(binding.tvCommentsCount, kraft.object_info.interactions?.comments ?: 0)

            // A long press on either the empty or the filled reaction icon opens the picker, while
            // a plain tap on the empty icon adds a like directly.
            binding.ivNoReact.setOnLongClickListener {
                binding.cvReacts.root.isVisible = true
                true
            }
            binding.ivNoReact.setOnClickListener {
                playLikeSound(it)
                onLikeClick(kraft.object_info.id.toString())
            }
            binding.ivLottieReact.setOnLongClickListener {
                binding.cvReacts.root.isVisible = true
                true
            }
            // Tapping the reaction already shown removes it and closes the picker.
            binding.ivLottieReact.setOnClickListener {
                onRemoveReact(kraft.object_info.id.toString())
                binding.cvReacts.root.isVisible = false
            }
            // Tapping the details area only closes an open picker; play and pause use the long
            // press set in videoClickEvent.
            binding.clVideoDetails.setOnClickListener {
                if (binding.cvReacts.root.isVisible) {
                    binding.cvReacts.root.isVisible = false
                }
            }
            binding.cvReacts.ivLike.setOnClickListener {
                playLikeSound(it)
                onLikeClick(kraft.object_info.id.toString())
            }
            // The love, wow and support handlers act only while the picker is visible.
            binding.cvReacts.ivLove.setOnClickListener {
                playLoveSound(it)
                onLoveClick(kraft.object_info.id.toString())
            }
            binding.cvReacts.ivWow.setOnClickListener {
                playWowSound(it)
                onWowClick(kraft.object_info.id.toString())
            }
            binding.cvReacts.ivSupport.setOnClickListener {
                playSupportSound(it)
                onSupportClick(kraft.object_info.id.toString())
            }
        }

        /**
         * Syncs the icon with the server's reaction. With no drawable for the action, the empty
         * icon shows and the id leaves reactedVideoIds. Otherwise the id joins the set and the
         * matching animation is loaded without playing, so a later tap on the same video does not
         * raise the count again.
         */
        private fun getReactAction(videoId: String, action: String) {
            val type = ReactionType.fromString(action)
            if (type?.drawableRes == null) {
                binding.ivLottieReact.visibility = View.GONE
                binding.ivNoReact.visibility = View.VISIBLE
                currentReact = null
                reactedVideoIds.remove(videoId)
            } else {
                binding.ivLottieReact.visibility = View.VISIBLE
                binding.ivNoReact.visibility = View.GONE
                currentReact = Pair(videoId, type.action)
                reactedVideoIds.add(videoId)
                binding.ivLottieReact.setAnimation(type.drawableRes)
                binding.ivLottieReact.pauseAnimation()
            }
            Log.e("onBindViewHolderVideo: ", currentReact.toString())
        }

        private fun setCommentAndReactCounts(textView: TextView, count: Int) {
            textView.text = count.toString()
        }

        /**
         * Draws the product image on a hardware layer composited in DARKEN mode, keeping the
         * darker of the image and what lies beneath it at each pixel.
         */
        private fun setBlenderImage(image: ImageView) {
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DARKEN)
            image.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }

        // Appends each hashtag in bold after the description
        private fun appendHashtags(description: String?, hashtags: List<String>): SpannableStringBuilder {
            // Each tag gets a leading space inside its bold span; description "Cup" with tags
            // "#clay" and "#art" gives "Cup #clay #art", where " #clay" and " #art" are bold.
            val builder = SpannableStringBuilder(description)
            for (tag in hashtags) {
                val start = builder.length
                builder.append(" $tag")
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        }

        /**
         * Registers every player listener, then shows the loader and hides the comment and details
         * views until the prepared callback reverses this. Only the first entry of videos_list is
         * played.
         */
        private fun initVideo(kraft: KraftBeanV2, description: SpannableStringBuilder) {
            videoUrl = kraft.object_info.videos_list?.get(0)?.source.toString()
            binding.videoView.setVideoPath(videoUrl)
            // The prepared callback stores the player in the shared field, starts playback, hides
            // the pause overlay, reads the clip's size and scales the view. It then begins
            // polling, sets up the progress collector and seek bar range, reveals the details and
            // builds the collapsible description.
            binding.videoView.setOnPreparedListener { player ->
                mediaPlayer = player
                binding.progressBar.visibility = View.GONE
                player.start()
                hidePauseIcon()
                // Must run before handleScaleVideo, since it fills videoWidth and videoHeight.
                printVideoDuration(videoUrl)
                handleScaleVideo()
                // Posts the first position update; each run schedules the next one 100 ms later.
                updateSeekbar.run()
                progressJob?.cancel()
                // For a 20000 ms clip the threshold is 15000 ms; once progress reaches it while
                // the picker is open, playback pauses and the overlay appears.
                job = CoroutineScope(Dispatchers.Main).launch {
                    currentProgress.collect { _ ->
                        val progress = binding.videoView.currentPosition
                        val threshold = binding.videoView.duration * 0.75
                        binding.progressVideoIndicator.progress = progress
                        if (progress >= threshold) {
                            if (binding.cvReacts.root.isVisible) {
                                pauseVideo()
                                showPauseIcon()
                            }
                        }
                    }
                }
                // launch already started the coroutine, so this call makes no further change.
                job.start()
                progressJob = job
                // Sets the seek bar maximum to the duration, so progress values are milliseconds
                // and feed seekTo directly.
                initVideoRunnable()
                binding.cvComment.isVisible = true
                binding.clVideoDetails.isVisible = true
                showMoreAndLess(kraft, description)
            }
            // Buffering shows the spinner and pauses; when buffering ends the spinner hides and
            // playback resumes. Returning true marks each info event as handled.
            binding.videoView.setOnInfoListener { _, what, _ ->
                Log.d("MediaPlayerInfo", "Info code: $what")
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        binding.progressBar.visibility = View.VISIBLE
                        pauseVideo()
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        binding.progressBar.visibility = View.GONE
                        playVideo()
                    }
                }
                true
            }
            // Only a server-died error rebuilds the row: playback stops and initVideo runs again
            // for the same item, re-registering listeners and waiting for a new prepare. Other
            // errors are just logged, and returning true reports them as handled.
            binding.videoView.setOnErrorListener { _, what, extra ->
                Log.e("VideoViewError", "Error: $what, Extra: $extra")
                if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                    binding.videoView.stopPlayback()
                    initVideo(kraft, description)
                }
                true
            }
            // Moves to the next row when the clip ends; nothing happens on the last row.
            binding.videoView.setOnCompletionListener {
                scrollToNextPosition()
            }
            binding.progressVideoIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress set by the collector arrives with fromUser false and is ignored, so
                    // only a drag seeks.
                    if (fromUser) {
                        Log.e("onProgressChanged: ", progress.toString())
                        pauseVideo()
                        // Seeks through this row's VideoView.
                        binding.videoView.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    wasPlayingBeforeSeek = binding.videoView.isPlaying
                    if (wasPlayingBeforeSeek) {
                        pauseVideo()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (wasPlayingBeforeSeek) {
                        playVideo()
                    }
                }
            })
            // Runs at bind time, before the asynchronous prepare callback turns these views back
            // on.
            binding.progressBar.visibility = View.VISIBLE
            binding.cvComment.isVisible = false
            binding.clVideoDetails.isVisible = false
            videoClickEvent()
        }

        private fun scrollToNextPosition() {
            // With 5 items, a row at position 3 scrolls to 4, while position 4 gives 5, which is
            // not below 5, so the list stays put.
            val nextPosition = bindingAdapterPosition + 1
            if (nextPosition < this@KraftsNewAdapter.itemCount) {
                recyclerView?.smoothScrollToPosition(nextPosition)
            }
        }

        private fun playLikeSound(view: View) {
            // Every tap creates a new player, which releases itself when the sound finishes; the
            // field keeps only the latest one.
            mediaPlayerSound = MediaPlayer.create(context, R.raw.like_sfx)
            mediaPlayerSound?.start()
            mediaPlayerSound?.setOnCompletionListener { it.release() }
        }

        private fun playLoveSound(view: View) {
            mediaPlayerSound = MediaPlayer.create(context, R.raw.love_sfx)
            mediaPlayerSound?.start()
            mediaPlayerSound?.setOnCompletionListener { it.release() }
        }

        private fun playWowSound(view: View) {
            mediaPlayerSound = MediaPlayer.create(context, R.raw.wow_sfx)
            mediaPlayerSound?.start()
            mediaPlayerSound?.setOnCompletionListener { it.release() }
        }

        private fun playSupportSound(view: View) {
            mediaPlayerSound = MediaPlayer.create(context, R.raw.support_sfx)
            mediaPlayerSound?.start()
            mediaPlayerSound?.setOnCompletionListener { it.release() }
        }

        /**
         * Unlike the other reactions, a like works with the picker open or closed, since the empty
         * icon calls it directly.
         */
        private fun onLikeClick(videoId: String) {
            binding.cvReacts.root.isVisible = false
            binding.ivLottieReact.isVisible = true
            binding.ivNoReact.isVisible = false
            binding.ivLottieReact.setAnimation(R.raw.like)
            binding.ivLottieReact.playAnimation()
            // The count only grows when this video had no reaction yet
            if (reactedVideoIds.add(videoId)) {
                binding.tvReactsCount.text = String.format(
                    Locale.getDefault(),
                    "%d",
                    binding.tvReactsCount.text.toString().toInt() + 1
                )
            }
            // Reports the item and LIKE to the listener, and currentReact records the lowercase
            // action name.
            listener?.onAddReactClick(getItem(absoluteAdapterPosition), ReactionType.LIKE)
            currentReact = Pair(videoId, "like")
        }

        private fun onLoveClick(videoId: String) {
            // The picker must be open, so this path is reachable only from the picker's love
            // button.
            if (binding.cvReacts.root.isVisible) {
                binding.cvReacts.root.isVisible = false
                binding.ivLottieReact.isVisible = true
                binding.ivNoReact.isVisible = false
                binding.ivLottieReact.setAnimation(R.raw.love)
                binding.ivLottieReact.playAnimation()
                if (reactedVideoIds.add(videoId)) {
                    binding.tvReactsCount.text = String.format(
                        Locale.getDefault(),
                        "%d",
                        binding.tvReactsCount.text.toString().toInt() + 1
                    )
                }
                listener?.onAddReactClick(getItem(bindingAdapterPosition), ReactionType.I_LOVED)
                currentReact = Pair(videoId, "love")
            }
        }

        private fun onWowClick(videoId: String) {
            if (binding.cvReacts.root.isVisible) {
                binding.cvReacts.root.isVisible = false
                binding.ivLottieReact.isVisible = true
                binding.ivNoReact.isVisible = false
                binding.ivLottieReact.setAnimation(R.raw.wow_2)
                binding.ivLottieReact.playAnimation()
                if (reactedVideoIds.add(videoId)) {
                    binding.tvReactsCount.text = String.format(
                        Locale.getDefault(),
                        "%d",
                        binding.tvReactsCount.text.toString().toInt() + 1
                    )
                }
                listener?.onAddReactClick(getItem(absoluteAdapterPosition), ReactionType.WOW)
                currentReact = Pair(videoId, "wow")
            }
        }

        private fun onSupportClick(videoId: String) {
            if (binding.cvReacts.root.isVisible) {
                binding.cvReacts.root.isVisible = false
                binding.ivLottieReact.isVisible = true
                binding.ivNoReact.isVisible = false
                binding.ivLottieReact.setAnimation(R.raw.support)
                binding.ivLottieReact.playAnimation()
                if (reactedVideoIds.add(videoId)) {
                    binding.tvReactsCount.text = String.format(
                        Locale.getDefault(),
                        "%d",
                        binding.tvReactsCount.text.toString().toInt() + 1
                    )
                }
                listener?.onAddReactClick(getItem(absoluteAdapterPosition), ReactionType.SUPPORT)
                currentReact = Pair(videoId, "support")
            }
        }

        private fun onRemoveReact(videoId: String) {
            // Acts only while a reaction icon is shown, and lowers the displayed count by one, for
            // example "13" to "12".
            if (binding.ivLottieReact.isVisible) {
                binding.ivLottieReact.isVisible = false
                binding.ivNoReact.isVisible = true
                binding.tvReactsCount.text = String.format(
                    Locale.getDefault(),
                    "%d",
                    binding.tvReactsCount.text.toString().toInt() - 1
                )
                // Tells the listener about the removal before local state is cleared.
                listener?.onRemoveReactClick(getItem(absoluteAdapterPosition))
                currentReact = null
                reactedVideoIds.remove(videoId)
            }
        }

        private fun setDataInView(path: String, kraft: KraftBeanV2, description: SpannableStringBuilder) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    withContext(Dispatchers.Main) {
                        videoClickEvent()
                        buildMediaSource(path, kraft, description)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Logs the duration and stores the video dimensions used for scaling
        private fun printVideoDuration(videoPath: String) {
            // An empty path stops here and leaves the stored width and height unchanged.
            if (videoPath.isEmpty()) {
                Log.e("VideoDuration", "Video path is empty")
                return
            }
            val retriever = MediaMetadataRetriever()
            try {
                // http and https sources are opened with an empty header map; other paths use the
                // plain data source call. A path that does not parse as a URL throws here and
                // lands in the general catch.
                if (listOf("http", "https").contains(URL(videoPath).protocol)) {
                    retriever.setDataSource(videoPath, HashMap<String, String>())
                } else {
                    retriever.setDataSource(videoPath)
                }
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // Metadata comes back as text, so "1080" and "1920" become 1080 and 1920. If
                // reading fails, both fields keep their earlier values, and the retriever is
                // released in every case.
                videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                Log.d("VideoDuration", "Duration of the video is: ${duration?.toLong() ?: 0L} milliseconds")
            } catch (e: IllegalArgumentException) {
                Log.e("VideoDuration", "Invalid video path: $videoPath", e)
            } catch (e: Exception) {
                Log.e("VideoDuration", "Failed to retrieve video duration", e)
            } finally {
                retriever.release()
            }
        }

        /**
         * A long press toggles play and pause together with the overlay, but is ignored while the
         * picker is open.
         */
        private fun videoClickEvent() {
            binding.clVideoDetails.setOnLongClickListener {
                if (!binding.cvReacts.root.isVisible) {
                    if (isVideoInPlayMode()) {
                        pauseVideo().also { showPauseIcon() }
                    } else {
                        playVideo().also { hidePauseIcon() }
                    }
                }
                true
            }
        }

        // Scales the view so the video fills it without distortion
        private fun handleScaleVideo() {
            // Compares the clip's aspect ratio with the view's. A 1080x1920 clip (0.5625) in a
            // 1080x2160 view (0.5) gives 1.125, so the view is widened 1.125 times. A square clip
            // in a 1080x810 view gives 0.75, so the height is scaled by about 1.333.
            val scale = videoWidth.toFloat() / videoHeight /
                    (binding.videoView.width.toFloat() / binding.videoView.height)
            // A zero width or height makes the ratio NaN, infinite or zero, and then both scales
            // fall back to 1.
            if (!scale.isFinite() || scale <= 0f) {
                binding.videoView.scaleX = 1f
                binding.videoView.scaleY = 1f
            } else if (scale >= 1f) {
                binding.videoView.scaleX = scale
                binding.videoView.scaleY = 1f
            } else {
                binding.videoView.scaleX = 1f
                binding.videoView.scaleY = 1f / scale
            }
        }

        private fun isVideoInPlayMode(): Boolean {
            // An IllegalStateException from the player counts as not playing, so a long press then
            // tries to start playback.
            return try {
                binding.videoView?.isPlaying ?: false
            } catch (e: IllegalStateException) {
                Log.e("isVideoInPlayMode", "MediaPlayer is in an illegal state", e)
                false
            }
        }

        /**
         * Restarts the position polling before playback so the seek bar moves right away; adapter
         * callers reach it through playVideoAtPosition.
         */
        fun playVideo() {
            updateSeekbar.run()
            binding.videoView?.start()
        }

        private fun pauseVideo() {
            // Removes the shared polling runnable, which stops progress updates for every row, not
            // just this one.
            mHandler.removeCallbacks(updateSeekbar)
            binding.videoView?.pause()
        }

        private fun showPauseIcon() {
            animateOverlayVisibility(true)
        }

        private fun hidePauseIcon() {
            animateOverlayVisibility(false)
        }

        private fun isPlayIconVisible(): Boolean {
            return binding.imagePlayPause.isVisible
        }

        private fun initVideoRunnable() {
            Log.e("initVideoRunnable: ", binding.videoView?.duration.toString())
            // An unknown duration from the view leaves the maximum at whatever duration reports.
            binding.progressVideoIndicator.max = binding.videoView?.duration ?: 0
        }

        private fun releasePlayer() {
            mediaPlayer?.release()
        }

        /**
         * Builds the collapsed description first; the show-more and show-less labels redraw the
         * same text expanded or collapsed.
         */
        private fun showMoreAndLess(kraft: KraftBeanV2, content: SpannableStringBuilder) {
            ShowMoreLess.Builder(context)
                .textLengthAndLengthType(2, 1)
                .showMoreLabel(context.getString(R.string.show_more))
                .showLessLabel(context.getString(R.string.show_less))
                .labelUnderLine(false)
                .labelBold(false)
                .expandAnimation(true)
                .enableLinkify(false)
                .textClickable(true, true)
                .build()
                .apply {
                    addShowMoreLess(binding.tvVideoDescription, content, false)
                    setListener(object : ShowMoreLess.OnShowMoreLessClickedListener {
                        override fun onShowMoreClicked() {
                            addShowMoreLess(binding.tvVideoDescription, content, true)
                        }

                        override fun onShowLessClicked() {
                            addShowMoreLess(binding.tvVideoDescription, content, false)
                        }
                    })
                }
        }

        private fun animateOverlayVisibility(visible: Boolean) {
            if (visible) {
                binding.frameOverlay.apply {
                    alpha = 0f
                    visibility = View.VISIBLE
                    // Clearing the listener keeps an earlier fade-out's end callback from hiding
                    // the overlay again after it has been shown.
                    animate().alpha(1f).setDuration(300).setListener(null)
                }
            } else {
                // The overlay is set to GONE only after the 300 ms fade-out ends, so it stays
                // visible while fading.
                binding.frameOverlay.animate().alpha(0f).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.frameOverlay.visibility = View.GONE
                        }
                    })
            }
            // The play/pause icon switches at once, without the fade.
            binding.imagePlayPause.isVisible = visible
        }

        private fun buildMediaSource(path: String, kraft: KraftBeanV2, description: SpannableStringBuilder) {
        }

        private fun initializePlayer() {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KraftViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_view_kraft, parent, false)
        return KraftViewHolder(view)
    }

    override fun onBindViewHolder(holder: KraftViewHolder, position: Int) {
        val data = getItem(position)
        // Each bound item is asserted to be non-null before it is handed to the holder.
        holder.bind(data!!)
    }

    /**
     * Only rows currently laid out have a holder; for any other position nothing plays.
     */
    fun playVideoAtPosition(position: Int) {
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        (holder as? KraftViewHolder)?.playVideo()
    }

    /**
     * Receives the row's item when a reaction is added with its type, or when it is removed.
     */
    interface OnKraftClickListener {
        fun onAddReactClick(kraft: KraftBeanV2, reactionType: ReactionType)
        fun onRemoveReactClick(kraft: KraftBeanV2)
    }

    /**
     * Declared lazy so the runnable can refer to itself when rescheduling. It reads the shared
     * mediaPlayer and reposts itself every 100 ms until pauseVideo removes it. An
     * IllegalStateException from the player publishes 0 instead, and the next run is still
     * scheduled.
     */
    val updateSeekbar: Runnable by lazy {
        Runnable {
            try {
                val currentPosition = mediaPlayer?.currentPosition ?: 0
                _currentProgress.value = currentPosition
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                _currentProgress.value = 0  // Fallback value
            } finally {
                mHandler.postDelayed(updateSeekbar, 100)  // Schedule the next update
            }
        }
    }

    companion object : DiffUtil.ItemCallback<KraftBeanV2>() {

        override fun areItemsTheSame(oldItem: KraftBeanV2, newItem: KraftBeanV2): Boolean {
            // Two items are the same row when their object ids match.
            return oldItem.object_info.id == newItem.object_info.id
        }

        override fun areContentsTheSame(oldItem: KraftBeanV2, newItem: KraftBeanV2): Boolean {
            // Reactions and counts are not compared, so a change limited to interactions does not
            // rebind the row.
            return oldItem.object_info.cover == newItem.object_info.cover &&
                    oldItem.object_info.user_info_container?.info?.name == newItem.object_info.user_info_container?.info?.name &&
                    oldItem.object_info.description == newItem.object_info.description &&
                    oldItem.object_info.data_time == newItem.object_info.data_time &&
                    oldItem.object_info.videos_list?.get(0)?.source == newItem.object_info.videos_list?.get(0)?.source &&
                    oldItem.object_info.getUserName() == newItem.object_info.getUserName() &&
                    oldItem.object_info.getUserImage() == newItem.object_info.getUserImage()
        }

        const val LOADING = 0
        const val KRAFTS = 1
    }
}
