/*
 * Composes a post from text and up to 10 picked images, lets the user set its visibility and, for
 * non-shop accounts, the shop to post on. At init the presenter fetches the shop list, and the
 * response creates the ShareOnsDialog that the share-on button opens. The dialog callbacks record
 * the current choices in status, selectedShareOn and shareOnName, and onAddPostClick reads them to
 * build a multipart request for the main presenter. The fragment pops right after sending and does
 * not wait for the result. Pressing back with text or images asks for confirmation first.
 */
package com.solsatia.krafttopia.ui.fragments.add_post;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.esafirm.imagepicker.model.Image;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagePickerUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddPostBinding;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.adapters.AddPostImagesAdapter;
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

public class AddPostFragment extends BaseFragment implements ShareOptionsDialog.OptionsDialogHandler, MyShopsAdapter.Listener {
    private final AddPostPresenter presenter = new AddPostPresenter();
    private FragmentAddPostBinding binding;
    private AddPostImagesAdapter addPostImagesAdapter;
    private ImagePickerUtil imagePickerUtil;
    private ShareOptionsDialog shareOptionsDialog;

    private ShareOnsDialog shareOnsDialog;
    private ConfirmBottomDialog confirmDialog;

    /**
     * Visibility sent as "status": empty for public, "followers" or "just_me", as set by the three
     * option handlers.
     */
    private String status = "";
    /**
     * Shop id sent for non-shop accounts, empty until onShopClick records a choice.
     */
    private String selectedShareOn = "";
    /**
     * Label shown after the "post on" text, starting as the profile wording and replaced by a
     * picked shop's name.
     */
    private String shareOnName;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentAddPostBinding.inflate(inflater,container,false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves(){
        presenter.setGetMyShopsResponseMutableLiveData(this::onMyShopsResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init(){
        initObserves();
        onProfileImageChange();
        imagePickerUtil = new ImagePickerUtil(getActivity(),this,this::onImagesPick);
        confirmDialog = new ConfirmBottomDialog(getContext());
        addPostImagesAdapter = new AddPostImagesAdapter();
        binding.rvImages.setAdapter(addPostImagesAdapter);
        binding.ivStatus.setOnClickListener(this::onStatusClick);
        binding.btnAdd.setOnClickListener(this::onAddClick);
        shareOnName = getContext().getString(R.string.your_profile);
        binding.btnShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), shareOnName));
        binding.btnShareOn.setOnClickListener(this::onShareOnClick);
        binding.cvAddImage.setOnClickListener(this::onAddImagesClick);
        // Shop accounts cannot pick a target, because onAddPostClick always sends their own shop
        // id from preferences.
        binding.btnShareOn.setVisibility(PreferencesHelper.isShop()?View.GONE:View.VISIBLE);
        presenter.requestMyShops();
    }

    @Override
    public void onBackPressed(View view) {
        // Leaves at once when there is neither text nor images. Otherwise the confirm dialog's yes
        // button dismisses it and runs the normal back handling with the button's view.
        if (binding.etDescription.getText().toString().isEmpty() && addPostImagesAdapter.getItemCount() == 0){
            super.onBackPressed(view);
        } else {
            confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_discard_post));
            confirmDialog.setOnNoClickListener(view1->confirmDialog.dismiss());
            confirmDialog.setOnYesClickListener(view1->{
                confirmDialog.dismiss();
                super.onBackPressed(view1);
            });
            confirmDialog.show();
        }
    }

    private void onAddImagesClick(View view) {
        initImagePicker();
    }

    private void initImagePicker(){
        // Passes a limit of 10 together with the adapter's current data to the picker.
        imagePickerUtil.launch(10, addPostImagesAdapter.getData());
    }

    private void onImagesPick(List<? extends Image> images){
        // The raw List cast lets the wildcard-typed picker result go to addImages.
        addPostImagesAdapter.addImages((List) images);
    }

    private void onAddClick(View view){
        if (binding.etDescription.getText().toString().isEmpty() && addPostImagesAdapter.getItemCount() == 0)
            showMessage(R.string.you_must_add_images_or_text);
        else
            onAddPostClick(binding.etDescription.getText().toString(), status, selectedShareOn);
    }

    private void onStatusClick(View view) {
        // The options dialog is created on first use and reused after that, so its dismiss
        // callback is registered once.
        if (shareOptionsDialog == null)
            shareOptionsDialog = new ShareOptionsDialog(getActivity(), this, this::onShareOptionsDialogDismiss);
        shareOptionsDialog.show();
    }

    private void onShareOnClick(View view){
        // the dialog exists only after the shops response has arrived
        if (shareOnsDialog != null)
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

    private void onShareOptionsDialogDismiss(DialogInterface dialogInterface){
        // Refreshes the share-on label from shareOnName, so a shop picked in onShopClick appears
        // only after a dialog closes.
        binding.btnShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), shareOnName));
    }

    @Override
    public void onShopClick(String shopId, String shopName, boolean isPublic) {
        selectedShareOn = shopId;
        shareOnName = shopName;
        shareOnsDialog.dismiss();
    }

    public void onMyShopsResponse(MyShopsResponse response){
        // A repeated response reuses the existing dialog and only replaces its items.
        if(shareOnsDialog == null)
            shareOnsDialog = new ShareOnsDialog(getActivity(), this, this::onShareOptionsDialogDismiss);


        shareOnsDialog.setShareOns(response.getData().getListItems());
        // Resets the label to the profile wording whatever shareOnName currently holds.
        binding.btnShareOn.setText(String.format("%s %s", getContext().getString(R.string.post_on), getContext().getString(R.string.your_profile)));
    }

    public void onAddPostClick(String description, String status, String shopId) {
        // Disabling the button blocks a second tap while the request is built, and the fragment
        // pops right after.
        binding.btnAdd.setEnabled(false);
        List<MultipartBody.Part> images = new ArrayList<>();

        List<Image> temp = addPostImagesAdapter.getImages();
        for (int x = 0; x < temp.size(); x++) {
            // Null entries are skipped, and each remaining image is compressed into a part named
            // "images".
            if (temp.get(x) != null)
                images.add(NetworkUtil.getCompressedImageRequestBody(getContext(), temp.get(x).getPath(), "images"));
        }

        HashMap<String, RequestBody> body = new HashMap<>();
        // Collapses any run of two or more newlines, with spaces around them, into one blank line.
        // For example, "a\n \n\n b" becomes "a\n\nb", while a single "a \n b" stays unchanged.
        body.put("description", NetworkUtil.toRequestBody(description.replaceAll("( *\n *){2,}", "\n\n")));
        body.put("status", NetworkUtil.toRequestBody(status));
        if(PreferencesHelper.isShop())
            body.put("shop_id", NetworkUtil.toRequestBody(PreferencesHelper.getShopId()));
        else
            body.put("shop_id", NetworkUtil.toRequestBody(shopId));

        // Sent through getMainPresenter() instead of this fragment's presenter, which is cleared
        // in onDestroyView once popFragment removes the view.
        getMainPresenter().requestAddPost(body, images);

        showMessage(R.string.post_in_progress);
        popFragment();

    }

    @Override
    public void onProfileImageChange() {
        // The placeholder depends on the account: the shop holder for shops, and otherwise the
        // male or female user holder.
        ImagesUtil.loadNetworkImage(
                PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop()?R.drawable.ic_shop_holder:(PreferencesHelper.isMale()?R.drawable.ic_male_user_holder:R.drawable.ic_female_user_holder),
                binding.ivImage
        );
    }
}
