/*
 * Turns a chosen video into a post: the user sets a caption, who can see it, one tagged product,
 * contributor shops, hashtags and where it is posted, and an upload sends all of it as one
 * multipart request. The dialog callbacks write into shared fields (status, selectedShareOn,
 * selectedItem, selectedContributeShops), and requestAddKraft reads them when Upload is pressed.
 * The request goes through the main presenter, and its answer comes back to onAddKraftResponse.
 * The list of shops to post on is fetched through AddKraftPresenter, and onMyShopsResponse opens
 * the options dialog. init registers both response callbacks before any click listener can start a
 * request.
 */
package com.solsatia.krafttopia.ui.fragments.add_kraft;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.FileUriUtils;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.TrimmerUtils;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddKraftBinding;
import com.solsatia.krafttopia.domain.models.beans.ContributeShopBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.beans.TagProductBean;
import com.solsatia.krafttopia.domain.models.responses.KraftResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.adapters.HashTagsAdapter;
import com.solsatia.krafttopia.ui.adapters.SelectedContributedShopAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddKraftPostOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.ShareOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.ShareShopDialog;
import com.solsatia.krafttopia.ui.dialogs.contribute.ContributeShopDialog;
import com.solsatia.krafttopia.ui.dialogs.tag.TagProductDialog;
import com.solsatia.krafttopia.ui.fragments.preview.PreviewVideoFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddKraftFragment extends BaseFragment implements ShareOptionsDialog.OptionsDialogHandler,
        TagProductDialog.OnTagProductSelectedListener, ContributeShopDialog.OnAddedContributedShopListener, HashTagsAdapter.OnHashtagListener,
        AddKraftPostOptionsDialog.Listener, ShareShopDialog.OnShareShopSelectedListener {
    /**
     * Inflated only once and kept across view recreation, so the existing view is reused when the
     * fragment comes back from the back stack.
     */
    private FragmentAddKraftBinding binding;
    private final AddKraftPresenter presenter = new AddKraftPresenter();
    private TagProductDialog tagProductDialog;
    private ContributeShopDialog contributeShopDialog;
    private ShareShopDialog shareShopDialog;

    private HashTagsAdapter hashTagsAdapter;
    private ShareOptionsDialog shareOptionsDialog;
    private AddKraftPostOptionsDialog addKraftPostOptionsDialog;
    /**
     * Visibility choice: "" for public, "followers" or "just_me". requestAddKraft maps these to
     * display_type 0, 1 and 2.
     */
    private String status = "";
    /**
     * Empty until the user picks a destination. It is then "0" for the profile or a shop id, and
     * requestAddKraft sends it as shop_id.
     */
    private String selectedShareOn = "";
    private String selectedVideoPath;
    private String compressedOutputPath;
    private int videoDuration;
    /**
     * Playback speed handed to PreviewVideoFragment. It is 1.0 unless the five-argument
     * constructor supplies one.
     */
    private float speedLive = 1.0f;
    /**
     * Null when the two-argument constructor is used. In that case ivVideo shows a thumbnail of
     * the video, and that drawable becomes the uploaded cover.
     */
    private Drawable coverImage;
    /**
     * Replaced, not merged, by each list that ContributeShopDialog returns. It is serialised as an
     * array of shop ids.
     */
    private List<ContributeShopBean> selectedContributeShops = new ArrayList<>();
    private List<Shop> shops = new ArrayList<>();
    private ConfirmBottomDialog confirmDialog;
    private Shop selectedShareShopItem;
    private TagProductBean selectedItem;
    private String shareOnName;
    private SelectedContributedShopAdapter selectedContributedShopAdapter;

    /**
     * Leaves selectedVideoPath null and videoDuration 0.
     */
    public AddKraftFragment() {
    }

    public AddKraftFragment(String selectedVideoPath, int videoDuration) {
        this.selectedVideoPath = selectedVideoPath;
        this.videoDuration = videoDuration;
    }

    public AddKraftFragment(String selectedVideoPath, String compressPath, int videoDuration, float speedLive, Drawable coverImage) {
        this.selectedVideoPath = selectedVideoPath;
        this.compressedOutputPath = compressPath;
        this.videoDuration = videoDuration;
        this.speedLive = speedLive;
        this.coverImage = coverImage;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because binding is only created here, init and its listener and observer registration
        // run on first creation only, not on each view recreation.
        if (binding == null) {
            binding = FragmentAddKraftBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Routes the shop-list response to onMyShopsResponse and the upload response to
     * onAddKraftResponse. Both must be set before onShareOnClick or requestAddKraft fire a
     * request.
     */
    private void initObserves() {
        presenter.setGetMyShopsResponseMutableLiveData(this::onMyShopsResponse);
        getMainPresenter().setAddKraftResponseMutableLiveData(this::onAddKraftResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        onProfileImageChange();
        initSelectedContributedShopAdapter();
        initHashTagsAdapter();

        binding.clStatus.setOnClickListener(this::onStatusClick);
        binding.btnUpload.setOnClickListener(this::onUploadClick);
        binding.cvVideoContainer.setOnClickListener(this::onVideoClick);
        binding.tvTags.setOnClickListener(this::onTagProductsClick);
        binding.tvContributors.setOnClickListener(this::onContributedShopClick);
        binding.clTaggedProduct.setOnClickListener(this::onTaggedClickAfterSelection);
        binding.ivDeleteTagProduct.setOnClickListener(this::onDeleteTagProductClick);
        binding.tvDuration.setText(TrimmerUtils.INSTANCE.formatSeconds(videoDuration));
        // Default destination label. onYourProfileClick and onShareShopSelected overwrite it
        // later.
        shareOnName = getContext().getString(R.string.your_profile);
        binding.tvShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), shareOnName));
        binding.clShareOn.setOnClickListener(this::onShareOnClick);
        // Tapping the placeholder reveals the hashtag list. onHashtagRemoved swaps back once the
        // list is empty.
        binding.tvHashTags.setOnClickListener(view -> {
            binding.tvHashTags.setVisibility(View.GONE);
            binding.rvHashTags.setVisibility(View.VISIBLE);
        });

        // With no cover passed in, a frame from the video path is loaded as the thumbnail.
        if (coverImage == null) {
            Log.e("init: ", "aloNull");
            ImagesUtil.loadLocalImage(selectedVideoPath, binding.ivVideo);
        } else {
            binding.ivVideo.setImageDrawable(coverImage);
        }

        // Overwrites the text set above. Shop accounts default to posting on their own shop, which
        // matches requestAddKraft sending getShopId when nothing is chosen.
        if (PreferencesHelper.isShop()) {
            binding.tvShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), getContext().getString(R.string.shop)));
            binding.tvShareName.setText(String.format("%s %s", getContext().getString(R.string.share_on), PreferencesHelper.getShopName()));
        } else {
            binding.tvShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), getContext().getString(R.string.your_profile)));
            binding.tvShareName.setText(String.format("%s %s", getContext().getString(R.string.share_on), getContext().getString(R.string.your_profile)));
        }

        handleTouchEventToETCaption();
    }

    private void addHashtags() {

    }

    /**
     * Returns a filesystem path for the cover, found through FileUriUtils from a file Uri. Every
     * call overwrites the same cache file, cover_image.jpg, at JPEG quality 100. An IOException is
     * only printed and the path is still returned.
     */
    private String saveDrawableToFile(Drawable drawable, Context context) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables that are not bitmaps are rendered onto a new ARGB_8888 bitmap at their
            // intrinsic size. That size must be positive, or createBitmap throws.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set to the full canvas so draw fills the whole bitmap rather than the
            // drawable's previous bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        // Create a file in the cache directory
        File file = new File(context.getCacheDir(), "cover_image.jpg");

        // try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Compress the bitmap to a jpeg file
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Get the URI of the saved file
        Uri uri = Uri.fromFile(file);

        // Retrieve the real path using FileUriUtils
        return new FileUriUtils().getRealPath(context, uri);
    }

    /**
     * Hashtag chips flow left to right and wrap onto new rows, instead of sitting in a single
     * scrolling line.
     */
    private void initHashTagsAdapter() {
        hashTagsAdapter = new HashTagsAdapter();
        hashTagsAdapter.setOnHashtagListener(this);
        binding.rvHashTags.setAdapter(hashTagsAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); // Arrange items horizontally
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP); // Allow items to wrap to the next line
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START); // Justify items to the start of the line
        binding.rvHashTags.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * The adapter's row click reopens the contributor dialog with the current selection.
     */
    private void initSelectedContributedShopAdapter() {
        selectedContributedShopAdapter = new SelectedContributedShopAdapter();
        selectedContributedShopAdapter.setType("v2");
        selectedContributedShopAdapter.setAfterSelectedContributedShopListener(this::onContributedAfterSelectionShopClick);

        binding.rvContributors.setAdapter(selectedContributedShopAdapter);
    }

    /**
     * Clears the selection in both the dialog and the field, so the dialog reopens with nothing
     * selected and the upload sends an empty product. The delete icon is only visible after
     * onTagProductSelected, so tagProductDialog already exists here.
     */
    private void onDeleteTagProductClick(View view) {
        binding.clTaggedProduct.setVisibility(View.GONE);
        binding.tvTags.setVisibility(View.VISIBLE);
        tagProductDialog.setSelectedItem(null);
        selectedItem = null;
    }

    /**
     * Reuses the dialog that produced the selection and preselects the current item.
     */
    private void onTaggedClickAfterSelection(View view) {
        tagProductDialog.setSelectedItem(selectedItem);
        tagProductDialog.show();
    }

    private void onContributedAfterSelectionShopClick(View view) {
        contributeShopDialog.setSelectedItems(selectedContributeShops);
        contributeShopDialog.show();
    }

    /**
     * A fresh dialog is created on each tap of tvTags, replacing any earlier instance. tvTags is
     * hidden while a product is tagged.
     */
    private void onTagProductsClick(View view) {
        tagProductDialog = new TagProductDialog(getContext());
        tagProductDialog.setListener(this);
        tagProductDialog.show();
    }

    /**
     * A fresh dialog on each tap of tvContributors. After a selection, taps go through the adapter
     * instead, and they reuse this instance.
     */
    private void onContributedShopClick(View view) {
        contributeShopDialog = new ContributeShopDialog(getContext());
        contributeShopDialog.setListener(this);
        contributeShopDialog.show();
    }

    /**
     * While the caption has focus, the parent is asked not to intercept touches, so dragging
     * scrolls the caption rather than the surrounding layout. ACTION_SCROLL hands interception
     * back and consumes the event. Every other path returns false, so the EditText still handles
     * the touch itself.
     */
    private void handleTouchEventToETCaption() {
        binding.etCaption.setOnTouchListener((v, event) -> {
            if (binding.etCaption.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_SCROLL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                }
            }
            return false;
        });
    }

    private void onVideoClick(View view) {
        pushFragment(new PreviewVideoFragment(selectedVideoPath, speedLive));
    }

    /**
     * Back never leaves directly: the fragment is popped only after Yes in the confirmation sheet.
     */
    @Override
    public void onBackPressed(View view) {
        Log.e("onBackPressed: ", "back");
        confirmDialog = new ConfirmBottomDialog(getContext());
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_discard_kraft));
        confirmDialog.setOnNoClickListener(view1 -> confirmDialog.dismiss());
        confirmDialog.setOnYesClickListener(view1 -> {
            confirmDialog.dismiss();
            popFragment();
        });
        confirmDialog.show();
    }

    /**
     * The request is sent first. The log only reports how many hashtags were collected.
     */
    private void onUploadClick(View view) {
        requestAddKraft();
        Log.e("onUploadClick: ", "" + hashTagsAdapter.getData().size());

    }

    /**
     * Created once and reused, so its state carries over between openings.
     */
    private void onStatusClick(View view) {
        if (shareOptionsDialog == null) {
            shareOptionsDialog = new ShareOptionsDialog(getActivity(), this, this::onShareOptionsDialogDismiss);
        }
        shareOptionsDialog.show();
    }

    /**
     * Shows loading and fetches the shop list. The destination dialog opens only when
     * onMyShopsResponse runs.
     */
    private void onShareOnClick(View view) {
        showDismissibleLoading();
        presenter.requestMyShops();
    }

    /**
     * In Arabic, the icon goes on the right-hand drawable slot, matching right-to-left text. Other
     * languages use the left slot. The same rule is used for each status and destination icon
     * below.
     */
    @Override
    public void onPublicClick() {
        status = "";
        if (PreferencesHelper.getLanguage().equals("ar"))
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_kraft_public, 0);
        else
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_kraft_public, 0, 0, 0);
        binding.tvStatus.setText(getContext().getString(R.string.public_));
    }

    @Override
    public void onFollowersClick() {
        status = "followers";
        if (PreferencesHelper.getLanguage().equals("ar"))
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_followers, 0);
        else
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_followers, 0, 0, 0);
        binding.tvStatus.setText(getContext().getString(R.string.followers));
    }

    @Override
    public void onPrivateClick() {
        status = "just_me";
        if (PreferencesHelper.getLanguage().equals("ar"))
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock3, 0);
        else
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock3, 0, 0, 0);
        binding.tvStatus.setText(getContext().getString(R.string.private_only_me));
    }

    public String getStatus() {
        return status;
    }

    /**
     * The dialog is built from the first response's public shops only. Later responses re-show the
     * same instance without refreshing its list, but the listener is set again each time.
     */
    public void onMyShopsResponse(MyShopsResponse response) {
        dismissLoading();
        Log.e("onMyShopsResponse: ", "" + response.getData().getPublicShops().size());
        if (addKraftPostOptionsDialog == null) {
            addKraftPostOptionsDialog = new AddKraftPostOptionsDialog(getContext(), response.getData().getPublicShops());
        }
        addKraftPostOptionsDialog.setListener(this);
        addKraftPostOptionsDialog.show();
    }

    /**
     * Re-enables Upload, which requestAddKraft disabled, whatever the outcome.
     */
    private void onAddKraftResponse(KraftResponse kraftResponse) {
        Log.e("onAddKraftResponse: ", "" + kraftResponse.getStatusCode());
        binding.btnUpload.setEnabled(true);
        dismissLoading();

        // Success leaves the screen. Status 502 and 500 show a generic message; every other
        // failure goes to NetworkUtil.handleError.
        if (NetworkUtil.isSuccess(kraftResponse)) {
            showMessage(R.string.kraft_uploaded);
            popFragment();
        } else if (kraftResponse.getStatusCode() == 502) {
            showMessage(R.string.error_occurred);
        } else if (kraftResponse.getStatusCode() == 500) {
            showMessage(R.string.error_occurred);
        } else {
            NetworkUtil.handleError(kraftResponse);
        }
    }

    private void onShareOptionsDialogDismiss(DialogInterface dialogInterface) {

    }

    /**
     * Collects every field into one upload through the main presenter. Upload stays disabled until
     * onAddKraftResponse. The video path is parsed as a Uri and turned into a real path before it
     * is attached.
     */
    private void requestAddKraft() {
        binding.btnUpload.setEnabled(false);
        MultipartBody.Part video = NetworkUtil.getFileRequestBody(new FileUriUtils().getRealPath(getContext(), Uri.parse(selectedVideoPath)), "video");
        // The cover comes from coverImage, rendered to a cache file; without one (two-argument
        // constructor) the video frame shown in ivVideo is used.
        MultipartBody.Part cover = NetworkUtil.getFileRequestBody(saveDrawableToFile(coverImage != null ? coverImage : binding.ivVideo.getDrawable(), getContext()), "cover");
        HashMap<String, RequestBody> map = new HashMap<>();
        // shop_id rule: an explicit choice always wins. Otherwise shop accounts send their own
        // shop id and personal accounts send "0". For example, a personal account that picked shop
        // "15" sends "15", and one that picked the profile sends "0".
        if (PreferencesHelper.isShop()) {
            if (selectedShareOn.isEmpty()) {
                map.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
            } else {
                map.put("shop_id", NetworkUtil.toRequestBody(selectedShareOn));
            }
        } else {
            if (selectedShareOn.isEmpty()) {
                map.put("shop_id", NetworkUtil.toRequestBody("0"));
            } else {
                map.put("shop_id", NetworkUtil.toRequestBody(selectedShareOn));
            }
        }
        map.put("duration", NetworkUtil.toRequestBody(videoDuration + ""));
        map.put("contributors", NetworkUtil.toRequestBody(formatContributeShopList(selectedContributeShops)));
        map.put("tags", NetworkUtil.toRequestBody(formatHashtags(hashTagsAdapter.getData())));
        // Maps "" to 0 and "followers" to 1. Any other non-empty status, in practice "just_me",
        // maps to 2.
        map.put("display_type", NetworkUtil.toRequestBody(
                String.valueOf(!Objects.equals(status, "") ? (Objects.equals(status, "followers") ? 1 : 2) : 0)));
        map.put("description", NetworkUtil.toRequestBody(binding.etCaption.getText().toString()));
        // Without a tagged product, the field is still sent, as an empty string.
        map.put("product", NetworkUtil.toRequestBody(selectedItem != null ? String.valueOf(selectedItem.getId()) : ""));
        // Loading and the in-progress message are shown after the request is queued.
        getMainPresenter().requestAddKraft(map, video, cover);
        showDismissibleLoading();
        showMessage(R.string.post_in_progress);
    }

    /**
     * Wraps each tag in double quotes, comma-separated inside brackets: tags a and b give
     * ["a","b"], and an empty list gives [].
     */
    private String formatHashtags(List<String> hashtags) {
        StringBuilder formattedList = new StringBuilder();
        formattedList.append("[");
        for (int i = 0; i < hashtags.size(); i++) {
            if (i > 0) {
                formattedList.append(",");
            }
            formattedList.append("\"").append(hashtags.get(i)).append("\"");
        }
        formattedList.append("]");
        return formattedList.toString();
    }

    /**
     * Ids are written unquoted. Shops with ids 3 and 7 give [3,7], and no shops give [].
     */
    private String formatContributeShopList(List<ContributeShopBean> contributedShopList) {
        StringBuilder formattedList = new StringBuilder();

        formattedList.append("[");
        for (ContributeShopBean contributeShopBean : contributedShopList) {
            // Separate entries only after the opening bracket has been followed by an id
            if (formattedList.length() > 1) {
                formattedList.append(",");
            }
            formattedList.append(contributeShopBean.getId());
        }
        formattedList.append("]");

        return formattedList.toString();
    }

    /**
     * A non-null item fills the tagged-product row and becomes selectedItem. A null item only
     * hides the row and brings back the placeholder, leaving selectedItem as it was.
     */
    @Override
    public void onTagProductSelected(TagProductBean item) {
        if (item != null) {
            binding.clTaggedProduct.setVisibility(View.VISIBLE);
            binding.tvTags.setVisibility(View.GONE);
            ImagesUtil.loadNetworkImage(item.getImage(), binding.ivTagProduct);
            setBlenderImage(binding.ivTagProduct);
            binding.tvProductName.setText(item.getTitle());
            binding.tvProductPrice.setText(GeneralUtil.numberFormat(item.getPrice()));
            selectedItem = item;
        } else {
            binding.clTaggedProduct.setVisibility(View.GONE);
            binding.tvTags.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the image through a hardware layer with DARKEN blending, so each pixel shows the
     * darker of the image and what lies beneath it.
     */
    private void setBlenderImage(ImageView imageView) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * An empty list brings back the placeholder and hides the contributor card. The field is set
     * to the list the dialog passed in, which is later handed back to it by
     * onContributedAfterSelectionShopClick.
     */
    @Override
    public void onAddedContributedShop(List<ContributeShopBean> selectedItems) {
        binding.cvContributors.setVisibility(selectedItems.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvContributors.setVisibility(selectedItems.isEmpty() ? View.VISIBLE : View.GONE);
        selectedContributedShopAdapter.addAllData(selectedItems);
        selectedContributeShops = selectedItems;
    }

    /**
     * Once the last tag is gone, the list view is swapped back for the tappable placeholder.
     */
    @Override
    public void onHashtagRemoved() {
        if (hashTagsAdapter.getData().isEmpty()) {
            hashTagsAdapter.clearData();
        }
        binding.rvHashTags.setVisibility(hashTagsAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvHashTags.setVisibility(hashTagsAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Like addKraftPostOptionsDialog, the shop dialog is built from the first list it receives and
     * then reused.
     */
    @Override
    public void onShopSelected(List<Shop> items) {
        Log.e("onShopSelected: ", "" + items.size());
        if (shareShopDialog == null) {
            shareShopDialog = new ShareShopDialog(requireContext(), items);
        }
        shareShopDialog.setListener(this);
        shareShopDialog.show();
    }

    /**
     * Stores "0" explicitly. For a shop account this makes requestAddKraft post to the profile
     * instead of its own shop.
     */
    @Override
    public void onYourProfileClick(View view) {
        selectedShareOn = "0";
        shareOnName = getContext().getString(R.string.your_profile);
        binding.tvShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), shareOnName));
        binding.tvShareName.setText(String.format("%s %s", getContext().getString(R.string.share_on), shareOnName));
        if (PreferencesHelper.getLanguage().equals("ar"))
            binding.tvShareName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_profile, 0);
        else
            binding.tvShareName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile, 0, 0, 0);
    }

    /**
     * A null item is ignored. Otherwise the shop id becomes shop_id, and shareShopDialog is
     * dismissed; it exists because this callback comes from it.
     */
    @Override
    public void onShareShopSelected(Shop item) {
        if (item == null) return;
        selectedShareOn = item.getId();
        shareOnName = item.getShopName();
        shareShopDialog.dismiss();
        binding.tvShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), getContext().getString(R.string.shop)));
        binding.tvShareName.setText(String.format("%s %s", getContext().getString(R.string.share_on), shareOnName));
        if (PreferencesHelper.getLanguage().equals("ar"))
            binding.tvShareName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_profile2, 0);
        else
            binding.tvShareName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile2, 0, 0, 0);
    }
}
