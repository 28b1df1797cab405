/*
 * Shows a picked video, lets the user choose a trim window of up to 60 seconds and a cover frame,
 * and exports the trimmed clip with Mp4Composer. Setup resolves the file path on a background
 * thread. It then runs on the UI thread: it reads the durations, prepares ExoPlayer, loads eight
 * frame thumbnails through Glide and sets up two seekbars. One is a range bar for the trim window.
 * The other is a read-only position bar, moved by a one-second handler loop that pauses playback
 * once it passes the range end. Trim bounds, durations, the selected cover and speed live in the
 * shared presenter, which the range listener, the polling loop and the export all read.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.edf.composer.FillMode
import com.edf.composer.Rotation
import com.edf.composer.composer.Mp4Composer
import com.edf.composer.filter.GlFilter
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.classes.utils.TrimmerUtils
import com.solsatia.krafttopia.classes.views.CrystalRangeSeekbar
import com.solsatia.krafttopia.classes.views.CrystalSeekbar
import com.solsatia.krafttopia.databinding.FragmentTrimKraftBinding
import com.solsatia.krafttopia.ui.base.BaseFragment
import com.solsatia.krafttopia.ui.dialogs.DeleteReviewDialog
import com.github.dhaval2404.imagepicker.util.FileUriUtils
import com.google.android.material.card.MaterialCardView

import java.io.File
import java.util.concurrent.Executors

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Takes the video to trim as a constructor argument. Trim bounds and durations kept here and in
 * the presenter are whole seconds, scaled by 1000 to milliseconds only at seekTo and at the export
 * trim.
 */
class TrimKraftFragment(private val videoUri: Uri) : BaseFragment() {

    // Constants
    companion object {
        /**
         * Polling period in milliseconds for the position loop, so the position bar and the
         * range-end check move in one-second steps.
         */
        private const val SEEKBAR_UPDATE_INTERVAL = 1000L
        /**
         * Must match the eight image views and eight cards built in
         * initializeDataInViewVideoController, since thumbnail times and card seeks divide the
         * duration by it.
         */
        private const val THUMBNAIL_COUNT = 8
        /**
         * Longest selectable trim window in seconds; longer videos start with the range 0 to 60.
         */
        private const val MAX_DURATION = 60L
        /**
         * Smallest distance in seconds between the two range thumbs, passed to the range bar
         * through presenter.minFromGap.
         */
        private const val MIN_GAP = 15L
        private const val ANIMATION_DURATION = 300L
    }

    // View Binding & Presenter
    internal lateinit var binding: FragmentTrimKraftBinding
    internal val presenter: TrimKraftPresenter by lazy { TrimKraftPresenter() }

    internal val progressFlow = MutableStateFlow(0)

    /**
     * Gates onBackPressed; switched through enableBackPress and disableBackPress.
     */
    private var isBackPressEnabled = true

    // Video Player
    internal var videoPlayer: ExoPlayer? = null
    /**
     * Used only inside buildMediaSource to read the duration and released there; being lateinit,
     * reading it before that call throws.
     */
    internal lateinit var mediaPlayer: MediaPlayer
    private var filePath: Uri? = null
    /**
     * Null until the player first reaches READY or ENDED; onVideoClicked depends on it being set.
     */
    private var isVideoEnded: Boolean? = null
    /**
     * Starts false, is flipped once during setup by checkIsCoverAdded and reset to false in
     * onResume; while true the range bar is shown and card taps are ignored.
     */
    private var isCoverAdded = false

    // Seekbar Controllers
    private lateinit var seekbarController: CrystalSeekbar
    private lateinit var rangeSeekbar: CrystalRangeSeekbar

