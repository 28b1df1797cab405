/*
 * Shows one story image under a single timed progress segment and closes itself when that segment
 * finishes. On first view creation it sets up the progress bar, sends a seen request and a fetch
 * request through the presenter, and registers the callback that receives the fetch result. The
 * callback hands the image URL to Glide. When the bitmap arrives, the request listener resumes the
 * progress bar, and the target resets the bar's start position and puts the bitmap into both image
 * views. Completion of the progress bar pops the fragment.
 */
package com.solsatia.krafttopia.ui.fragments.single_story;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solsatia.krafttopia.classes.views.StoriesProgressView;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSingleStoryBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class SingleStoryFragment extends BaseFragment implements StoriesProgressView.StoriesListener
{


    /**
     * Kept across view recreations, so init and both requests run only for the first inflation.
     */
    private FragmentSingleStoryBinding binding;
    private final SingleStoryPresenter presenter = new SingleStoryPresenter();
    private final String storyId;
    /**
     * Each stays null unless the matching constructor sets it; a null notificationId keeps the key
     * out of the fetch request.
     */
    private String notificationId, commentId;
    private StoriesProgressView storiesProgressView;

    public SingleStoryFragment(String storyId) {
        this.storyId = storyId;
    }

    /**
     * The numeric id is stored as its decimal text, so 42 becomes "42".
     */
    public SingleStoryFragment(String storyId, long notificationId) {
        this.storyId = storyId;
        this.notificationId = String.valueOf(notificationId);
    }

    public SingleStoryFragment(String storyId, long notificationId, String commentId) {
        this.storyId = storyId;
        this.notificationId = String.valueOf(notificationId);
        this.commentId = commentId;
    }

    public SingleStoryFragment(String storyId, String commentId) {
        this.storyId = storyId;
        this.commentId = commentId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Reusing an existing binding returns the same view without re-inflating or re-sending the
        // requests.
        if (binding == null) {
            binding = FragmentSingleStoryBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * The callback can be registered after the requests because results are delivered on the main
     * thread, and init is still running there. Delivery therefore waits until init returns.
     */
    private void init() {
        // One segment, because the fragment shows a single story.
        initStoryProgressPar(1);
        requestStorySeeing();
        requestSingleStory();
        storyResponse();
    }

    private void requestSingleStory() {

        HashMap<String, String> map = new HashMap<>();
        // String.valueOf on a null storyId would send the text "null" rather than failing.
        map.put("story_id", String.valueOf(storyId));
        map.put("shop_id", PreferencesHelper.getShopId());
        if (notificationId != null) {
            map.put("notification_id", notificationId);
        }
        presenter.requestSingleStory(map);
    }

    private void requestStorySeeing() {

        HashMap<String, String> map = new HashMap<>();

        map.put("story_id", String.valueOf(storyId));
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestStorySeeing(map);
    }

    private void storyResponse() {

        // Called on the main thread with each response that the presenter passes on; it reads the
        // image URL from the response data.
        presenter.setSingleStoryResponseMutableLiveData(response ->
        {
            String url = response.getData().getImage();
            loadImage(url);
        });
    }

    private void initStoryProgressPar(int storiesCount) {

        storiesProgressView = binding.stories;
        storiesProgressView.setStoriesCount(storiesCount);
        // The single segment is set to last 6000 ms, that is six seconds.
        storiesProgressView.setStoryDuration(6000L);
        storiesProgressView.setStoriesListener(this);
    }


    @Override
    public void onNextStory() {

    }

    @Override
    public void onPrevStory() {

    }

    @Override
    public void onCompletedAllStories() {
        popFragment();
    }

    private void loadImage(String url) {
        // skipMemoryCache(true) makes Glide skip its in-memory cache, so this bitmap is not taken
        // from or kept in memory between loads.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling; the
                        // progress bar is not resumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still deliver the bitmap to the CustomTarget
                        // below, which shows it.
                        storiesProgressView.resume();
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                    {
                        storiesProgressView.setStartPosition();
                        binding.image.setImageBitmap(resource);
                        binding.imageBlur.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

    }
}
