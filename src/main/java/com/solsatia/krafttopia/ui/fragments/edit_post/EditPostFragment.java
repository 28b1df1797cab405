/*
 * Screen for editing an existing post's description, images and visibility, then returning the
 * updated post to the Handler given at construction. The view is built once: init registers
 * presenter callbacks, wires the image adapter and buttons, fills the fields from the post and
 * requests the user's shops. Picking images or changing the text sets hasChanges, which makes back
 * navigation ask before discarding. Saving builds multipart parts for newly added images plus form
 * fields for id, description, status, removed images and shop. The presenter's response then goes
 * to the handler, and the fragment pops itself.
 */
package com.solsatia.krafttopia.ui.fragments.edit_post;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.esafirm.imagepicker.model.Image;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagePickerUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentEditPostBinding;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.ui.adapters.EditPostImagesAdapter;
import com.solsatia.krafttopia.ui.adapters.MyShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.ShareOnsDialog;
import com.solsatia.krafttopia.ui.dialogs.ShareOptionsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPostFragment extends BaseFragment implements ShareOptionsDialog.OptionsDialogHandler, MyShopsAdapter.Listener {
    /**
     * Called once the server confirms the edit, with the list position passed at construction and
     * the post returned by the server.
     */
    public interface Handler{
        void onPostEdited(int selectedIndex, PostBean postBean);
    }
    private final EditPostPresenter presenter = new EditPostPresenter();
    private EditPostImagesAdapter editPostImagesAdapter;
    private FragmentEditPostBinding binding;
    private ShareOnsDialog shareOnsDialog;
    private ShareOptionsDialog shareOptionsDialog;
    private ImagePickerUtil imagePickerUtil;
    private ConfirmBottomDialog confirmDialog;
    /**
     * Decides whether onBackPressed shows the discard confirmation instead of leaving at once.
     */
    private boolean hasChanges;
    /**
     * Once set by any image pick it is never cleared, so later typing cannot reset hasChanges to
     * false.
     */
    private boolean imagesPicked;
    /**
     * Visibility value sent to the server: an empty string means public, otherwise "followers" or
     * "just_me".
     */
    private String status = "";
    private String selectedShareOn = "";
    private String shareOnName;
    private PostBean post;
    private int selectedPostIndex;
    private Handler handler;

    public EditPostFragment() {}

    /**
     * init dereferences post immediately, so the fragment must be built with this constructor
     * before its view is created.
     */
    public EditPostFragment(PostBean post, int selectedPostIndex, Handler handler) {
        this.post = post;
        this.selectedPostIndex = selectedPostIndex;
        this.handler = handler;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Reusing the existing binding keeps edits and adapter state when the view is recreated,
        // and init runs only once per fragment instance.
        if (binding == null) {
            binding = FragmentEditPostBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setMyShopsResponseMutableLiveData(this::onMyShopsResponse);
        presenter.setPostEditResponseMutableLiveData(this::onEditPostResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Registered first so the presenter has its callbacks before requestMyShops is issued
        // later in init.
        initObserves();
        imagePickerUtil = new ImagePickerUtil(getActivity(), this, this::onImagesPick);
        onProfileImageChange();
        confirmDialog = new ConfirmBottomDialog(getContext());
        editPostImagesAdapter = new EditPostImagesAdapter();
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        binding.rvImages.setAdapter(editPostImagesAdapter);
        binding.ivStatus.setOnClickListener(this::onStatusClick);
        binding.btnSave.setOnClickListener(this::onEditClick);
        binding.cvAddImage.setOnClickListener(this::onAddImagesClick);
        shareOnName = getContext().getString(R.string.your_profile);
        binding.btnShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), shareOnName));
        binding.btnShareOn.setOnClickListener(this::onShareOnClick);
        binding.btnShareOn.setVisibility(View.GONE);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String sAux = "Let me recommend you this application";
        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);

        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replaces a null description with an empty string so the equals comparison below
                // cannot throw.
                if (post.getPost_info().getDescription() == null) {
                    post.getPost_info().setDescription("");
                }
                // This recomputes hasChanges on every keystroke, keeping it true after an image
                // pick. Typing the original text back clears it only when no images were picked.
                hasChanges = imagesPicked || !post.getPost_info().getDescription().equals(binding.etDescription.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // fillData's setText fires onTextChanged; because the text equals the post's description,
        // hasChanges stays false unless images were already picked.
        fillData();
        presenter.requestMyShops();

        // Shared posts hide both image controls. Posts with set_now hide only the add card and
        // keep their images without delete buttons.
        binding.cvAddImage.setVisibility(post.isAvailableSharedPost() || post.getPost_info().isSet_now() ? View.GONE : View.VISIBLE);
        binding.rvImages.setVisibility(post.isAvailableSharedPost() ? View.GONE : View.VISIBLE);
        if (post.getPost_info().isSet_now()) {
            editPostImagesAdapter.hideDeleteOptions();
        } else {
            editPostImagesAdapter.unHideDeleteOptions();
        }
    }


    @Override
    public void onBackPressed(View view) {
        // The Yes button calls the superclass handler directly, so confirming leaves without
        // checking hasChanges again.
        if (hasChanges) {
            confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_discard_changes));
            confirmDialog.setOnNoClickListener(v -> confirmDialog.dismiss());
            confirmDialog.setOnYesClickListener(v -> {
                confirmDialog.dismiss();
                super.onBackPressed(v);
            });
            confirmDialog.show();
        } else {
            super.onBackPressed(view);
        }
    }

    private void fillData() {
        binding.etDescription.setText(post.getPost_info().getDescription());
        editPostImagesAdapter.setServerImagesData(post.getPost_info().getImage_array());
        binding.ivStatus.setIconResource(post.getStatusIcon());
        binding.ivStatus.setText(post.getStatusTitleResource());
        // followers takes precedence over just_me; with neither flag set, status becomes "",
        // matching the value that onPublicClick assigns.
        status = post.getPost_info().getStatus().isFollowers() ? "followers" : post.getPost_info().getStatus().isJust_me() ? "just_me" : "";
    }

    private void onAddImagesClick(View view) {
        // The limit counts only server images. For example, a post with 3 server images lets the
        // picker return up to 7, and the current local picks are passed along as well.
        imagePickerUtil.launch(10 - editPostImagesAdapter.getServerImagesSize(), editPostImagesAdapter.getAddedImages());
    }

    /**
     * Each pick replaces all earlier local images instead of adding to them, because
     * removeOldLocalImages runs before addData.
     */
    private void onImagesPick(List<Image> imagesPath) {
        imagesPicked = true;
        hasChanges = true;
        List<PostBean.Image> postImages = new ArrayList<>();
        for (int i = 0; i < imagesPath.size(); i++) {
            postImages.add(PostBean.Image.builder()
                    .url(imagesPath.get(i).getPath())
                    .build());
        }
        editPostImagesAdapter.removeOldLocalImages();
        editPostImagesAdapter.addData(postImages);
    }

    private void onEditClick(View view) {
        // Shared posts skip the empty-content check and are saved even with no text or images.
        if (post.isAvailableSharedPost()) {
            onEditPostClick(binding.etDescription.getText().toString(), status);
            return;
        }

        // Blocks saving only when the description is empty and the adapter holds no images at all,
        // whether from the server or picked locally.
        if (binding.etDescription.getText().toString().isEmpty() && editPostImagesAdapter.getItemCount() == 0) {
            showMessage(R.string.you_must_add_images_or_text);
        } else {
            onEditPostClick(binding.etDescription.getText().toString(), status);
        }
    }

    private void onStatusClick(View view) {
        if (shareOptionsDialog == null) {
            // Created lazily on the first tap and reused afterwards, so status choices reach this
            // fragment through the OptionsDialogHandler methods.
            shareOptionsDialog = new ShareOptionsDialog(getActivity(), this, this::onShareOptionsDialogDismiss);
        }
        shareOptionsDialog.show();
    }

    private void onShareOnClick(View view) {
        // shareOnsDialog exists only after onMyShopsResponse has run; before that this field is
        // null.
        shareOnsDialog.show();
    }

    @Override
    public void onPublicClick() {
        status = "";
        binding.ivStatus.setIconResource(R.drawable.ic_earth);
        binding.ivStatus.setText(getContext().getString(R.string.public_));
    }

    @Override
    public void onFollowersClick() {
        status = "followers";
        binding.ivStatus.setIconResource(R.drawable.ic_followers);
        binding.ivStatus.setText(getContext().getString(R.string.followers));
    }

    @Override
    public void onPrivateClick() {
        status = "just_me";
        binding.ivStatus.setIconResource(R.drawable.ic_lock_2);
        binding.ivStatus.setText(getContext().getString(R.string.private_only_me));
    }

    public String getStatus() {
        return status;
    }

    /**
     * Shared by both dialogs as their dismiss callback; it refreshes the share-on label from
     * shareOnName.
     */
    private void onShareOptionsDialogDismiss(DialogInterface dialogInterface) {
        binding.btnShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), shareOnName));
    }

    @Override
    public void onShopClick(String shopId, String shopName, boolean isPublic) {
        selectedShareOn = shopId;
        shareOnName = shopName;
        shareOnsDialog.dismiss();
    }

    public void onMyShopsResponse(MyShopsResponse response) {
        if (shareOnsDialog == null) {
            shareOnsDialog = new ShareOnsDialog(getActivity(), this, this::onShareOptionsDialogDismiss);
        }
        shareOnsDialog.setShareOns(response.getData().getListItems());
        // Resets the label to the profile text, not to shareOnName, whenever the shop list
        // arrives.
        binding.btnShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), getContext().getString(R.string.your_profile)));
    }

    public void onEditPostResponse(PostResponse response) {
        // The handler is called before popFragment so the caller can update its list entry while
        // this fragment is still attached.
        handler.onPostEdited(selectedPostIndex, response.getData());
        popFragment();
    }

    public void onEditPostClick(String description, String status) {
        List<MultipartBody.Part> files = new ArrayList<>();
        List<Image> filesImages = editPostImagesAdapter.getAddedImages();

        // Null entries from the adapter are skipped, and each remaining local file is compressed
        // and sent under the part name "images".
        for (int i = 0; i < filesImages.size(); i++) {
            if (filesImages.get(i) != null) {
                files.add(NetworkUtil.getCompressedImageRequestBody(getContext(), filesImages.get(i).getPath(), "images"));
            }
        }

        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("post_id", NetworkUtil.toRequestBody(String.valueOf(post.getPost_info().getId())));
        // Collapses any run of two or more newlines, including spaces around them, into exactly
        // one blank line. For example, "a\n \n\n  \nb" becomes "a\n\nb", while a single "a\nb" is
        // left as is.
        params.put("description", NetworkUtil.toRequestBody(description.replaceAll("( *\n *){2,}", "\n\n")));
        params.put("status", NetworkUtil.toRequestBody(status));
        // Server image ids removed in the adapter are sent as the string form of
        // getDeletedImagesIds().
        params.put("remove_images", NetworkUtil.toRequestBody(editPostImagesAdapter.getDeletedImagesIds().toString()));

        // The shop id comes from stored preferences.
        params.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));

        presenter.requestEditPost(params, files);
    }

    @Override
    public void onProfileImageChange() {
        // When the owner image is unavailable, the placeholder shows a shop icon for shop accounts
        // and a male or female user icon for others.
        ImagesUtil.loadNetworkImage(
                PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder),
                binding.ivImage);
    }
}