    /**
     * Created lazily on the looper of the first thread that touches it; every shown caller runs on
     * the main thread, so the polling loop runs there.
     */
    private val seekHandler: Handler by lazy { Handler(Looper.myLooper()!!) }
    /**
     * One tick of the position loop: publishes the player position in whole seconds, moves the
     * read-only position bar, and pauses once playback passes the trim end. Example: with
     * lastMaxValue 60, a position of 61,200 ms gives currentDuration 61, which is above 60, so
     * playWhenReady becomes false.
     */
    private val updateSeekbar: Runnable by lazy {
        Runnable {
            try {
                val newPosition = videoPlayer!!.currentPosition
                Log.e("aloalao: ",newPosition.toString() +" "+ (videoPlayer!!.currentPosition / 1000) +" "+ presenter.lastMaxValue)

                presenter.currentDuration = videoPlayer!!.currentPosition.div(1000)

                // The early return still runs the finally block, so the loop keeps rescheduling
                // while paused and stops only through stopTrimmerSeekbarHandler.
                if (!videoPlayer!!.playWhenReady) {
                    return@Runnable
                }


                if (presenter.currentDuration <= presenter.lastMaxValue) {
                    seekbarController.setMinStartValue(
                        presenter.currentDuration
                    )
                        ?.apply()
                } else {
                    videoPlayer!!.playWhenReady = false
                }
            } finally {
                // Reposting in finally keeps the loop alive even when a tick throws.
                seekHandler.postDelayed(this.updateSeekbar, SEEKBAR_UPDATE_INTERVAL)
            }
        }
    }

    // Export
    private var mComposer: Mp4Composer? = null
    private lateinit var cacheDirectory: File
    private lateinit var cacheFile: File
    internal lateinit var storageDir: File
    internal lateinit var outputPath: String
    internal lateinit var compressOutputPath: String
    private var deleteReviewDialog: DeleteReviewDialog? = null

    // Trimmer Data
    private var fileName: String? = null
    private var time: Long = 0
    private var lastMinValue: Long = 0
    private var lastMaxValue: Long = 0
    private var hidePlayerSeek = false

    // Image Views
    internal lateinit var imageViews: Array<ImageView>
    private lateinit var cardViewList: Array<MaterialCardView>
    private val cardPositions = mutableMapOf<MaterialCardView, Int>()

    /**
     * Returns whatever the view currently shows, which is null for a thumbnail Glide has not
     * loaded yet.
     */
    fun imageViewToDrawable(imageView: ImageView): Drawable? {
        return imageView.drawable
    }


