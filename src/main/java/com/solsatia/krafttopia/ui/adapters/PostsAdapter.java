/*
 * Shows a feed of posts in a RecyclerView. Each PostBean is bound into one item layout, where the
 * header and footer are always filled and one of five content sections is shown: normal text with
 * up to four images, an available shared post, an unavailable shared post, a profile-picture
 * change, or a cover change. A full bind resets every section. A notifyItemChanged call that
 * carries a POST payload rebinds only the reactions bar, counters, hidden state, loading
 * placeholder or follow labels. Clicks in PostViewHolder look up the bound position, update shared
 * adapter state, then call the PostsAdapterOnClickHandler or open dialogs that call back into the
 * adapter.
 */
package com.solsatia.krafttopia.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.ContentPostCoverChangedBinding;
import com.solsatia.krafttopia.databinding.ContentPostImagesBinding;
import com.solsatia.krafttopia.databinding.ContentPostNormalBinding;
import com.solsatia.krafttopia.databinding.ContentPostProfileImageChangedBinding;
import com.solsatia.krafttopia.databinding.ContentPostSharedBinding;
import com.solsatia.krafttopia.databinding.ContentPostUnavailableSharedBinding;
import com.solsatia.krafttopia.databinding.ItemPostBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.InteractionBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.PostOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.post_comments.PostCommentsDialog;
import com.solsatia.krafttopia.ui.dialogs.post_reacts.PostReactsDialog;
import com.solsatia.krafttopia.ui.fragments.edit_post.EditPostFragment;
import com.solsatia.krafttopia.ui.fragments.report.ReportDialog;
import com.solsatia.krafttopia.ui.fragments.share.ShareDialog;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements the listener interfaces of the reacts, comments and options dialogs it creates,
 * passing itself as their listener. Those dialogs therefore report index-based changes, such as
 * comment counts, edits, deletes and follows, straight back to this adapter and its list.
 */
