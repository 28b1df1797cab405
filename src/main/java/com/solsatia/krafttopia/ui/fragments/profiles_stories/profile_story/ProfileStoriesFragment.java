/*
 * Shows one profile's stories full screen as a page inside a story pager and reports taps,
 * reactions and views to the server through ProfileStoriesPresenter. The flow is: the fragment
 * requests the profile's stories, the presenter calls onProfileStoriesResponse, and that fills the
 * story list, sets up the progress bar and draws the starting story. After that, the progress view
 * callbacks and the tap areas move currentStoryPosition, and resetState redraws the screen for the
 * new position. At the first or last story, control passes to the pager through viewPagerListener.
 * Dialogs are created on first use and reused, and they pause the progress bar while open.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_stories.profile_story;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.others.OnSwipeTouchListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.views.StoriesProgressView;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProfileStoriesBinding;
import com.solsatia.krafttopia.domain.models.beans.StoryBean;
import com.solsatia.krafttopia.domain.models.responses.ProfileStoriesResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.dialogs.StoriesMenuDialog;
import com.solsatia.krafttopia.ui.dialogs.story_comments.StoryCommentsDialog;
import com.solsatia.krafttopia.ui.dialogs.story_reacts.StoryReactsDialog;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class ProfileStoriesFragment extends BaseFragment implements StoriesProgressView.StoriesListener, StoriesMenuDialog.StoriesMenuListener, StoryCommentsDialog.Listener, StoryReactsDialog.Listener {
    private static final String TAG = "ProfileStoriesFragment";
    private FragmentProfileStoriesBinding binding;
    private final ProfileStoriesPresenter presenter = new ProfileStoriesPresenter();
    private final List<StoryBean> stories = new ArrayList<>();
    /**
     * Index into stories of the story on screen. It stays -1 until the first response sets it from
     * the server's start position, and every handler that reads a story indexes with it.
     */
    private int currentStoryPosition = -1;

    private StoriesMenuDialog storiesMenuDialog;
    private StoryReactsDialog storyReactsDialog;
    private StoryCommentsDialog storyCommentsDialog;
    private ConfirmCenterDialog confirmDialog;
    /**
     * Holds the Glide target of the latest image load so resetState can cancel it before loading
     * the next story.
     */
    private CustomTarget<Bitmap> storyImageTarget;
    private final ProfilesStoriesPagerAdapter.ViewPagerListener viewPagerListener;

    private final String profileId, profileType;

    public ProfileStoriesFragment(String profileId, String profileType, ProfilesStoriesPagerAdapter.ViewPagerListener viewPagerListener) {
        this.profileId = profileId;
        this.profileType = profileType;
        this.viewPagerListener = viewPagerListener;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreations, so init runs only once; running it again
        // would send a second request and addAll would add the stories to the list twice.
        if (binding == null) {
            binding = FragmentProfileStoriesBinding.inflate(inflater, container, false);
            // Resize mode lets the window shrink for the keyboard instead of covering views.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Restarts the progress view each time the page resumes, for example when the pager
        // returns to this profile.
        restartLatestStoriesProgressView();
        super.onResume();
    }


    public void restartLatestStoriesProgressView() {
        binding.storiesProgressView.restart();
    }

    private void init() {
        initObserves();
        setListeners();
        requestProfileStories();
    }

    private void initObserves() {
        // The method reference becomes the presenter's callback, so it must be set before
        // requestProfileStories runs; otherwise the response has nowhere to go.
        presenter.setProfileStoriesMutableLiveData(
                this::onProfileStoriesResponse
        );
    }

    private void setListeners() {
        binding.userInfo.setOnClickListener(this::onProfileClick);
        binding.userImage.setOnClickListener(this::onProfileClick);
        binding.closeStory.setOnClickListener(view -> viewPagerListener.close());
        binding.ivMenu.setOnClickListener(this::onMenuClick);
        binding.copyStoryLink.setOnClickListener(view -> onCopyClick());
        binding.btnViewProduct.setOnClickListener(this::onViewProductClick);

        binding.ivLike.setOnClickListener(v -> changeStoryReact("like"));
        binding.ivWow.setOnClickListener(v -> changeStoryReact("wow"));
        binding.ivSupport.setOnClickListener(v -> changeStoryReact("support"));
        binding.ivILoved.setOnClickListener(v -> changeStoryReact("i_loved"));

        binding.viewAllComments.setOnClickListener(this::onViewAllCommentsClick);
        binding.llViews.setOnClickListener(this::onViewsClick);
        // While the description is expanded, the timer is paused and the text gets a gray backing
        // so the story does not advance under the reader.
        binding.tvStoryDescription.setOnExpandListener(expanded -> {
            if (expanded) {
                binding.storiesProgressView.pause();
                binding.tvStoryDescription.setBackgroundResource(R.color.gray_6);
            } else {
                binding.storiesProgressView.resume();
                binding.tvStoryDescription.setBackgroundResource(R.color.transparent);
            }
        });

        // Right-hand tap area: at the last story a tap hands over to the next profile; otherwise
        // it skips ahead. A long press pauses and releasing resumes. With 3 stories and position
        // 2, position equals size minus 1, so the pager moves on.
        binding.next.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onClick() {
                if (isLastPosition()) openNextProfileStory();
                else binding.storiesProgressView.skip();
            }

            @Override
            public void onLongClick() {
                super.onLongClick();
                binding.storiesProgressView.pause();
            }

            @Override
            public void onLongPressEnd() {
                super.onLongPressEnd();
                binding.storiesProgressView.resume();
            }

        });

        // Left-hand tap area, the mirror of the next area: at position 0 the pager opens the
        // previous profile; otherwise the progress view steps back.
        binding.reverse.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onClick() {
                super.onClick();
                if (isFirstPosition()) openPreviousProfileStory();
                else binding.storiesProgressView.reverse();
            }

            @Override
            public void onLongClick() {
                super.onLongClick();
                binding.storiesProgressView.pause();
            }

            @Override
            public void onLongPressEnd() {
                super.onLongPressEnd();
                binding.storiesProgressView.resume();
            }
        });
    }

    private void onViewProductClick(View view) {
        // Goes through this class's pushFragment override, so the reacts and comments dialogs
        // close before navigating.
        pushFragment(new ProductDetailsFragment(stories.get(currentStoryPosition).getProduct_id()));
    }

    private void onProfileClick(View view) {
        onUserClick(profileId, profileType);
    }


    private void onViewAllCommentsClick(View view) {
        binding.storiesProgressView.pause();

        // The dialog is built once. Its dismiss listener resumes the progress that was paused
        // above, for every later showing too.
        if (storyCommentsDialog == null) {
            storyCommentsDialog = new StoryCommentsDialog(getParentFragmentManager(), this);
            storyCommentsDialog.setOnDismissListener(() -> binding.storiesProgressView.resume());
        }

        // The dialog is reused, so the current story id is set before each showing.
        storyCommentsDialog.setStoryId(stories.get(currentStoryPosition).getId());
        storyCommentsDialog.showDialog();
    }

    private void onViewsClick(View view) {
        binding.storiesProgressView.pause();

        if (storyReactsDialog == null) {
            storyReactsDialog = new StoryReactsDialog(getParentFragmentManager(), this);
            storyReactsDialog.setOnDismissListener(() -> binding.storiesProgressView.resume());
        }

        storyReactsDialog.setStoryId(stories.get(currentStoryPosition).getId());
        storyReactsDialog.showDialog();
    }

    private void onMenuClick(View view) {
        binding.storiesProgressView.pause();

        // Built on first use. Closing the menu by any route resumes the progress paused above.
        if (storiesMenuDialog == null) {
            storiesMenuDialog = new StoriesMenuDialog(getActivity(), this);
            storiesMenuDialog.setOnDismissListener((dialog) -> binding.storiesProgressView.resume());
        }

        storiesMenuDialog.setReportAndMuteVisibility(profileId);
        storiesMenuDialog.show();
    }

    private void requestProfileStories() {
        HashMap<String, String> map = new HashMap<>();
        map.put("re_type", profileType);
        map.put("id", String.valueOf(profileId));
        // Every request in this class also sends the shop id saved in preferences.
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestProfileStories(map);
    }

    private void requestStorySeeing() {
        Log.d(TAG, "requestStorySeeing: ");
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", stories.get(currentStoryPosition).getId());
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestStorySeeing(map);
    }

    private void requestMuteProfileStories() {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", stories.get(currentStoryPosition).getId());
        map.put("re_type", profileType);
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestMuteProfileStories(map);
    }

    private void requestStoryReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", stories.get(currentStoryPosition).getId());
        map.put("re_type", profileType);
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestStoryReport(map);
    }

    private void changeStoryReact(String react) {

        // The chosen reaction is used only when the story's isAddReact flag is true; otherwise an
        // empty string is sent and setReact hides every dot. Example: the flag is true and "wow"
        // is tapped, so "wow" is sent with re_type "add".
        String reactType = stories.get(currentStoryPosition).isAddReact() ? react : "";
        // The request is built before changeReact runs, so requestAddStoryReact reads the flag
        // from before this tap.
        requestAddStoryReact(reactType);

        setReact(reactType);
        stories.get(currentStoryPosition).changeReact(reactType);
    }

    private void requestAddStoryReact(String react) {
        HashMap<String, String> map = new HashMap<>();
        map.put("story_id", stories.get(currentStoryPosition).getId());
        map.put("re_type", stories.get(currentStoryPosition).isAddReact() ? "add" : "remove");
        map.put("react_action", react);
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAddStoryReact(map);
    }

    public void onProfileStoriesResponse(ProfileStoriesResponse response) {
        // Stories are appended, not replaced, so a list already filled would keep its old entries.
        stories.addAll(response.getStories());

        binding.reactionsLayout.setVisibility(View.VISIBLE);
        binding.userName.setText(response.getUserName());
        binding.storyDate.setText(response.getStoryDate());

        ImagesUtil.loadNetworkImage(response.getUserImage(),
                profileType.equals("users") ? R.drawable.ic_male_user_holder : R.drawable.ic_shop_holder,
                binding.userImage);

        binding.ownerData.setVisibility(View.VISIBLE);

        currentStoryPosition = response.getStartStoryPosition();
        // The bar's segment count comes from the response's own count field, not from the list
        // size.
        initStoryProgressPar(response.getProfileStoriesCount());
        // The starting story is reported as seen here. Later forward moves report in onNextStory.
        requestStorySeeing();
        resetState();
    }

    private void initStoryProgressPar(int storiesCount) {
        binding.storiesProgressView.setStoriesCount(storiesCount);
        binding.storiesProgressView.setStoryDuration(6000L);
        binding.storiesProgressView.setStoriesListener(this);
        binding.storiesProgressView.setStartPosition(currentStoryPosition);
    }

    private void resetState() {
        // Any reacts or comments dialog belongs to the previous story, so it is closed before
        // redrawing.
        dismissDialogs();

        // The story's likes icon value holds the viewer's current reaction and drives the dot
        // shown.
        setReact(stories.get(currentStoryPosition).getLikes_icon());
        binding.btnViewProduct.setVisibility(stories.get(currentStoryPosition).is_product() ? View.VISIBLE : View.GONE);
        binding.tvStoryDescription.setVisibility((stories.get(currentStoryPosition).getDescription().isEmpty()) ? View.GONE : View.VISIBLE);
        binding.tvStoryDescription.setText(stories.get(currentStoryPosition).getDescription());
        binding.tvViewsCount.setText(String.valueOf(stories.get(currentStoryPosition).getTotalViews()));

        // The spinner is shown until Glide's listener reports the bitmap ready. A failed load
        // leaves it showing.
        binding.progressBar.setVisibility(View.VISIBLE);
        // Clearing the old target cancels its pending load, so a slow image of an earlier story
        // cannot overwrite this one.
        if (storyImageTarget != null) Glide.with(this).clear(storyImageTarget);
        storyImageTarget = Glide.with(this)
                .asBitmap()
                .load(stories.get(currentStoryPosition).getImage())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // False lets the bitmap still reach the CustomTarget below, which draws
                        // it.
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The same bitmap fills both the main image and the blurred backdrop view.
                        binding.image.setImageBitmap(resource);
                        binding.imageBlur.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // The cleared bitmap goes back to Glide, so the views let go of it.
                        binding.image.setImageDrawable(placeholder);
                        binding.imageBlur.setImageDrawable(placeholder);
                    }
                });
    }

    private void openNextProfileStory() {
        // Dialogs are closed first because the pager is about to show another profile's page.
        dismissDialogs();
        viewPagerListener.nextStory();
    }

    private void openPreviousProfileStory() {
        dismissDialogs();
        viewPagerListener.previousStory();
    }

    /**
     * Exactly one dot shows when react is one of the four known names. Any other value, including
     * an empty string, hides all four and plays no animation.
     */
    private void setReact(String react) {
        binding.likeDot.setVisibility(react.equals("like") ? View.VISIBLE : View.GONE);
        binding.wowDot.setVisibility(react.equals("wow") ? View.VISIBLE : View.GONE);
        binding.supportDot.setVisibility(react.equals("support") ? View.VISIBLE : View.GONE);
        binding.iLovedDot.setVisibility(react.equals("i_loved") ? View.VISIBLE : View.GONE);

        if (react.equals("like")) showReactAnimation(binding.lotiiLike);
        if (react.equals("wow")) showReactAnimation(binding.lotiiWow);
        if (react.equals("support")) showReactAnimation(binding.lotiiSupport);
        if (react.equals("i_loved")) showReactAnimation(binding.lotiiLove);
    }

    private void dismissDialogs() {
        if (storyReactsDialog != null) storyReactsDialog.dismiss();
        if (storyCommentsDialog != null) storyCommentsDialog.dismiss();
    }

    // region Animation
    private void showReactAnimation(View view) {
        // All four animations are hidden first, so only the newest reaction is ever on screen.
        binding.lotiiLike.setVisibility(View.GONE);
        binding.lotiiWow.setVisibility(View.GONE);
        binding.lotiiSupport.setVisibility(View.GONE);
        binding.lotiiLove.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Random biases from 0.0 to 1.0 place the animation anywhere along each axis inside its
        // constraints, for example 0.5 and 0.5 put it in the middle.
        params.horizontalBias = (float) ThreadLocalRandom.current().nextDouble(0.0, 1.0);
        params.verticalBias = (float) ThreadLocalRandom.current().nextDouble(0.0, 1.0);
        view.setLayoutParams(params);

        view.setVisibility(View.VISIBLE);

        // The animation view is hidden again 2000 ms later, on the thread that made the Handler.
        new Handler().postDelayed(() -> view.setVisibility(View.GONE), 2000);
    }
    // endregion

    private boolean isLastPosition() {
        // Example: with 4 stories, only position 3 counts as last.
        return currentStoryPosition == stories.size() - 1;
    }

    private boolean isFirstPosition() {
        return currentStoryPosition == 0;
    }

    /**
     * Callback from the progress view. At the last story it does nothing here; finishing the whole
     * profile comes through onCompletedAllStories.
     */
    @Override
    public void onNextStory() {
        if (!isLastPosition()) {
            currentStoryPosition++;
            requestStorySeeing();
            resetState();
        }
    }

    @Override
    public void onPrevStory() {
        if (!isFirstPosition()) {
            // Moving back redraws the story without sending another seeing request.
            currentStoryPosition--;
            resetState();
        }
    }

    @Override
    public void onCompletedAllStories() {
        openNextProfileStory();
    }


    ////////////////////////////////
    //////  Stories Menu Listener //
    ////////////////////////////////


    @Override
    public void onReportStoryClick() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmCenterDialog(getContext());
            // One confirm dialog serves both report and mute. Closing it also closes the menu,
            // whose own dismiss listener then resumes the progress.
            confirmDialog.setOnDismissListener((dialog) -> storiesMenuDialog.dismiss());
        }
        // The click handler is set again on each showing, so the shared dialog runs the request
        // for the action that opened it.
        confirmDialog.setClickHandler(this::requestStoryReport);
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_report_this_story));
        confirmDialog.show();
    }

    @Override
    public void onMuteStoryClick() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmCenterDialog(getContext());
            confirmDialog.setOnDismissListener((dialog) -> storiesMenuDialog.dismiss());
        }
        confirmDialog.setClickHandler(this::requestMuteProfileStories);
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_mute_user));
        confirmDialog.show();
    }

    @Override
    public void onCopyClick() {
        if (storiesMenuDialog != null)
            storiesMenuDialog.dismiss();

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Example: story id "42" gives Constants.baseUrl followed by "/news/story?id=42".
        ClipData clip = ClipData.newPlainText("link", Constants.baseUrl + "/news/story" + "?id=" + stories.get(currentStoryPosition).getId());
        clipboard.setPrimaryClip(clip);

        showMessage(R.string.copied);
    }

    @Override
    public void onUserClick(String userId, String userType) {
        OtherProfileProcessorFragment fragment = new OtherProfileProcessorFragment(userId, userType);
        // The opened profile starts on its stories tab.
        fragment.setStartOpenTabTitle(getContext().getString(R.string.stories));
        pushFragmentWithPopAnimations(fragment);
    }

    @Override
    public void pushFragment(BaseFragment fragment) {
        // Every navigation through this method first closes the reacts and comments dialogs.
        dismissDialogs();
        super.pushFragment(fragment);
    }

}
