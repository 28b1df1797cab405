/*
 * Plays the selected video in a loop with no on-screen controls, shows its position in a progress
 * bar, and passes the video path and its length to the next screen. A Handler runs a poller every
 * 100 ms while the video plays. The prepared listener and the completion listener both start that
 * loop, and the completion listener also restarts playback from zero.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_filter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.solsatia.krafttopia.databinding.FragmentKraftFilterBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.add_kraft.AddKraftFragment;

public class KraftFilterFragment extends BaseFragment {

    private FragmentKraftFilterBinding binding;
    private Handler progressBarHandler = new Handler();
    private String selectedVideoPath;
    /**
     * Copies the current playback position, in milliseconds, into the progress bar and reposts
     * itself 100 ms later. Once the video is not playing it does not repost, so polling stops
     * until a listener posts it again.
     */
    private final Runnable progressPoller = new Runnable() {
        @Override
        public void run() {

            if (binding.videoViewer.isPlaying()) {
                binding.progressBar.setProgress(binding.videoViewer.getCurrentPosition());
                progressBarHandler.postDelayed(this, 100);
            }
        }
    };

    public KraftFilterFragment(String selectedVideoPath) {
        this.selectedVideoPath = selectedVideoPath;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept after the first inflation, so a recreated view reuses the same root
        // and the video setup and listeners run only once.
        if(binding==null){
            binding = FragmentKraftFilterBinding.inflate(inflater,container,false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        initObserves();
        initVideoViewer();

        binding.btnNext.setOnClickListener(this::onNextClick);

    }

    private void initVideoViewer() {

        new MediaController(getContext());
        binding.videoViewer.setVideoURI(Uri.parse(selectedVideoPath));
        // Passing null leaves the view without playback controls, so the progress bar is the only
        // position display.
        binding.videoViewer.setMediaController(null);
        binding.videoViewer.setOnPreparedListener(mediaPlayer -> {
            // The bar's max is the duration in milliseconds, matching the positions the poller
            // writes, so a 30,000 ms clip fills the bar at position 30,000.
            binding.progressBar.setMax(mediaPlayer.getDuration());
            binding.videoViewer.start();
            progressBarHandler.postDelayed(progressPoller, 100);
        });

        binding.videoViewer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.progressBar.setProgress(0);
                binding.videoViewer.seekTo(0);
                binding.videoViewer.start();
                // Removing any pending poller before reposting keeps a single polling chain alive
                // after each restart.
                progressBarHandler.removeCallbacks(progressPoller);
                progressBarHandler.postDelayed(progressPoller, 100);
            }
        });
    }

    /**
     * Integer division truncates, so a 12,750 ms clip is passed on as 12 seconds.
     */
    private void onNextClick(View view) {
        // VideoView reports milliseconds; AddKraftFragment takes whole seconds, like the trim path.
        pushFragment(new AddKraftFragment(selectedVideoPath,binding.videoViewer.getDuration() / 1000));
    }


    private void initObserves() {
    }

}
