/*
 * Plays a video preview of path at speed speedLive. init builds an ExoPlayer and attaches it to
 * the player view, then setDataInView sets the media item on the UI thread, applies the speed and
 * starts playback once the player is ready. A MediaPlayer is also created for the same path and
 * kept paused. onDestroyView releases both players and clears binding, so the next view creation
 * inflates again and rebuilds the players. The remaining helpers format times and fade an overlay
 * in or out.
 */
package com.solsatia.krafttopia.ui.fragments.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.solsatia.krafttopia.databinding.FragmentPreviewVideoBinding
import com.solsatia.krafttopia.ui.base.BaseFragment
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class PreviewVideoFragment(val path: String, val speedLive: Float) : BaseFragment() {

    private var binding: FragmentPreviewVideoBinding? = null
    private var videoPlayer: ExoPlayer? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The handler is bound to the looper of the thread that creates the fragment. myLooper()!!
     * throws if that thread has no looper.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    override fun onCreateFragmentView(
        inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?
    ): View? {
        // Inflated once per view; the players are rebuilt whenever the view is recreated.
        if (binding == null) {
            binding = FragmentPreviewVideoBinding.inflate(inflater, parent, false)
            init()
        }
        return binding!!.root
    }

    private fun init() {
        initVideoPlayer()
        setDataInView()
    }

    private fun initVideo() {
    }

    private fun initVideoPlayer() {
        try {
            videoPlayer = ExoPlayer.Builder(requireContext()).build()
            binding!!.playerView.player = videoPlayer
            val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
            // Passing true makes ExoPlayer request and handle audio focus for media playback.
            videoPlayer?.setAudioAttributes(audioAttributes, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * The speed is set before prepare, and playWhenReady starts playback as soon as the media is
     * ready. If initVideoPlayer failed, videoPlayer is null and the !! calls throw.
     */
    private fun buildMediaSource() {
        val mediaItem = MediaItem.fromUri(Uri.parse(path))
        videoPlayer?.setMediaItem(mediaItem)
        // MediaPlayer.create returns null when it cannot open the URI, which is why the calls that
        // follow use ?. on it.
        mediaPlayer = MediaPlayer.create(requireContext(), Uri.parse(path))
        setExoPlayerSpeed(speedLive)
        mediaPlayer?.pause()

        videoPlayer!!.prepare()
        videoPlayer!!.playWhenReady = true
    }

    private fun setDataInView() {
        try {

            val executor = Executors.newSingleThreadExecutor()
            // The task immediately posts buildMediaSource back to the UI thread. requireActivity
            // throws if the fragment has been detached by then. shutdown lets the queued task
            // finish and then ends the thread.
            executor.execute {
                requireActivity().runOnUiThread {
                    buildMediaSource()
                }
            }
            executor.shutdown()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setVideoSpeed(value: Float) {
        mediaPlayer?.let { mp ->
            mp.playbackParams = mp.playbackParams.setSpeed(value)
        }
        // This starts the MediaPlayer after its speed is changed.
        mediaPlayer?.start()
    }

    private fun setExoPlayerSpeed(value: Float) {
        videoPlayer?.let { player ->
            val playbackParams = player.playbackParameters
            // withSpeed changes only the speed and keeps the current pitch.
            val newPlaybackParams = playbackParams.withSpeed(value)
            player.playbackParameters = newPlaybackParams
        }
    }

    private fun initVideoRunnable(mp: MediaPlayer) {
        // The seekbar range is the MediaPlayer duration in milliseconds.
        binding!!.seekbarVideo.max = mp.duration
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                try {
                    // The position is divided by speedLive. At 2.0x, a position of 10000 ms shows
                    // 00:00:05.
                    binding!!.tvCurrentVideoTime.text = getVideoDurationFormatted((mp.currentPosition / speedLive).toLong())
                    binding!!.seekbarVideo.progress = mp.currentPosition
                    // The first run comes after 800 ms. It then reposts itself with no delay, so
                    // it runs on every pass of the looper.
                    mHandler.postDelayed(this, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Because it does not repost in this branch, an exception ends the update
                    // loop.
                    binding!!.seekbarVideo.progress = 0
                }
            }
        }, 800)
    }

    /**
     * For example, 3725000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, so the result is
     * "01:02:05".
     */
    fun getVideoDurationFormatted(duration: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(duration)
        val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
        return String.format("%02d:%02d:%02d", hours, remainingMinutes, remainingSeconds)
    }

    private fun handleScaleVideo() {
    }


    private fun animateOverlayVisibility(show: Boolean) {
        if (show) {
            binding!!.frameOverlay.apply {
                // The alpha starts at 0 so the fade in starts from invisible. setListener(null)
                // drops any fade-out listener that would otherwise set GONE when this animation
                // ends.
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(300).setListener(null)
            }
        } else {
            binding!!.frameOverlay.animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding!!.frameOverlay.visibility = View.GONE
                    }
                })
        }
        // The play/pause icon switches at once and does not wait for the fade.
        binding!!.imagePlayPause.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        videoPlayer?.release()
        mediaPlayer = null
        videoPlayer = null
        // Clearing binding makes the next onCreateFragmentView inflate again and call init.
        binding = null
    }


}
