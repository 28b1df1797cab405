package com.solsatia.krafttopia.ui.fragments.post_images_viewer;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentPostImagesViewerBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.PostImagesViewerAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ImagesViewerOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.post_comments.PostCommentsDialog;
import com.solsatia.krafttopia.ui.dialogs.post_reacts.PostReactsDialog;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.posts.PostsPresenter;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.report.ReportDialog;
import com.solsatia.krafttopia.ui.fragments.share.ShareDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen pager of a post's images (or of a profile picture or cover) with the post's owner,
 * date, caption, reacts and comments. A fling closes it; a long press or the options icon offers
 * download and report.
 */
public class PostImagesViewerFragment extends BaseFragment implements PostCommentsDialog.PostCommentsDialogListener,
        PostReactsDialog.PostReactsDialogListener, ImagesViewerOptionsDialog.OptionsDialogHandler {
    private FragmentPostImagesViewerBinding binding;
    private final PostsPresenter presenter = new PostsPresenter();
    private PostImagesViewerAdapter postImagesViewerAdapter;
    private PostCommentsDialog postCommentsDialog;
    private PostReactsDialog postReactsDialog;
    private ImagesViewerOptionsDialog imagesViewerOptionsDialog;
    private ShareDialog shareDialog;
    private ReportDialog reportDialog;
    private final int order;
    private final String id;
    private final String ownerId;
    private final String ownerName;
    private final List<PostBean.Image> images;
    private final String description;
    private final String dataTime;
    private InteractionBean interactions;
    /**
     * Interaction state before the last react, put back when the server refuses it.
     */
    private InteractionBean previousReact;
    private final boolean isProduct;
    private final String productId;

    public PostImagesViewerFragment(int order, String id, String ownerId, String ownerName, List<PostBean.Image> images,
                                    String description, String dataTime, InteractionBean interactions) {
        this(order, id, ownerId, ownerName, images, description, dataTime, interactions, false, null);
    }

    public PostImagesViewerFragment(int order, String id, String ownerId, String ownerName, List<PostBean.Image> images,
                                    String description, String dataTime, InteractionBean interactions,
                                    boolean isProduct, String productId) {
        this.order = order;
        this.id = id;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.images = images;
        this.description = description;
        this.dataTime = dataTime;
        this.interactions = interactions != null ? interactions : InteractionBean.builder().likes_icon("").build();
        this.isProduct = isProduct;
        this.productId = productId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentPostImagesViewerBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        presenter.setAddPostReactResponseMutableLiveData(this::onPostReactResponse);
        binding.backBtn.setOnClickListener(view -> popFragment());
        binding.tvTitle.setText(ownerName);
        binding.tvDate.setText(dataTime == null ? "" : DateUtil.getTimeAgo(getContext(), dataTime, "MM/dd/yyyy, hh:mm aa"));
        binding.tvDescription.setText(description);
        binding.tvDescription.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        binding.btnViewProduct.setVisibility(isProduct ? View.VISIBLE : View.GONE);
        binding.btnViewProduct.setOnClickListener(view -> pushFragment(new ProductDetailsFragment(productId)));

        postImagesViewerAdapter = new PostImagesViewerAdapter(images);
        // Any fling on an image closes the viewer; returning true consumes the gesture.
        postImagesViewerAdapter.setOnSingleFlingListener((event, event2, velocityX, velocityY) -> {
            popFragmentWithFadeAnimations();
            return true;
        });
        postImagesViewerAdapter.setOnLongClickListener(view -> {
            onOptionsClick(view);
            return true;
        });
        binding.rvImageViewer.setAdapter(postImagesViewerAdapter);
        new PagerSnapHelper().attachToRecyclerView(binding.rvImageViewer);
        binding.rvImageViewer.scrollToPosition(order);

        binding.ivOptions.setOnClickListener(this::onOptionsClick);
        binding.btnLike.setOnClickListener(this::onLikeClick);
        binding.btnLike.setOnLongClickListener(view -> {
            binding.cvReactsContainer.setVisibility(binding.cvReactsContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        });
        binding.vReactsBackground.setOnClickListener(view -> binding.cvReactsContainer.setVisibility(View.GONE));
        binding.cvReacts.ivLike.setOnClickListener(view -> react("like", R.string.i_liked));
        binding.cvReacts.ivSupport.setOnClickListener(view -> react("support", R.string.support));
        binding.cvReacts.ivLove.setOnClickListener(view -> react("i_loved", R.string.love));
        binding.cvReacts.ivWow.setOnClickListener(view -> react("wow", R.string.woow));
        binding.btnComment.setOnClickListener(this::onCommentsClick);
        binding.tvComments.setOnClickListener(this::onCommentsClick);
        binding.tvReacts.setOnClickListener(this::onReactsClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        setReactViews();
        setCommentsCount();
    }

    private void setReactViews() {
        binding.btnLike.setImageResource(interactions.getReactIcon(R.drawable.ic_like_black));
        binding.tvReacts.setText(String.format(Locale.getDefault(), "%d %s", interactions.getLikes(), getString(R.string.reacts)));
    }

    private void setCommentsCount() {
        binding.tvComments.setText(String.format(Locale.getDefault(), "%d %s", interactions.getComments(), getString(R.string.comments)));
    }

    /**
     * A tap adds a plain like when nothing is set yet, otherwise it removes the current react.
     */
    private void onLikeClick(View view) {
        if (interactions.isAddReact()) {
            react("like", R.string.i_liked);
        } else {
            sendReact("", "");
            snapshotReact();
            interactions.setLikes_icon("is_liking");
            interactions.setLikes_title(getString(R.string.i_liked));
            interactions.decreaseReacts();
            setReactViews();
        }
    }

    private void react(String icon, int title) {
        binding.cvReactsContainer.setVisibility(View.GONE);
        sendReact("add", icon);
        performReact(0, icon, title);
    }

    private void sendReact(String reType, String reactAction) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", id);
        params.put("re_type", reType);
        params.put("react_action", reactAction);
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPostReact(0, params);
        setPostReactAction(ActionBean.builder().id(id).isPositive(!reType.isEmpty()).icon(reactAction).build());
    }

    private void snapshotReact() {
        previousReact = InteractionBean.builder()
                .react_id(interactions.getReact_id())
                .react_action(interactions.getReact_action())
                .likes_icon(interactions.getLikes_icon())
                .likes_title(interactions.getLikes_title())
                .comments(interactions.getComments())
                .likes(interactions.getLikes())
                .build();
    }

    /**
     * Applies a react at once; onPostReactResponse keeps it or puts the previous state back.
     */
    @Override
    public void performReact(int selectedPostIndex, String icon, int title) {
        snapshotReact();
        interactions.increaseReacts();
        interactions.setLikes_icon(icon);
        interactions.setLikes_title(getString(title));
        setReactViews();
    }

    private void onPostReactResponse(ReactResponse reactResponse) {
        if (NetworkUtil.check(reactResponse)) {
            interactions = reactResponse.getData().getReact();
        } else if (previousReact != null) {
            interactions = previousReact;
        }
        setReactViews();
    }

    private void onCommentsClick(View view) {
        if (postCommentsDialog == null)
            postCommentsDialog = new PostCommentsDialog(getChildFragmentManager(), this);
        postCommentsDialog.setPostId(id);
        postCommentsDialog.setCommentsCount(interactions.getComments());
        postCommentsDialog.setSelectedPostIndex(0);
        postCommentsDialog.showDialog();
    }

    private void onReactsClick(View view) {
        if (postReactsDialog == null)
            postReactsDialog = new PostReactsDialog(getChildFragmentManager(), this);
        postReactsDialog.setPostId(id);
        postReactsDialog.setSelectedPostIndex(0);
        postReactsDialog.showDialog();
    }

    private void onShareClick(View view) {
        if (shareDialog == null)
            shareDialog = new ShareDialog(getContext());
        shareDialog.setPostId(id);
        shareDialog.setData();
        shareDialog.show();
    }

    private void onOptionsClick(View view) {
        if (imagesViewerOptionsDialog == null) {
            imagesViewerOptionsDialog = new ImagesViewerOptionsDialog(getContext(), this);
            // Own images are not reported.
            if (ownerId != null && ownerId.equals(PreferencesHelper.getOwnerId()))
                imagesViewerOptionsDialog.hideReport();
        }
        imagesViewerOptionsDialog.show();
    }

    private int getVisibleImagePosition() {
        int position = ((LinearLayoutManager) binding.rvImageViewer.getLayoutManager()).findFirstVisibleItemPosition();
        return Math.max(position, 0);
    }

    /**
     * Saves the image in view to the device's Pictures folder through the system download manager.
     */
    @Override
    public void onDownloadClick() {
        String url = postImagesViewerAdapter.getItem(getVisibleImagePosition());
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        showMessage(R.string.the_image_is_being_downloaded);
    }

    @Override
    public void onReportClick() {
        if (reportDialog == null)
            reportDialog = new ReportDialog(getContext());
        reportDialog.setPostId(id);
        reportDialog.show();
    }

    @Override
    public void onCommentsCountIncreaseChange(int selectedIndex) {
        interactions.increaseComments();
        postCommentsDialog.setCommentsCount(interactions.getComments());
        setCommentsCount();
    }

    @Override
    public void onCommentsCountDecreaseChange(int selectedIndex) {
        interactions.decreaseComments();
        postCommentsDialog.setCommentsCount(interactions.getComments());
        setCommentsCount();
    }

    @Override
    public void onUserClick(String id, String userType) {
        OtherProfileProcessorFragment otherProfileProcessorFragment = new OtherProfileProcessorFragment(id, userType);
        otherProfileProcessorFragment.setStartOpenTabTitle(getContext().getString(R.string.posts));
        pushFragment(otherProfileProcessorFragment);
    }
}