    override fun onCreateFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must exist before init, since every setup step reads views through it.
        binding = FragmentTrimKraftBinding.inflate(inflater!!, container, false)
        init()
        return binding.root
    }

    /**
     * Order matters: the player is built before setDataInView, whose UI-thread block calls
     * buildMediaSource, and the frame size is read before calculateOriginalAspect uses it.
     * setDataInView posts its UI work to the main thread from a background thread, so that work
     * runs only after init returns, by which point initSeekBar has assigned both seekbars.
     */
    private fun init() {

        initObservers()
        loadingState()
        initVideoPlayer()
        setDataInView()
        initSeekBar()
        loadFrameAtTime()
        calculateOriginalAspect()
    }

    override fun onBackPressed(view: View) {
        if (isBackPressEnabled)
            onBackPressHandle()
    }
    /**
     * Speed state is collected only while the view is RESUMED; collection is cancelled when it
     * leaves that state and restarted on return.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectSpeedState()
            }
        }
    }


    /**
     * Replaces only the speed in the current playback parameters, keeping the pitch, and does
     * nothing before the player exists.
     */
    internal fun setExoPlayerSpeed(speed: Float) {
        videoPlayer?.let {
            val param = it.playbackParameters.withSpeed(speed)
            it.playbackParameters = param
        }
    }

    /**
     * Called once from setup; because it toggles, the false starting flag becomes true, showing
     * the range bar and clearing card strokes.
     */
    private fun checkIsCoverAdded() {
        onAddCoverClick()
    }

    private fun setClickListener() {
        binding.apply {
            fabBack.setOnClickListener { backPressed() }
            btnNext.setOnClickListener { exportVideo() }
            btnAddCover.setOnClickListener { onAddCoverClick() }

            // Every thumbnail card routes to onCardClick, which resolves its index through
            // cardPositions.
            cardViewList.forEach { it.setOnClickListener { view -> onCardClick(view) } }

            // Toggles the speed menu; picking a speed in onSpeedClick also hides it.
            cardSpeedNum.setOnClickListener {
                if (cardSpeedFactors.visibility == View.VISIBLE) {
                    cardSpeedFactors.visibility = View.GONE
                } else {
                    cardSpeedFactors.visibility = View.VISIBLE
                }
            }

            // The float is an index into SpeedEnum.entries, not a speed factor: 0f picks the first
            // entry, 3f the fourth.
            cardSpeed1x.setOnClickListener { onSpeedClick(0f, cardSpeed1x) }
            cardSpeed2x.setOnClickListener { onSpeedClick(1f, cardSpeed2x) }
            cardSpeed3x.setOnClickListener { onSpeedClick(2f, cardSpeed3x) }
            cardSpeed4x.setOnClickListener { onSpeedClick(3f, cardSpeed4x) }
        }
    }


    private fun onSpeedClick(seekPos: Float, selectedCard: MaterialCardView) {
        // seekPos is truncated to an Int index; an index past the enum's entries throws
        // IndexOutOfBoundsException.
        val speed = SpeedEnum.entries[seekPos.toInt()]




        Log.e("onSpeedClick: ", speed.toString() )

        // The presenter receives the index, the resolved live speed is kept in the speed field,
        // and the label shows the entry's factor text.
        presenter.onEvent(SpeedEvent.UpdateSpeed(seekPos.toInt()))

        this.speed = speed.liveSpeed
        binding.cardSpeedFactors.visibility = View.GONE
        binding.txtSpeedNum.text = speed.speedFactor


        // Clearing all four cards first leaves only the selected one highlighted. Each speed
        // card's first child is cast to TextView, so a different layout would throw
        // ClassCastException.
        resetSpeedCardStyles()
        selectedCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        (selectedCard.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    private fun resetSpeedCardStyles() {
        arrayOf( binding.cardSpeed1x, binding.cardSpeed2x, binding.cardSpeed3x, binding.cardSpeed4x).forEach {
            it.setCardBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            (it.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
    }



    /**
     * Toggles between trim mode, where the flag is true and the range bar is shown, and the other
     * mode, where the range bar is hidden, playback pauses and the overlay appears so a cover card
     * can be picked.
     */
    private fun onAddCoverClick() {
        isCoverAdded = !isCoverAdded
        binding.btnAddCover.text = getString(if (isCoverAdded) R.string.add_cover else R.string.trim_video)
        rangeSeekbar.visibility = if (isCoverAdded) View.VISIBLE else View.GONE

        updateCardColors()

        if (!isCoverAdded) {
            // videoPlayer is dereferenced with !!, so this path expects initVideoPlayer to have
            // built the player.
            videoPlayer!!.pause()
            animateOverlayVisibility(true)
        }
        Log.e("onAddCoverClick: ", isCoverAdded.toString()  )

    }

    private fun onCardClick(card: View) {
        // Card taps are ignored in trim mode, that is while isCoverAdded is true.
        if (!isCoverAdded) {
            resetCardColors()
            (card as MaterialCardView).setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

            val thumbnailPosition = getCardPosition(card)
            // Moves the position bar to the time the card's thumbnail was taken from. Example: a
            // total of 80 s gives a 10 s step, so the third card, index 2, lands at 30 s; with
            // integer division a 20 s video gives 2 s steps.
            seekbarController.setMinStartValue((thumbnailPosition + 1) * (presenter.totalDuration / THUMBNAIL_COUNT)).apply()


            Log.e("onCardClick: ", thumbnailPosition.toString()  )

            // Stores the index and image view so updateCardColors can reselect the cover after a
            // mode switch.
            presenter.selectedCardPosition  = thumbnailPosition.toLong()
            val cardNumber = thumbnailPosition / 3
            presenter.selectedCardImage = imageViews[thumbnailPosition]
        }
    }

    private fun resetCardColors() {
        cardViewList.forEach { it.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.white)) }
    }

    /**
     * In trim mode every stroke is transparent; otherwise the selected card gets the primary color
     * and the rest white. It also refreshes selectedCardImage from the stored index, which needs
     * imageViews to be assigned.
     */
    private fun updateCardColors() {
        val strokeColor = if (isCoverAdded) R.color.transparent else R.color.white
        val selectedPos = presenter.selectedCardPosition.toInt()
        presenter.selectedCardImage = imageViews[selectedPos]

        cardViewList.forEach { card ->
            val position = getCardPosition(card)
            card.setStrokeColor(
                if (position == selectedPos && !isCoverAdded) {
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(requireContext(), strokeColor)
                }
            )
        }
    }

    /**
     * Cards missing from the map fall back to index 0.
     */
    private fun getCardPosition(card: MaterialCardView): Int = cardPositions[card] ?: 0

    private fun backPressed() {
        // The dialog is built once and reused until dismissed; confirming it pops this fragment.
        if (deleteReviewDialog == null) {
            deleteReviewDialog = DeleteReviewDialog(requireContext()) {
                popFragment()
            }
        }
        deleteReviewDialog?.setTextTile(getString(R.string.are_you_sure_you_want_to_back_out_this_step))
        // Dropping the reference on dismiss makes the next back press build a fresh dialog.
        deleteReviewDialog?.setDismissListener { deleteReviewDialog = null }
        deleteReviewDialog?.show()
    }

    /**
     * Playback pauses while the confirmation is shown; if the user cancels, it stays paused.
     */
    private fun onBackPressHandle() {
        backPressed()
        videoPlayer?.pause()
    }

    private fun setDataInView() {
        try {
            // Resolves the real file path off the main thread, then runs the remaining setup on
            // the UI thread. An exception in either part is printed and the rest of that part
            // skipped; if the path lookup fails, the progress bar stays visible.
            var task = Runnable {
                try {
                    filePath = Uri.parse(FileUriUtils.getRealPath(requireContext(), videoUri))



                    requireActivity().runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        // totalDuration is treated as whole seconds by every later step, which
                        // compares it with MAX_DURATION and divides it by THUMBNAIL_COUNT.
                        presenter.totalDuration = TrimmerUtils.getDuration(requireActivity(), filePath)
                        binding.imagePlayPause.setOnClickListener { onVideoClicked() }
                        binding.playerView.videoSurfaceView!!.setOnClickListener { onVideoClicked() }


                        // Order within this block: initTrimData sets the gap that setUpSeekBar
                        // passes to the range bar, the view arrays are built before loadThumbnails
                        // and setClickListener use them, and loadThumbnails sets the selected
                        // index to 0 before checkIsCoverAdded reads it.
                        initTrimData()
                        buildMediaSource()

                        initializeDataInViewVideoController()
                        loadThumbnails()

                        setUpSeekBar()
                        checkIsCoverAdded()
                        setClickListener()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val exec = Executors.newSingleThreadExecutor()
            exec.execute(task)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Converts seconds to the player's milliseconds; 12 becomes 12,000.
     */
    private fun seekTo(sec: Long) {
        videoPlayer?.seekTo(sec * 1000)
    }

    private fun initSeekBar() {
        seekbarController = binding.seekbarController
        rangeSeekbar = binding.rangeSeekBar
    }

    /**
     * Handles taps on the video and the play icon. After the clip ended it restarts from the trim
     * start; otherwise a position already past the trim end is rewound first, then play state
     * toggles and the polling loop follows it. Until the player first reaches READY, isVideoEnded
     * is null, the !! throws and the catch makes the tap a no-op.
     */
    private fun onVideoClicked() {
        try {
            if (isVideoEnded!!) {
                seekTo(presenter.lastMinValue)
                videoPlayer!!.playWhenReady = true
                animateOverlayVisibility(false)
                return
            }

            // Example: trim end 30 and current second 31 give 1, so playback restarts at the trim
            // start instead of being paused again by the next tick.
            if (presenter.currentDuration - presenter.lastMaxValue > 0)
                seekTo(presenter.lastMinValue)

            videoPlayer!!.playWhenReady = !videoPlayer!!.playWhenReady
            if (!videoPlayer!!.playWhenReady) {
                stopTrimmerSeekbarHandler()
            } else {
                startTrimmerSeekbarHandler()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildMediaSource() {
        try {
            val factory: DataSource.Factory = DefaultDataSource.Factory(requireContext())
            val source1 = MediaItem.fromUri(filePath!!)

            videoPlayer!!.setMediaItem(source1)

            try {
                // MediaPlayer serves only to read the duration in milliseconds and is released at
                // once. If creation fails, the exception is caught and player setup continues with
                // the earlier durations.
                mediaPlayer = MediaPlayer.create(requireContext(), filePath)
                // setUpSeekBar, which runs after this, overwrites originalDuration with a value in
                // seconds; updatedDuration keeps the millisecond figure.
                presenter.originalDuration = mediaPlayer.duration
                presenter.updatedDuration = mediaPlayer.duration
                mediaPlayer.pause()
                mediaPlayer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The presenter's current speed is applied before prepare so playback starts at it.
            setExoPlayerSpeed(presenter.liveSpeed)

            videoPlayer!!.prepare()
            // Playback starts as soon as the player is ready.
            videoPlayer!!.playWhenReady = true


            videoPlayer!!.addListener(object : Player.Listener {
                // The overlay shows whenever playback is paused, and the position bar is visible
                // only while playing.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    Log.e("onPlayWhenReadyChanged: ", playWhenReady.toString() )
                    animateOverlayVisibility(!playWhenReady)
                    seekbarController.visibility = if (playWhenReady) View.VISIBLE else View.GONE
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING, Player.STATE_IDLE -> {
                            seekbarController.visibility = View.GONE
                        }

                        // Each READY clears the ended flag and starts the polling loop.
                        Player.STATE_READY -> {
                            isVideoEnded = false
                            startTrimmerSeekbarHandler()
                            seekbarController.visibility =
                                if (videoPlayer!!.playWhenReady) View.VISIBLE else View.GONE
                        }

                        // At the end the loop stops and the flag makes the next tap restart from
                        // the trim start.
                        Player.STATE_ENDED -> {
                            animateOverlayVisibility(true)
                            stopTrimmerSeekbarHandler()
                            isVideoEnded = true
                        }
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initVideoPlayer() {
        try {
            videoPlayer = ExoPlayer.Builder(requireContext()).build()
            binding.playerView.player = videoPlayer

            val attributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()

            // Passing true lets ExoPlayer request and handle audio focus itself.
            videoPlayer?.setAudioAttributes(attributes, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeDataInViewVideoController() {
        // The order of both arrays defines card indices, which must line up so card i shows
        // thumbnail i.
        imageViews = arrayOf(
            requireView().findViewById(R.id.image_one),
            requireView().findViewById(R.id.image_two),
            requireView().findViewById(R.id.image_three),
            requireView().findViewById(R.id.image_four),
            requireView().findViewById(R.id.image_five),
            requireView().findViewById(R.id.image_six),
            requireView().findViewById(R.id.image_seven),
            requireView().findViewById(R.id.image_eight)
        )

        cardViewList = arrayOf(
            requireView().findViewById(R.id.card_image_one),
            requireView().findViewById(R.id.card_image_two),
            requireView().findViewById(R.id.card_image_three),
            requireView().findViewById(R.id.card_image_four),
            requireView().findViewById(R.id.card_image_five),
            requireView().findViewById(R.id.card_image_six),
            requireView().findViewById(R.id.card_image_seven),
            requireView().findViewById(R.id.card_image_eight)
        )

        cardViewList.forEachIndexed { index, card -> cardPositions[card] = index }
    }

    private fun loadThumbnails() {
        try {
            // Thumbnails sample evenly spaced times ending at the full duration. Example: a 40 s
            // video gives a 5 s step, so the frames come from 5, 10 up to 40 s; Glide's frame
            // option takes microseconds, hence the 1,000,000 factor.
            val diff = presenter.totalDuration / THUMBNAIL_COUNT
            val file = File(filePath.toString())

            imageViews.forEachIndexed { index, imageView ->
                val time = (index + 1) * diff * 1_000_000
                Glide.with(this).load(file)
                    .apply(RequestOptions().frame(time))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView)
            }

            // The first card is the default cover.
            presenter.selectedCardImage = imageViews[0]
            presenter.selectedCardPosition = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caps the first trim window at MAX_DURATION and sets labels, presenter bounds and both bars
     * from totalDuration. Example: a 90 s video starts with range 0 to 60 and a 60 s total label;
     * a 40 s video starts at 0 to 40.
     */
    private fun setUpSeekBar() {
        rangeSeekbar.visibility = View.VISIBLE
        binding.txtStartDuration.visibility = View.VISIBLE
        binding.txtEndDuration.visibility = View.VISIBLE

        lastMaxValue = if (presenter.totalDuration > MAX_DURATION) MAX_DURATION else presenter.totalDuration
        presenter.lastMaxValue =lastMaxValue

        presenter.lastMinValue = 0
        Log.e("setUpSeekBar: ",lastMaxValue.toString()+" "+presenter.originalDuration.toString()+" "+
                presenter.totalDuration+" "+presenter.lastMaxValue)
        binding.txtEndDuration.text = TrimmerUtils.formatSeconds(lastMaxValue)
        binding.txtTotalDuration.text = if (presenter.totalDuration < MAX_DURATION)  TrimmerUtils.formatSeconds(presenter.lastMaxValue - presenter.lastMinValue) else TrimmerUtils.formatSeconds(MAX_DURATION)
        // originalDuration now holds the window length in seconds, replacing the millisecond value
        // from buildMediaSource.
        presenter.originalDuration = if (presenter.totalDuration < MAX_DURATION) (presenter.lastMaxValue - presenter.lastMinValue).toInt() else MAX_DURATION.toInt()

        seekbarController.setMaxValue(presenter.totalDuration).apply()
        rangeSeekbar.setMaxValue(presenter.totalDuration)?.apply()
        rangeSeekbar.setMaxStartValue(presenter.totalDuration)?.apply()
        rangeSeekbar.setMaxStartValue(if (presenter.totalDuration > MAX_DURATION) MAX_DURATION.toFloat() else presenter.totalDuration.toFloat())
        rangeSeekbar.setGap(presenter.minFromGap)?.apply()

        if (presenter.totalDuration > MAX_DURATION) {
           presenter.lastMaxValue = MAX_DURATION
        } else {
            presenter.lastMaxValue = presenter.totalDuration
        }

        // When the user releases a thumb, playback pauses and the position bar returns.
        rangeSeekbar.setOnRangeSeekbarFinalValueListener { _, _ ->
            videoPlayer!!.playWhenReady = false
            seekbarController.visibility = View.VISIBLE
        }

        // Live drag handler: seeks only when the start thumb moved, hides the position bar, resets
        // speed to the first entry and stores the new window. Both values are cast to Long, so the
        // bar must report Long values or the cast throws.
        rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            val min = minValue as Long
            val max = maxValue as Long

            if (presenter.lastMinValue != min) seekTo(minValue.toLong())
            if (seekbarController.visibility == View.VISIBLE) seekbarController.visibility = View.INVISIBLE
            onSpeedClick(0f, binding.cardSpeed1x)
            presenter.lastMinValue = min
            presenter.lastMaxValue = max

           // Example: a range of 10 to 45 gives originalDuration and time of 35, and the total
           // label shows 35 seconds.
           presenter.originalDuration = (max - min).toInt()

            binding.txtStartDuration.text = TrimmerUtils.formatSeconds(minValue.toLong())
            binding.txtEndDuration.text = TrimmerUtils.formatSeconds(maxValue.toLong())
            binding.txtTotalDuration.text = TrimmerUtils.formatSeconds(max - min)
            time = max-min
        }

        // The position bar only reflects playback; it is moved by the polling loop and by card
        // taps, not by dragging.
        seekbarController.setSeekBarTouchEnabled(false)
    }


    private fun loadingState(){
        // Bound to the view's lifecycle; collection restarts each time the view reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                // A fresh collector wrapping this fragment is created on every restart.
                TrimKraftLoadingStateCollector(this@TrimKraftFragment).collectProgress()
            }
        }
    }


    /**
     * Builds the export inside the view's lifecycle scope; the encoding runs through Mp4Composer,
     * whose events go to ExportVideoListener.
     */
    private fun exportVideo() {
        viewLifecycleOwner.lifecycleScope.launch {
            cacheDirectory = requireContext().cacheDir
            cacheFile = File(cacheDirectory, "cached")

            // mkdirs creates the cached directory on the first export; later exports reuse it and
            // the same output path.
            if(!cacheFile.exists())
                cacheFile.mkdirs()


            // The source is shared as a content URI through the app's FileProvider, whose
            // authority is the package name plus .provider; a null real path fails at the !!.
            val videoContentUri = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().packageName + ".provider",
                File(FileUriUtils.getRealPath(requireContext(), videoUri)!!)
            )

            Log.e("exportVideo: ", videoPlayer?.videoFormat?.width.toString()+" "+videoPlayer?.videoFormat?.height+twidth+"   "+theight )


            outputPath = "$cacheFile/trimmed1.mp4"
            storageDir = requireContext().getExternalFilesDir("$cacheFile")!!


            // Re-encodes at 9 Mbps with no scaling or rotation, keeping only the trim window; the
            // bounds are seconds times 1000, the scale seekTo uses. Example: a range of 10 to 45
            // yields 10,000 to 45,000.
            mComposer = Mp4Composer(videoContentUri, outputPath, requireContext())
                .fillMode(FillMode.NOSCALE)
                .rotation(Rotation.NORMAL)
                .videoBitrate(9000000)
                .filter(GlFilter())
                .trim(presenter.lastMinValue*1000, presenter.lastMaxValue*1000)
                .listener(ExportVideoListener(this@TrimKraftFragment))
                .start()


        }


    }

    /**
     * Logs the size of the file at compressOutputPath in whole MB and KB; compressOutputPath must
     * be assigned first or the lateinit read throws. Example: 5,500,000 bytes logs 5 MB (5371 KB).
     */
    internal fun calculateVideoSize(){
        val file = File(compressOutputPath);
        if(file.exists()) {
            Log.e(
                "Video Size",
                "Size: ${file.length() / (1024*1024)} MB (${file.length() / 1024} KB) $compressOutputPath"
            )
        }
    }
    /**
     * Removes the export output; cacheFile is assigned only in exportVideo, so calling this
     * earlier throws.
     */
    private fun deleteTempFiles() {
        val file = File("$cacheFile/trimmed1.mp4")

        if (file.exists())
            file.delete()

    }

    private fun initTrimData() {
        try {
            presenter.minFromGap = MIN_GAP // Min 15 seconds crop (Min Range Gap)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Fading in starts from alpha 0, and setListener(null) removes a pending fade-out listener so
     * it cannot hide the overlay after this show. The play icon switches at once without
     * animation.
     */
    private fun animateOverlayVisibility(visible: Boolean) {
        if (visible) {
            binding.frameOverlay.apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
            }
        } else {
            binding.frameOverlay.animate()
                .alpha(0f)
                .setDuration(ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Hiding the view only after the fade keeps the fade visible and stops the
                        // hidden overlay from taking taps.
                        binding.frameOverlay.visibility = View.GONE
                    }
                })
        }
        binding.imagePlayPause.visibility = if (visible) View.VISIBLE else View.GONE
    }



    /**
     * Runs one tick at once; that tick schedules the following ones.
     */
    fun startTrimmerSeekbarHandler() {
        updateSeekbar.run()
    }

    /**
     * Removes every pending tick, ending the loop until the next start.
     */
    internal fun stopTrimmerSeekbarHandler() {
        seekHandler.removeCallbacks(updateSeekbar)
    }


    override fun onPause() {
        super.onPause()
        // Pausing here stops sound when the screen leaves the foreground; playback does not resume
        // by itself.
        videoPlayer?.pause()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter state and the player are released together with the view.
        presenter.clear()
        videoPlayer?.release()

    }

    override fun onDestroy() {
        super.onDestroy()

        // Without this the ticks would keep reposting themselves after the fragment is gone.
        stopTrimmerSeekbarHandler()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground sets the flag back to false, the state in which card taps
        // are accepted, though the views are not refreshed here.
        isCoverAdded = false
    }

    internal fun enableBackPress() {
        isBackPressEnabled = true
    }

    internal fun disableBackPress() {
        isBackPressEnabled = false
    }


    /**
     * Derives a target export size with height fixed at 720 and width following the source aspect
     * ratio.
     */
    private fun calculateOriginalAspect() {
        calculateTargetWidthOri(widthSrc, heightSrc)
    }
    /**
     * Example: a 1920 by 1080 frame gives a ratio of 1.777..., so twidth is 1280. If no frame was
     * decoded both sizes are 0, the ratio is NaN and twidth becomes 0.
     */
    private fun calculateTargetWidthOri(width: Int, height: Int) {
        theight = 720
        val ori = width.toDouble() / height.toDouble()
        outRatio = ori


        twidth = (outRatio * 720.0).toInt()
    }

    /**
     * Keeps only the frame dimensions: it releases the retriever created with the field, opens the
     * video URI, takes a representative frame, records its width and height, then recycles the
     * bitmap and releases the retriever. A missing frame leaves both sizes at 0.
     */
    private fun loadFrameAtTime() {
        mediaMetadataRetriever.release()
        mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(requireContext(), videoUri)
        frameAtTime = mediaMetadataRetriever.frameAtTime
        widthSrc = frameAtTime?.width ?: 0
        heightSrc = frameAtTime?.height ?: 0
        frameAtTime?.recycle()
        mediaMetadataRetriever.release()
    }

    /**
     * Source width divided by height, written by calculateTargetWidthOri.
     */
    private var outRatio = 0.0

    /**
     * Target export height and width, both 720 until calculateTargetWidthOri runs.
     */
    var theight = 720
    var twidth = 720
    /**
     * Replaced by a fresh instance in loadFrameAtTime and released there after use.
     */
    var mediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * Holds the last decoded frame, which loadFrameAtTime recycles after reading its size.
     */
    var frameAtTime: Bitmap? = null
    var widthSrc = 0
    var heightSrc = 0
    var finalProgress = 0
    /**
     * Live playback speed of the last chosen SpeedEnum entry; 1.0 until a speed card is picked.
     */
    var speed: Float = 1.0f

}