public class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        PostReactsDialog.PostReactsDialogListener,
        PostCommentsDialog.PostCommentsDialogListener,
        PostOptionsDialog.OptionsDialogHandler {
    /**
     * Backing list for every position-based method. Indices passed in from outside must match the
     * adapter positions most recently announced through the notify calls, or the wrong post is
     * changed.
     */
    protected final LinkedList<PostBean> data = new LinkedList<>();
    protected Context context;
    /**
     * Passed to the comments and reacts dialogs when each is first created; swapping it later does
     * not affect dialogs that already exist.
     */
    protected FragmentManager fragment;
    protected PostsAdapterOnClickHandler postsAdapterListener;
    /**
     * Stays false while more pages may still arrive. While false, the loading placeholder stays
     * visible under the last item; setFinishedLoading changes it and rebinds that item.
     */
    protected boolean isFinishedLoading;
    /**
     * Created lazily by the first comment or likes click and reused afterwards. The comment
     * counter callbacks and setReacts call into these dialogs, so those dialogs must already exist
     * when those methods run.
     */
    protected PostCommentsDialog postCommentsDialog;
    protected PostReactsDialog postReactsDialog;
    /**
     * Together with selectedReactsPostIndex, this allows at most one reactions bar open at a time.
     * The index records which item hideReacts must rebind to close the bar.
     */
    protected boolean isReactsVisible;
    protected int selectedReactsPostIndex;
    /**
     * Snapshot of a post's interactions taken just before an optimistic react or unreact.
     * reverseReact puts it back; each new react overwrites it, so only the latest change can be
     * undone.
     */
    protected InteractionBean previousReact;
    protected PostOptionsDialog postOptionsDialog;
    protected ShareDialog shareDialog;
    /**
     * Set by every click handler that targets a post: true when the click hit the embedded shared
     * post, false for the outer post. getPost and onPostEdited read it later to pick which of the
     * two to return or replace.
     */
    protected boolean isSharedPostClicked;
    protected ReportDialog reportDialog;
    protected ConfirmBottomDialog confirmDialog;
    /**
     * Once disableCommentsOpen sets this, nothing in the adapter clears it. Comment clicks then
     * still close the reactions bar but open no dialog.
     */
    private boolean isCommentsDialogDisabled;

    /**
     * The context supplies resources, strings, the clipboard service and the dialogs' context, so
     * it must outlive the adapter's use.
     */
    public PostsAdapter(Context context, FragmentManager fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * The listener may be null. Most handlers check for that, but the four reaction handlers,
     * onUnReactClick and the header follow and unfollow handlers call it directly, so it has to be
     * set before those views can be clicked.
     */
    public void setItemClickListener(PostsAdapterOnClickHandler clickListener) {
        postsAdapterListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored and every item inflates item_post
        // without attaching it to the parent.
        return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericHolder, int position, @NonNull List<Object> payloads) {
        PostViewHolder holder = (PostViewHolder) genericHolder;
        onBindPostHolder(position, payloads, holder.binding);
        if (genericHolder.itemView.getLayoutParams() != null) {
            genericHolder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            genericHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A full bind happens when there is no payload. Otherwise only payloads.get(0) is inspected,
     * so an unknown or coalesced later payload is ignored. For example, notifyItemChanged(i,
     * POST.COMMENT) only rewrites the comments counter of item i.
     */
    protected void onBindPostHolder(int position, @NonNull List<Object> payloads, ItemPostBinding binding) {
        // A null entry returns early and leaves the recycled views showing whatever they held
        // before.
        if (data.get(position) == null) return;
        if (payloads.isEmpty()) {
            // A hidden post swaps the whole post body for the undo/report container; the two views
            // are always set opposite to each other.
            binding.llUnHideContainer.setVisibility(data.get(position).isHidden() ? View.VISIBLE : View.GONE);
            binding.llPostContainer.setVisibility(data.get(position).isHidden() ? View.GONE : View.VISIBLE);

            // Resource id 0 clears the image, so offline owners show no status dot.
            binding.postHeaderContent.ivOnlineStatus.setImageResource(data.get(position).isOnline() ? R.drawable.ic_online_status_circle : 0);
            binding.postHeaderContent.cvCenterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
            binding.postHeaderContent.cvOuterStroke.setVisibility(data.get(position).isStory() ? View.VISIBLE : View.GONE);
            // The inner story ring is red for an unseen story and the placeholder color otherwise;
            // it is visible only when isStory is true.
            binding.postHeaderContent.cvCenterStroke.setCardBackgroundColor(context.getResources().getColor(data.get(position).isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));
            // The fallback image is the shop holder for shops; otherwise it is the male or female
            // user holder chosen by isMale.
            ImagesUtil.loadNetworkImage(data.get(position).getProfileImage(),data.get(position).isShop()?R.drawable.ic_shop_holder:data.get(position).isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.postHeaderContent.ivImage);
            binding.postHeaderContent.userName.setText(data.get(position).getProfileName());
            binding.postHeaderContent.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.get(position).isVerified() ? R.drawable.ic_verified : 0, 0);
            binding.postHeaderContent.ivStatus.setImageResource(data.get(position).getStatusIcon());
            binding.postHeaderContent.postTime.setText(DateUtil.getTimeAgo(context, data.get(position).getCreated_at(), "MM/dd/yyyy, hh:mm aa"));
            // Both "updated their" labels are reset here because the holder may be recycled from a
            // profile-picture or cover post; the matching branch below turns one back on.
            binding.postHeaderContent.tvUpdatedTheirProfilePicture.setVisibility(View.GONE);
            binding.postHeaderContent.tvUpdatedTheirCoverPhoto.setVisibility(View.GONE);
            binding.postFooterContent.commentsNumber.setText(String.format("%s %s", data.get(position).getCommentsCount(), context.getString(R.string.comments)));

            onBindLike(binding, position);

            // All five content sections are hidden first, so exactly one is made visible by the
            // chain below, whatever the recycled holder showed last.
            binding.postNormalContent.getRoot().setVisibility(View.GONE);
            binding.postSharedContent.getRoot().setVisibility(View.GONE);
            binding.postUnavailableSharedContent.getRoot().setVisibility(View.GONE);
            binding.postProfileImageChangedContent.getRoot().setVisibility(View.GONE);
            binding.postCoverChangedContent.getRoot().setVisibility(View.GONE);
            // The order of these checks decides the layout when flags overlap: the first true test
            // wins, and a post matching none is drawn as normal content.
            if (data.get(position).isAvailableSharedPost()) {
                fillAvailableSharedContent(binding.postSharedContent, data.get(position));
            } else if (data.get(position).isUnavailableSharedPost()) {
                fillUnavailableSharedContent(binding.postUnavailableSharedContent, data.get(position));
            } else if (data.get(position).isProfileImageChangedPost()) {
                binding.postHeaderContent.tvUpdatedTheirProfilePicture.setVisibility(View.VISIBLE);
                fillProfileImageChangedContent(binding.postProfileImageChangedContent, data.get(position));
            } else if (data.get(position).isProfileCoverChangedPost()) {
                binding.postHeaderContent.tvUpdatedTheirCoverPhoto.setVisibility(View.VISIBLE);
                fillCoverImageChangedContent(binding.postCoverChangedContent, data.get(position));
            } else {
                fillNormalContent(binding.postNormalContent, data.get(position));
            }
            // Example: with 20 posts and isFinishedLoading false, only position 19 shows the
            // placeholder. Once loading finishes, HIDE_SHIMMER rebinds that item and hides it.
            binding.itemPlaceholder.setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);

            setFollowState(binding, position);

           // The extra date row is shown only when getData_time is non-null, and is formatted with
           // the same pattern as the post time.
           if( data.get(position).getData_time() != null){
               binding.llDateTime.setVisibility(View.VISIBLE);
               binding.tvDateTime.setText(DateUtil.getTimeAgo(context, data.get(position).getData_time(), "MM/dd/yyyy, hh:mm aa"));
           }else{
               binding.llDateTime.setVisibility(View.GONE);
           }
        } else if (payloads.get(0).equals(POST.SHOW_REACTS)) {
            binding.cvReacts.getRoot().setVisibility(View.VISIBLE);

            hideButton(binding.postFooterContent.btnComment);
            hideButton(binding.postFooterContent.btnLike);
            hideButton(binding.postFooterContent.btnShare);
        } else if (payloads.get(0).equals(POST.HIDE_REACTS) || payloads.get(0).equals(POST.REACT)) {
            binding.cvReacts.getRoot().setVisibility(View.GONE);

            unHideButton(binding.postFooterContent.btnComment, R.drawable.ic_comment);
            // The like button gets the post's own react icon back instead of a fixed drawable, so
            // an active reaction stays visible.
            unHideButton(binding.postFooterContent.btnLike, data.get(position).getReactIcon());
            unHideButton(binding.postFooterContent.btnShare, R.drawable.ic_share);

            onBindLike(binding, position);
        } else if (payloads.get(0).equals(POST.COMMENT) && context != null) {
            binding.postFooterContent.commentsNumber.setText(String.format("%s %s", data.get(position).getCommentsCount(), context.getString(R.string.comments)));
        } else if (payloads.get(0).equals(POST.HIDE_SHIMMER)) {
            binding.itemPlaceholder.setVisibility(!isFinishedLoading && position == data.size() - 1 ? View.VISIBLE : View.GONE);
        } else if (payloads.get(0).equals(POST.POST_HIDE) || payloads.get(0).equals(POST.POST_UN_HIDE)) {
            binding.llUnHideContainer.setVisibility(data.get(position).isHidden() ? View.VISIBLE : View.GONE);
            binding.llPostContainer.setVisibility(!data.get(position).isHidden() ? View.VISIBLE : View.GONE);
        } else if (payloads.get(0).equals(POST.SWITCH_FOLLOW_STATE)) {
            setFollowState(binding, position);
        }
    }

    /**
     * Every one of the three branches sets both follow labels to GONE, so the header shows neither
     * label whatever the follow state or owner type.
     */
    private void setFollowState(ItemPostBinding binding, int position) {
        // getInfoContainer is dereferenced only for shops that are not the user's own post; other
        // posts never reach that call.
        if  (!data.get(position).isMyPost() && data.get(position).isShop()) {
            if (data.get(position).getInfoContainer().isFollowingThisProfile()) {
                binding.postHeaderContent.tvUnfollow.setVisibility(View.GONE);
                binding.postHeaderContent.tvFollow.setVisibility(View.GONE);
            } else {
                binding.postHeaderContent.tvUnfollow.setVisibility(View.GONE);
                binding.postHeaderContent.tvFollow.setVisibility(View.GONE);
            }
        } else {
            binding.postHeaderContent.tvUnfollow.setVisibility(View.GONE);
            binding.postHeaderContent.tvFollow.setVisibility(View.GONE);
        }
    }

    /**
     * The reaction count and the localized "likes" word are joined with a space, for example "12
     * likes".
     */
    private void onBindLike(ItemPostBinding binding, int position) {
        binding.postFooterContent.btnLike.setImageResource(data.get(position).getReactIcon());
        binding.postFooterContent.reactsCount.setText(String.format("%s %s", data.get(position).getReactsCount(), context.getString(R.string.likes)));
    }

    /**
     * A disabled button ignores taps until unHideButton re-enables it with its real icon.
     */
    private void hideButton(ImageView button) {
        button.setImageResource(R.drawable.ic_three_black_horizontal_dots);
        button.setEnabled(false);
    }

    private void unHideButton(ImageView button, int buttonScr) {
        button.setImageResource(buttonScr);
        button.setEnabled(true);
    }

    /**
     * A story post gets the _320 size for both height and width; any other post gets _340 for
     * both. The ring color follows the same unseen-story rule as the header.
     */
    private void fillProfileImageChangedContent(ContentPostProfileImageChangedBinding postProfileImageChangedContent, PostBean post) {
        postProfileImageChangedContent.getRoot().setVisibility(View.VISIBLE);
        postProfileImageChangedContent.ivImage.getLayoutParams().height = (int) context.getResources().getDimension(post.isStory() ? R.dimen._320 : R.dimen._340);
        postProfileImageChangedContent.ivImage.getLayoutParams().width = (int) context.getResources().getDimension(!post.isStory() ? R.dimen._340 : R.dimen._320);
        postProfileImageChangedContent.cvCenterStroke.setCardBackgroundColor(context.getResources().getColor(post.isUnSeenStory() ? R.color.red : R.color.shimmer_placeholder));
        ImagesUtil.loadNetworkImage(post.getProfileImageChangedPostImage(),post.isShop()?R.drawable.ic_shop_holder:post.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, postProfileImageChangedContent.ivImage);
    }

    /**
     * Passing 0 as the fallback means no placeholder image while the cover loads.
     */
    private void fillCoverImageChangedContent(ContentPostCoverChangedBinding postCoverChangedContent, PostBean post) {
        postCoverChangedContent.getRoot().setVisibility(View.VISIBLE);
        ImagesUtil.loadNetworkImage(post.getCoverImageChangedPostImage(), 0, postCoverChangedContent.ivCover);
    }

    /**
     * Used for the outer post and for the post embedded in a share. The caption is hidden when the
     * description is null or empty, and the product button shows only for product posts.
     */
    private void fillNormalContent(ContentPostNormalBinding postNormalContent, PostBean post) {
        postNormalContent.getRoot().setVisibility(View.VISIBLE);

        postNormalContent.postText.setVisibility(post.getPost_info().getDescription() != null && !post.getPost_info().getDescription().isEmpty() ? View.VISIBLE : View.GONE);
        postNormalContent.postText.setText(post.getPost_info().getDescription());
        // getImage_array must return a non-null list; an empty list hides the whole images block.
        arrangeImages(postNormalContent.postImagesContent, post.getPost_info().getImage_array());
        postNormalContent.postImagesContent.btnViewProduct.setVisibility(!post.isProduct() ? View.GONE : View.VISIBLE);
    }

    /**
     * Draws the embedded post with its own header: online dot, story border, avatar, name,
     * verified badge, status icon and time. Its three inner sections are hidden first, then
     * exactly one is shown, mirroring the outer bind.
     */
    private void fillAvailableSharedContent(ContentPostSharedBinding postSharedContent, PostBean post) {
        postSharedContent.tvCaption.setVisibility(post.getPost_info().getDescription() != null && !post.getPost_info().getDescription().isEmpty() ? View.VISIBLE : View.GONE);
        postSharedContent.tvCaption.setText(post.getPost_info().getDescription());

        // getShare().getObject() must be non-null here, because the embedded post is read without
        // a check.
        PostBean object = post.getPost_info().getShare().getObject();
        postSharedContent.postSharedNormalContent.getRoot().setVisibility(View.GONE);
        postSharedContent.postSharedProfileImageChangedContent.getRoot().setVisibility(View.GONE);
        postSharedContent.postSharedCoverChangedContent.getRoot().setVisibility(View.GONE);

        // These two labels are reset for the same recycling reason as in the outer header.
        postSharedContent.postHeaderSharedContent.tvUpdatedTheirProfilePicture.setVisibility(View.GONE);
        postSharedContent.postHeaderSharedContent.tvUpdatedTheirCoverPhoto.setVisibility(View.GONE);

        postSharedContent.postHeaderSharedContent.ivOnlineStatus.setImageResource(object.isOnline() ? R.drawable.ic_online_status_circle : 0);
        // Story posts get the red story border when unseen and the gray one when seen; non-story
        // posts get the white border.
        postSharedContent.postHeaderSharedContent.fImageContainer.setBackgroundResource(object.isStory() ? (object.isUnSeenStory() ? R.drawable.story_border : R.drawable.story_border_gray) : R.drawable.story_border_white);
        ImagesUtil.loadNetworkImage(object.getProfileImage(),object.isShop()?R.drawable.ic_shop_holder: object.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, postSharedContent.postHeaderSharedContent.userImage);
        postSharedContent.postHeaderSharedContent.userName.setText(object.getProfileName());
        postSharedContent.postHeaderSharedContent.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, object.isVerified() ? R.drawable.ic_verified : 0, 0);
        postSharedContent.postHeaderSharedContent.ivStatus.setImageResource(object.getStatusIcon());
        postSharedContent.postHeaderSharedContent.postTime.setText(DateUtil.getTimeAgo(context, object.getCreated_at(), "MM/dd/yyyy, hh:mm aa"));

        // The shared section becomes visible only after its header is filled. An embedded post
        // that is itself a shared post is not detected here and falls through to normal content.
        postSharedContent.getRoot().setVisibility(View.VISIBLE);
        if (object.isProfileImageChangedPost()) {
            postSharedContent.postHeaderSharedContent.tvUpdatedTheirProfilePicture.setVisibility(View.VISIBLE);
            fillProfileImageChangedContent(postSharedContent.postSharedProfileImageChangedContent, object);
        } else if (object.isProfileCoverChangedPost()) {
            postSharedContent.postHeaderSharedContent.tvUpdatedTheirCoverPhoto.setVisibility(View.VISIBLE);
            fillCoverImageChangedContent(postSharedContent.postSharedCoverChangedContent, object);
        } else {
            fillNormalContent(postSharedContent.postSharedNormalContent, object);
        }
    }

    /**
     * Only the sharer's caption is drawn, because the original post is not available to show.
     */
    private void fillUnavailableSharedContent(ContentPostUnavailableSharedBinding postUnavailableSharedContent, PostBean post) {
        postUnavailableSharedContent.getRoot().setVisibility(View.VISIBLE);

        postUnavailableSharedContent.tvCaption.setVisibility(post.getPost_info().getDescription() != null && !post.getPost_info().getDescription().isEmpty() ? View.VISIBLE : View.GONE);
        postUnavailableSharedContent.tvCaption.setText(post.getPost_info().getDescription());
    }

    /**
     * Example: six images fill slots 1 to 4 and moreCount reads "+2". One image shows only slot 1.
     * Every slot and the counter are reset first because holders are recycled.
     */
    private void arrangeImages(ContentPostImagesBinding postImagesContent, List<PostBean.Image> images) {
        postImagesContent.getRoot().setVisibility(View.GONE);
        postImagesContent.postImage1.setVisibility(View.GONE);
        postImagesContent.postImage2.setVisibility(View.GONE);
        postImagesContent.postImage3.setVisibility(View.GONE);
        postImagesContent.postImage4.setVisibility(View.GONE);
        postImagesContent.moreCount.setVisibility(View.GONE);

        if (images.size() > 0) {
            postImagesContent.getRoot().setVisibility(View.VISIBLE);
            showImage(postImagesContent.postImage1, images.get(0).getUrl());
        }
        if (images.size() > 1) showImage(postImagesContent.postImage2, images.get(1).getUrl());
        if (images.size() > 2) showImage(postImagesContent.postImage3, images.get(2).getUrl());
        if (images.size() > 3) showImage(postImagesContent.postImage4, images.get(3).getUrl());
        // moreCount sits over the fourth slot and counts images beyond four; its click handler
        // opens index 3.
        if (images.size() > 4) {
            postImagesContent.moreCount.setVisibility(View.VISIBLE);
            postImagesContent.moreCount.setText(String.format("%s%s", "+", images.size() - 4));
        }
    }

    /**
     * Each image loads with fallback 0, so a slot stays blank until its network image arrives.
     */
    private void showImage(ImageView imageView, String ImagePath) {
        imageView.setVisibility(View.VISIBLE);
        ImagesUtil.loadNetworkImage(ImagePath, 0, imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // data is final and initialized at declaration, so in practice this returns data.size().
        return data == null ? 0 : data.size();
    }

    /**
     * Appends a page of posts. The previous last item is also announced as changed so it rebinds
     * and hides its loading placeholder. Example: 10 old posts plus 5 new gives changed(9, 1) and
     * inserted(10, 5). With an empty list it gives changed(0, 0) and inserted(0, 5).
     */
    public void addData(List<PostBean> data) {
        int positionStart = this.data.isEmpty() ? 0 : this.data.size() - 1;
        int oldSize = this.data.size();
        this.data.addAll(data);
        notifyItemRangeChanged(positionStart, oldSize - positionStart);
        notifyItemRangeInserted(oldSize, this.data.size() - oldSize);
    }

    /**
     * Only the last item can show the placeholder, so only that one is rebound, using the
     * lightweight HIDE_SHIMMER payload.
     */
    public void setFinishedLoading(boolean isFinishLoading) {
        isFinishedLoading = isFinishLoading;
        if (!data.isEmpty()) {
            notifyItemChanged(data.size() - 1, POST.HIDE_SHIMMER);
        }
    }

    /**
     * The old size is captured before clearing so the removal range matches what RecyclerView last
     * saw.
     */
    public void clear() {
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Replaces the post's interactions with one supplied by the caller. The REACT payload then
     * redraws only the like icon, the count and the footer buttons.
     */
    public void changeReact(int selectedPostIndex, InteractionBean interactBean) {
        data.get(selectedPostIndex).getPost_info().setInteractions(interactBean);
        notifyItemChanged(selectedPostIndex, POST.REACT);
    }

    /**
     * Undoes the most recent optimistic react or unreact by swapping previousReact back in.
     * Repeating it reapplies the same snapshot rather than stepping further back.
     */
    public void reverseReact(int selectedPostIndex) {
        data.get(selectedPostIndex).getPost_info().setInteractions(previousReact);
        notifyItemChanged(selectedPostIndex, POST.REACT);
    }

    /**
     * Forwards the loaded reactions to the reacts dialog, which exists only after a likes click on
     * some post has opened it.
     */
    public void setReacts(ReactsResponse reactsResponse) {
        postReactsDialog.setReacts(reactsResponse.getData().getListItems());
    }

    @Override
    public void onCommentsCountDecreaseChange(int selectedPostIndex) {
        data.get(selectedPostIndex).getPost_info().getInteractions().decreaseComments();
        postCommentsDialog.setCommentsCount(data.get(selectedPostIndex).getPost_info().getInteractions().getComments());
        notifyItemChanged(selectedPostIndex, POST.COMMENT);
    }

    @Override
    public void onCommentsCountIncreaseChange(int selectedPostIndex) {
        data.get(selectedPostIndex).getPost_info().getInteractions().increaseComments();
        postCommentsDialog.setCommentsCount(data.get(selectedPostIndex).getPost_info().getInteractions().getComments());
        notifyItemChanged(selectedPostIndex, POST.COMMENT);
    }

    @Override
    public void onUserClick(String userId, String userType) {
        if (postsAdapterListener != null) {
            postsAdapterListener.onUserClick(userId, userType);
        }
    }

    @Override
    public void onEditPostClick(int selectedIndex) {
        PostBean selectedPost = data.get(selectedIndex);
        MainActivity.getInstance().push(new EditPostFragment(selectedPost, selectedIndex, this::onPostEdited));
    }

    /**
     * Uses isSharedPostClicked as it stands when the edit returns. If it is true, only the
     * embedded shared post is replaced; otherwise the whole list entry is. The item is then fully
     * rebound with no payload.
     */
    public void onPostEdited(int selectedPostIndex, PostBean post) {
        if (isSharedPostClicked)
            data.get(selectedPostIndex).getPost_info().getShare().setObject(post);
        else
            data.set(selectedPostIndex, post);

        notifyItemChanged(selectedPostIndex);
    }

    /**
     * New posts go to the top, shifting every existing index up by one.
     */
    public void onPostAdded(PostBean post) {
        data.add(0, post);
        notifyItemInserted(0);
    }

    @Override
    public void onDeletePostClick(int selectedPostIndex) {
        showConfirmDialog(context.getString(R.string.are_you_sure_you_want_to_delete_post), () -> {
            postOptionsDialog.dismiss();
            if (postsAdapterListener != null) {
                postsAdapterListener.onDeletePostClick(selectedPostIndex, getPostId(selectedPostIndex));
            }
        });
    }

    @Override
    public void onCopyLinkClick(int selectedIndex) {
        PostBean post = data.get(selectedIndex);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text copied", String.format("%s/news/post?id=%s", Constants.baseUrl, post.getPost_info().getId()));
        clipboard.setPrimaryClip(clip);
        MainActivity.getInstance().showMessage(R.string.link_copied);
    }

    @Override
    public void onHidePostClick(int selectedPostIndex) {
        showConfirmDialog(context.getString(R.string.are_you_sure_you_want_to_hide_this_post), () -> {
            postOptionsDialog.dismiss();
            if (postsAdapterListener != null) {
                postsAdapterListener.onHidePostClick(selectedPostIndex, getPostId(selectedPostIndex));
            }
        });
    }

    @Override
    public void onFollowClick(int selectedPostIndex) {
        if (postsAdapterListener != null) {
            postsAdapterListener.onFollowPostOwnerClick(selectedPostIndex, getPostId(selectedPostIndex));
        }
        followUserFromHisPosts(getPostOwnerId(selectedPostIndex));
    }

    @Override
    public void onUnfollowClick(int selectedPostIndex) {
        showConfirmDialog(String.format("%s \"%s\" ?", context.getString(R.string.are_you_sure_you_want_to_unfollow), getPostOwnerName(selectedPostIndex)), () -> {
            postOptionsDialog.dismiss();
            if (postsAdapterListener != null) {
                postsAdapterListener.onUnfollowPostOwnerClick(selectedPostIndex, getPostId(selectedPostIndex));
                unFollowUserFromHisPosts(getPostOwnerId(selectedPostIndex));
            }
        });
    }

    /**
     * One confirm dialog is created lazily and reused. Each call overwrites its title and click
     * handler, so only the latest question's action runs.
     */
    private void showConfirmDialog(String question, ConfirmBottomDialog.ConfirmDialogHandler clickHandler) {
        if (confirmDialog == null) confirmDialog = new ConfirmBottomDialog(context);
        confirmDialog.setTitle(question);
        confirmDialog.setClickHandler(clickHandler);
        confirmDialog.show();
    }

    @Override
    public void onReportClick(int selectedPostIndex) {
        PostBean post = data.get(selectedPostIndex);
        if (reportDialog == null) {
            reportDialog = new ReportDialog(context);
        }
        reportDialog.setPostId(post.getId());
        reportDialog.show();
    }

    /**
     * Removes locally by index; later indices shift down by one, matching the removal announced to
     * RecyclerView.
     */
    public void deletePost(int selectedPostIndex) {
        data.remove(selectedPostIndex);
        notifyItemRemoved(selectedPostIndex);
    }

    // Payloads for partial rebinds of a post item
    enum POST {
        /**
         * The only payloads onBindPostHolder compares against; any other payload object skips
         * rebinding entirely.
         */
        SHOW_REACTS,
        HIDE_REACTS,
        REACT,
        COMMENT,
        HIDE_SHIMMER,
        POST_HIDE,
        POST_UN_HIDE,
        SWITCH_FOLLOW_STATE
    }

    /**
     * Sets the model flag before notifying, because the POST_HIDE rebind reads isHidden to choose
     * which container to show.
     */
    public void showUnHideContainer(int selectedPostIndex) {
        data.get(selectedPostIndex).setHidden(true);
        notifyItemChanged(selectedPostIndex, POST.POST_HIDE);
    }

    /**
     * Mirror of showUnHideContainer that restores the normal post body.
     */
    public void hideUnHideContainer(int selectedPostIndex) {
        data.get(selectedPostIndex).setHidden(false);
        notifyItemChanged(selectedPostIndex, POST.POST_UN_HIDE);
    }

    /**
     * Scans every loaded post and marks each one owned by userId, not just the clicked one. userId
     * must be non-null, and any post with an info container must have non-null info.
     */
    public void followUserFromHisPosts(String userId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getInfoContainer() != null && userId.equals(data.get(i).getInfoContainer().getInfo().getId())) {
                data.get(i).getInfoContainer().follow();
                notifyItemChanged(i, POST.SWITCH_FOLLOW_STATE);
            }
        }
    }

    /**
     * Same scan as followUserFromHisPosts, calling unFollow on each matching post.
     */
    public void unFollowUserFromHisPosts(String userId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getInfoContainer() != null && userId.equals(data.get(i).getInfoContainer().getInfo().getId())) {
                data.get(i).getInfoContainer().unFollow();
                notifyItemChanged(i, POST.SWITCH_FOLLOW_STATE);
            }
        }
    }

    /**
     * Appends one post at the end and announces only that position.
     */
    public void addSinglePost(PostBean post) {
        data.add(post);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * An inner class rather than a static one, so its handlers read and write the adapter's list,
     * dialogs and shared flags directly.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        private final ItemPostBinding binding;

        public PostViewHolder(View itemView) {
            super(itemView);
            // The binding is built from the inflated view once, and every bind and click handler
            // reuses it.
            binding = ItemPostBinding.bind(itemView);

            // Both cover images, outer and shared, get the _299dp height on tablet portrait and
            // _209dp otherwise; the two lines express the same choice with the condition inverted.
            binding.postCoverChangedContent.ivCover.getLayoutParams().height = (int) context.getResources().getDimension(context.getResources().getBoolean(R.bool.isTablet_portrait) ? R.dimen._299dp : R.dimen._209dp);
            binding.postSharedContent.postSharedCoverChangedContent.ivCover.getLayoutParams().height = (int) context.getResources().getDimension(!context.getResources().getBoolean(R.bool.isTablet_portrait) ? R.dimen._209dp : R.dimen._299dp);
            // Clipping moreCount to its outline lets its background shape cut off its content.
            binding.postNormalContent.postImagesContent.moreCount.setClipToOutline(true);
            binding.postSharedContent.postSharedNormalContent.postImagesContent.moreCount.setClipToOutline(true);

            // Listeners are attached once per holder and find their post through
            // getBindingAdapterPosition at click time, so recycling needs no rebinding of
            // listeners.
            setOnClickListeners(itemView);
        }

        protected void setOnClickListeners(View v) {
            // A tap anywhere on the item that no child consumes counts as a click on the outer
            // post.
            v.setOnClickListener(this::onPostClick);
            binding.postSharedContent.getRoot().setOnClickListener(this::onSharedPostClick);

            // In a shared post the embedded caption opens the shared post, while the outer
            // captions only handle long clicks for copying.
            binding.postSharedContent.postSharedNormalContent.postText.setOnClickListener(this::onSharedPostClick);
            binding.postNormalContent.postText.setOnLongClickListener(this::onCaptionLongClick);
            binding.postSharedContent.tvCaption.setOnLongClickListener(this::onCaptionLongClick);
            binding.postSharedContent.postSharedNormalContent.postText.setOnLongClickListener(this::onSharedCaptionLongClick);
            binding.postHeaderContent.tvFollow.setOnClickListener(this::onFollowClick);
            binding.postHeaderContent.tvUnfollow.setOnClickListener(this::onUnFollowClick);
            binding.postFooterContent.btnComment.setOnClickListener(this::onCommentClick);
            binding.postHeaderContent.ivOptions.setOnClickListener(this::onOptionsClick);
            binding.postFooterContent.commentsNumber.setOnClickListener(this::onCommentClick);
            binding.postFooterContent.reactsCount.setOnClickListener(this::onLikesClick);
            binding.postHeaderContent.ivImage.setOnClickListener(this::onUserClick);
            binding.postHeaderContent.userName.setOnClickListener(this::onUserClick);
            binding.postSharedContent.postHeaderSharedContent.userImage.setOnClickListener(this::onSharedContentUserClick);
            binding.postSharedContent.postHeaderSharedContent.userName.setOnClickListener(this::onSharedContentUserClick);
            binding.postFooterContent.btnShare.setOnClickListener(this::onShareClick);
            binding.postFooterContent.btnLike.setOnClickListener(this::onLikeClick);
            binding.postFooterContent.btnLike.setOnLongClickListener(this::onLikeLongClick);
            binding.cvReacts.ivLike.setOnClickListener(this::onLikeReactClick);
            binding.cvReacts.ivSupport.setOnClickListener(this::onSupportReactClick);
            binding.cvReacts.ivLove.setOnClickListener(this::onLoveReactClick);
            binding.cvReacts.ivWow.setOnClickListener(this::onWowReactClick);

            // Slots 1 to 4 open the viewer at indices 0 to 3, and the "+N" overlay also opens
            // index 3.
            binding.postNormalContent.postImagesContent.postImage1.setOnClickListener(img -> onImageClick(0));
            binding.postNormalContent.postImagesContent.postImage2.setOnClickListener(img -> onImageClick(1));
            binding.postNormalContent.postImagesContent.postImage3.setOnClickListener(img -> onImageClick(2));
            binding.postNormalContent.postImagesContent.postImage4.setOnClickListener(img -> onImageClick(3));
            binding.postNormalContent.postImagesContent.moreCount.setOnClickListener(img -> onImageClick(3));
            binding.postNormalContent.postImagesContent.btnViewProduct.setOnClickListener(this::onViewProductClick);

            // Cover and profile-picture posts have a single image, so they open index 0.
            binding.postCoverChangedContent.ivCover.setOnClickListener(img -> onImageClick(0));
            binding.postProfileImageChangedContent.ivImage.setOnClickListener(img -> onImageClick(0));

            // The same index mapping, applied to the embedded post's images through the shared
            // handler.
            binding.postSharedContent.postSharedNormalContent.postImagesContent.postImage1.setOnClickListener(img -> onSharedPostImageClick(0));
            binding.postSharedContent.postSharedNormalContent.postImagesContent.postImage2.setOnClickListener(img -> onSharedPostImageClick(1));
            binding.postSharedContent.postSharedNormalContent.postImagesContent.postImage3.setOnClickListener(img -> onSharedPostImageClick(2));
            binding.postSharedContent.postSharedNormalContent.postImagesContent.postImage4.setOnClickListener(img -> onSharedPostImageClick(3));
            binding.postSharedContent.postSharedNormalContent.postImagesContent.moreCount.setOnClickListener(img -> onSharedPostImageClick(3));
            binding.postSharedContent.postSharedNormalContent.postImagesContent.btnViewProduct.setOnClickListener(this::onViewSharedProductClick);

            binding.postSharedContent.postSharedCoverChangedContent.ivCover.setOnClickListener(img -> onSharedPostImageClick(0));
            binding.postSharedContent.postSharedProfileImageChangedContent.ivImage.setOnClickListener(img -> onSharedPostImageClick(0));

            binding.btnUndoHide.setOnClickListener(this::onUndoHideClick);
            binding.btnReport.setOnClickListener(this::onReportClick);
        }

        /**
         * Copies the outer post's description and shows a message. Returning true consumes the
         * long press, so no click follows.
         */
        private boolean onCaptionLongClick(View v) {
            // NO_POSITION comes back while the item is being removed or has no adapter position;
            // every handler skips in that case.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                PostBean post = data.get(position);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text copied", post.getPost_info().getDescription());
                clipboard.setPrimaryClip(clip);
                MainActivity.getInstance().showMessage(R.string.post_is_copied);
            }
            return true;
        }

        private boolean onSharedCaptionLongClick(View v) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                PostBean post = data.get(position);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the embedded post's description rather than the sharer's caption.
                ClipData clip = ClipData.newPlainText("text copied", post.getPost_info().getShare().getObject().getPost_info().getDescription());
                clipboard.setPrimaryClip(clip);
                MainActivity.getInstance().showMessage(R.string.post_is_copied);
            }
            return true;
        }

        /**
         * Clears the shared flag before notifying, so a later getPost or onPostEdited targets the
         * outer post.
         */
        private void onPostClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                isSharedPostClicked = false;
                hideReacts();
                if (postsAdapterListener != null) {
                    postsAdapterListener.onPostClick(position, data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * The listener receives the outer post's id and index; only isSharedPostClicked tells
         * later calls that the embedded post was meant.
         */
        private void onSharedPostClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                isSharedPostClicked = true;
                hideReacts();
                if (postsAdapterListener != null) {
                    postsAdapterListener.onPostClick(position, data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * Qualified with PostsAdapter.this because this private method shadows the adapter's
         * public onReportClick(int).
         */
        private void onReportClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                PostsAdapter.this.onReportClick(position);
            }
        }

        /**
         * Forwards the undo request only. The container swaps when hideUnHideContainer is called.
         */
        private void onUndoHideClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                isSharedPostClicked = false;
                if (postsAdapterListener != null) {
                    postsAdapterListener.onUnHidePostClick(position, data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * Own posts get the owner menu, with the delete options hidden when post_info's isSet_now
         * is true. Everyone else gets the user menu. The dialog is created once with this adapter
         * as its handler and reused.
         */
        private void onOptionsClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                if (postOptionsDialog == null)
                    postOptionsDialog = new PostOptionsDialog(view.getContext(), PostsAdapter.this);
                PostBean item = data.get(position);
                if (item.isMyPost()) {
                    postOptionsDialog.showMyOptions();
                    if(item.getPost_info().isSet_now()){
                        postOptionsDialog.hideDeleteOptions();
                    }else{
                        postOptionsDialog.unHideDeleteOptions();
                    }
                }
                else
                    postOptionsDialog.showUserOptions();
                // Runs for own posts too and requires getInfoContainer to be non-null for every
                // post.
                postOptionsDialog.showFollowOption(item.getInfoContainer().isFollowingThisProfile());
                postOptionsDialog.setSelectedPostIndex(position);
                postOptionsDialog.show();
            }

        }

        /**
         * The whole outer post goes to the listener along with the tapped image index and
         * post_info's id.
         */
        private void onImageClick(int order) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                PostBean post = data.get(position);
                if (postsAdapterListener != null) {
                    postsAdapterListener.onImageClick(post, order, data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * Sends the outer post's product id.
         */
        private void onViewProductClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                PostBean post = data.get(position);
                if (postsAdapterListener != null) {
                    postsAdapterListener.onViewProductClick(post.getPost_info().getProduct_id(), data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * Sends the embedded post's product id, but the outer post's post_info id as the post id.
         */
        private void onViewSharedProductClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = true;
                PostBean post = data.get(position);
                if (postsAdapterListener != null) {
                    postsAdapterListener.onViewProductClick(post.getPost_info().getShare().getObject().getPost_info().getProduct_id(), data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * Sends the embedded post, while the id passed is still the outer post's post_info id.
         */
        private void onSharedPostImageClick(int order) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = true;
                PostBean post = data.get(position);
                if (postsAdapterListener != null) {
                    postsAdapterListener.onImageClick(post.getPost_info().getShare().getObject(), order, data.get(position).getPost_info().getId());
                }
            }
        }

        /**
         * The share dialog is reused, given post.getId(), refreshed with setData, then shown.
         */
        private void onShareClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                if (shareDialog == null)
                    shareDialog = new ShareDialog(context);
                PostBean post = data.get(position);
                shareDialog.setPostId(post.getId());
                shareDialog.setData();
                shareDialog.show();
            }
        }

        /**
         * The owner type string is "shops" for shop posts and "users" otherwise, the same rule
         * getPostOwnerType uses.
         */
        private void onUserClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                PostBean post = data.get(position);
                if (postsAdapterListener != null) {
                    postsAdapterListener.onUserClick(post.getInfoContainer().getInfo().getId(), (post.isShop()) ? "shops" : "users");
                }
            }
        }

        /**
         * Opens the embedded post's owner, with its type taken from the embedded post's isShop.
         */
        private void onSharedContentUserClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = true;
                PostBean post = data.get(position);
                if (postsAdapterListener != null) {
                    postsAdapterListener.onUserClick(post.getPost_info().getShare().getObject().getInfoContainer().getInfo().getId(), post.getPost_info().getShare().getObject().isShop() ? "shops" : "users");
                }
            }
        }

        /**
         * The listener is told first, then performReact updates the model optimistically with the
         * "like" icon key and the i_liked title. The other three reaction handlers follow the same
         * order with their own keys and titles.
         */
        private void onLikeReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                postsAdapterListener.onPostLikeClick(position, data.get(position).getPost_info().getId());
                performReact(position, "like", R.string.i_liked);
            }
        }

        private void onSupportReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                postsAdapterListener.onPostSupportClick(position, data.get(position).getPost_info().getId());
                performReact(position, "support", R.string.support);
            }
        }

        private void onLoveReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                postsAdapterListener.onPostLoveClick(position, data.get(position).getPost_info().getId());
                performReact(position, "i_loved", R.string.love);
            }
        }

        private void onWowReactClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                postsAdapterListener.onPostWowClick(position, data.get(position).getPost_info().getId());
                performReact(position, "wow", R.string.woow);
            }
        }

        /**
         * Long-pressing like toggles the reactions bar. If any bar is open, even on another item,
         * it closes; otherwise this item's bar opens. Returning true stops a normal click from
         * following.
         */
        private boolean onLikeLongClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (isReactsVisible) {
                    hideReacts();
                } else {
                    isSharedPostClicked = false;
                    showReacts(position);
                }
            }
            return true;
        }

        /**
         * isAddReact decides the direction: when true, the tap behaves as choosing "like";
         * otherwise it removes the current reaction.
         */
        private void onLikeClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                if (data.get(position).getPost_info().getInteractions().isAddReact()) {
                    onLikeReactClick(view);
                } else {
                    onUnReactClick(position);
                }
            }
        }

        /**
         * Called only from onLikeClick with that same position, so selectedPostIndex and position
         * refer to the same item.
         */
        private void onUnReactClick(int selectedPostIndex) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                isSharedPostClicked = false;
                postsAdapterListener.onPostUnReactClick(position, data.get(position).getPost_info().getId());

                // Snapshot taken before the changes below so reverseReact can restore the exact
                // prior icon, title, counts and react ids if the request fails.
                previousReact = InteractionBean.builder()
                        .react_id(data.get(selectedPostIndex).getPost_info().getInteractions().getReact_id())
                        .react_action(data.get(selectedPostIndex).getPost_info().getInteractions().getReact_action())
                        .likes_icon(data.get(selectedPostIndex).getPost_info().getInteractions().getLikes_icon())
                        .likes_title(data.get(selectedPostIndex).getPost_info().getInteractions().getLikes_title())
                        .comments(data.get(selectedPostIndex).getPost_info().getInteractions().getComments())
                        .likes(data.get(selectedPostIndex).getPost_info().getInteractions().getLikes())
                        .build();
                // Removing a reaction resets the icon key to "is_liking" and the title to the
                // plain like string, and lowers the count by one.
                data.get(selectedPostIndex).getPost_info().getInteractions().setLikes_icon("is_liking");
                data.get(selectedPostIndex).getPost_info().getInteractions().setLikes_title(context.getString(R.string.i_liked));
                data.get(selectedPostIndex).getPost_info().getInteractions().decreaseReacts();
                PostsAdapter.this.notifyItemChanged(selectedPostIndex, POST.REACT);
            }
        }

        /**
         * Unlike the options-menu path, there is no options dialog to dismiss. After confirmation,
         * every loaded post by this owner is marked unfollowed.
         */
        private void onUnFollowClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                showConfirmDialog(String.format("%s \"%s\" ?", context.getString(R.string.are_you_sure_you_want_to_unfollow), getPostOwnerName(position)), () -> {
                    postsAdapterListener.onUnfollowPostOwnerClick(position, data.get(position).getPost_info().getId());
                    unFollowUserFromHisPosts(getPostOwnerId(position));
                });
            }
        }

        /**
         * Follows without confirmation and refreshes every post by the same owner.
         */
        private void onFollowClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                postsAdapterListener.onFollowPostOwnerClick(position, data.get(position).getPost_info().getId());
                followUserFromHisPosts(getPostOwnerId(position));
            }
        }

        /**
         * The dialog receives post.getId(), the current comment count and the index, so its count
         * callbacks can update this item later.
         */
        private void onCommentClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                if (!isCommentsDialogDisabled) {
                    PostBean selectedPost = data.get(position);
                    if (postCommentsDialog == null)
                        postCommentsDialog = new PostCommentsDialog(fragment, PostsAdapter.this);
                    isSharedPostClicked = false;
                    postCommentsDialog.setPostId(selectedPost.getId());
                    postCommentsDialog.setCommentsCount(selectedPost.getPost_info().getInteractions().getComments());
                    postCommentsDialog.setSelectedPostIndex(position);
                    postCommentsDialog.showDialog();
                }
            }
        }

        /**
         * Opens the reactions list dialog for this post; the reactions arrive later through
         * setReacts.
         */
        private void onLikesClick(View view) {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                hideReacts();
                PostBean selectedPost = data.get(position);
                if (postReactsDialog == null)
                    postReactsDialog = new PostReactsDialog(fragment, PostsAdapter.this);
                isSharedPostClicked = false;
                postReactsDialog.setPostId(selectedPost.getId());
                postReactsDialog.setSelectedPostIndex(position);
                postReactsDialog.showDialog();
            }
        }
    }

    /**
     * Does nothing when no bar is open, so the many click handlers that call it cost nothing in
     * the common case.
     */
    public void hideReacts() {
        if (isReactsVisible) {
            isReactsVisible = false;
            notifyItemChanged(selectedReactsPostIndex, POST.HIDE_REACTS);
        }
    }

    /**
     * Returns post_info's id, which is what the listener callbacks receive, as opposed to
     * PostBean.getId() used by the dialogs.
     */
    public String getPostId(int selectedPostIndex) {
        return data.get(selectedPostIndex).getPost_info().getId();
    }

    /**
     * Requires a non-null info container and info, like getPostOwnerName.
     */
    public String getPostOwnerId(int selectedPostIndex) {
        return data.get(selectedPostIndex).getInfoContainer().getInfo().getId();
    }

    public String getPostOwnerType(int selectedPostIndex) {
        return data.get(selectedPostIndex).isShop() ? "shops" : "users";
    }

    public String getPostOwnerName(int selectedPostIndex) {
        return data.get(selectedPostIndex).getInfoContainer().getInfo().getName();
    }

    /**
     * Records the index before notifying so hideReacts can later close the same item.
     * onLikeLongClick reaches this only when no other bar is open.
     */
    private void showReacts(int selectedPostIndex) {
        selectedReactsPostIndex = selectedPostIndex;
        isReactsVisible = true;
        notifyItemChanged(selectedPostIndex, POST.SHOW_REACTS);
    }

    public boolean isNotEmpty() {
        return !data.isEmpty();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Optimistic reaction update. The interactions are first snapshotted into previousReact, then
     * the count goes up by one, the icon key is set, and title is resolved as a string resource.
     * Only the footer is rebound through the REACT payload.
     */
    @Override
    public void performReact(int selectedPostIndex, String icon, int title) {
        previousReact = InteractionBean.builder()
                .react_id(data.get(selectedPostIndex).getPost_info().getInteractions().getReact_id())
                .react_action(data.get(selectedPostIndex).getPost_info().getInteractions().getReact_action())
                .likes_icon(data.get(selectedPostIndex).getPost_info().getInteractions().getLikes_icon())
                .likes_title(data.get(selectedPostIndex).getPost_info().getInteractions().getLikes_title())
                .comments(data.get(selectedPostIndex).getPost_info().getInteractions().getComments())
                .likes(data.get(selectedPostIndex).getPost_info().getInteractions().getLikes())
                .build();

        // The count is always increased, even when the post already had a reaction, and the stored
        // icon is simply replaced.
        data.get(selectedPostIndex).getPost_info().getInteractions().increaseReacts();
        data.get(selectedPostIndex).getPost_info().getInteractions().setLikes_icon(icon);
        data.get(selectedPostIndex).getPost_info().getInteractions().setLikes_title(context.getString(title));
        PostsAdapter.this.notifyItemChanged(selectedPostIndex, POST.REACT);
    }

    /**
     * Which post comes back depends on the most recent click's isSharedPostClicked. For example,
     * after tapping a shared post's image, this returns the embedded post for that index.
     */
    public PostBean getPost(int selectedPostIndex) {
        if (isSharedPostClicked)
            return data.get(selectedPostIndex).getPost_info().getShare().getObject();
        else
            return data.get(selectedPostIndex);
    }

    /**
     * Has no matching enable method in this adapter.
     */
    public void disableCommentsOpen() {
        isCommentsDialogDisabled = true;
    }

    /**
     * Receives the ids and indices of user actions. Most post actions pass the outer post's
     * post_info id together with the adapter index, so the receiver can call back into methods
     * such as deletePost or changeReact.
     */
    public interface PostsAdapterOnClickHandler {
        void onPostsViewAllClick();

        void onPostLikeClick(int selectedPostIndex, String postId);

        void onPostLoveClick(int selectedPostIndex, String postId);

        void onPostSupportClick(int selectedPostIndex, String postId);

        void onPostWowClick(int selectedPostIndex, String postId);

        void onPostUnReactClick(int selectedPostIndex, String postId);

        void onPostClick(int selectedPostIndex, String postId);

        void onImageClick(PostBean post, int order, String postId);

        void onViewProductClick(String productId, String postId);

        void onFollowPostOwnerClick(int selectedPostIndex, String postId);

        void onUnfollowPostOwnerClick(int selectedPostIndex, String postId);

        void onHidePostClick(int selectedPostIndex, String postId);

        void onUnHidePostClick(int selectedPostIndex, String postId);

        void onDeletePostClick(int selectedPostIndex, String postId);

        void onUserClick(String userId, String type);
    }

    /**
     * Applies a reaction reported elsewhere to every loaded post whose PostBean id equals the
     * action id. Posts with null post_info are skipped.
     */
    public void onPostReactChange(ActionBean action) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPost_info() != null && action.getId().equals(data.get(i).getId())){
                // The icon comes from the action, and the int returned by getReactIcon is passed
                // as the title, which performReact resolves with context.getString.
                performReact(i, action.getIcon(), action.getReactIcon(R.drawable.ic_like_black));
            }
        }
    }
}
