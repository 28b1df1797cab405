/*
 * Drives a bottom sheet for resharing a post: the user picks a visibility status, optionally a
 * shop to share as, types a caption, and either reposts in-app or hands a link to another app. On
 * show it asks SharePresenter for the user's shops and for the apps that accept plain-text shares,
 * and the presenter answers through the three callbacks registered in the constructor. Choosing
 * status or shop closes this sheet and opens ShareOptionsDialog or ShareOnsDialog, whose callback
 * onShareOptionsDialogDismiss reopens it with the updated label. setPostId must be called before
 * sharing, because both the repost body and the external link read postId.
 */
package com.solsatia.krafttopia.ui.fragments.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogSharesBinding;
import com.solsatia.krafttopia.domain.models.beans.ShareBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.MyShopsAdapter;
import com.solsatia.krafttopia.ui.adapters.SharesAdapter;
import com.solsatia.krafttopia.ui.dialogs.ShareOnsDialog;
import com.solsatia.krafttopia.ui.dialogs.ShareOptionsDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.List;

public class ShareDialog implements ShareOptionsDialog.OptionsDialogHandler, MyShopsAdapter.Listener, SharesAdapter.Listener {
    private final Context context;
    private final DialogSharesBinding binding;
    private final SharePresenter presenter = new SharePresenter();
    private final BottomSheetDialog dialog;
    /**
     * Visibility sent as "status": "" for public, "followers" or "just_me", set by the three
     * option callbacks below.
     */
    private String status = "";
    /**
     * Shop id sent as "shop_id"; "0" stands for sharing on the user's own profile, and setData
     * puts the current shop's id here when the user is a shop.
     */
    private String selectedShareOn = "0";
    private ShareOptionsDialog shareOptionsDialog;
    private ShareOnsDialog shareOnsDialog;
    private SharesAdapter adapter;
    private String shareOnName;
    private String postId;

    public ShareDialog(final Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding = DialogSharesBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.ivStatus.setOnClickListener(this::onStatusClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        shareOnName = context.getString(R.string.your_profile);
        binding.btnShareOn.setText(String.format("%s %s", context.getString(R.string.share_on), shareOnName));
        setData();
        binding.btnShareOn.setOnClickListener(this::onShareOnClick);
        presenter.setMyShopsResponseMutableLiveData(this::onMyShopsResponse);
        presenter.setRequestShareResponseMutableLiveData(this::requestShareResponse);
        presenter.setSharesResponseMutableLiveData(this::onSharesResponse);
        // This intent carries no payload; it is only used to look up which apps can receive plain
        // text.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            // Shops are fetched only while no ShareOnsDialog exists; it is created by setShareOns
            // or by the share-on button, so later shows skip the request.
            if (shareOnsDialog == null)
                presenter.requestMyShops();
            // Shares load once per instance; after onSharesResponse has built the adapter,
            // reopening the sheet just hides the shimmer placeholder.
            if (adapter == null) {
                binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
                presenter.requestShares(intent, context);
            } else binding.shimmerFrameLayout.setVisibility(View.GONE);

        });
        // Hidden for shop users; for others, setShareOns may hide it again when no shops come
        // back.
        binding.btnShareOn.setVisibility(PreferencesHelper.isShop() ? View.GONE : View.VISIBLE);
    }


    /**
     * Runs on the main thread via the presenter; builds a fresh adapter on each call, fills it and
     * then swaps the shimmer out.
     */
    private void onSharesResponse(List<ShareBean> shares) {
        initAdapter();
        adapter.setData(shares);
        adapter.notifyDataSetChanged();
        binding.shimmerFrameLayout.setVisibility(View.GONE);


    }

    private void initAdapter() {
        adapter = new SharesAdapter(this);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Dismissing first does not clear the caption, so the text read on the next line is still the
     * user's; it is cleared only after the request is handed to the presenter.
     */
    private void onShareClick(final View view) {
        dismiss();
        onShareClick(binding.etCaption.getText().toString(), status, selectedShareOn);
        binding.etCaption.setText("");
    }

    /**
     * The options dialog is created once and reused; its callback reopens this sheet afterwards.
     */
    private void onStatusClick(final View view) {
        dismiss();
        if (shareOptionsDialog == null)
            shareOptionsDialog = new ShareOptionsDialog(context, this, this::onShareOptionsDialogDismiss);
        shareOptionsDialog.show();

    }

    private void onShareOnClick(final View view) {
        dismiss();
        if (shareOnsDialog == null)
            shareOnsDialog = new ShareOnsDialog(context, this, this::onShareOptionsDialogDismiss);
        shareOnsDialog.show();

    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Resets the share target: shop users share as their own shop, others go back to their profile
     * ("0") with the default label. The visibility check runs only once the shops dialog exists.
     */
    public void setData() {
        if (shareOnsDialog != null)
            binding.btnShareOn.setVisibility(!PreferencesHelper.isShop() && !shareOnsDialog.isEmpty() ? View.VISIBLE : View.GONE);
        selectedShareOn = PreferencesHelper.isShop() ? PreferencesHelper.getShopId() : "0";
        shareOnName = context.getString(R.string.your_profile);
        binding.btnShareOn.setText(String.format("%s %s", context.getString(R.string.share_on), shareOnName));
    }

    /**
     * Hides the keyboard through MainActivity before closing the sheet, so
     * MainActivity.getInstance must return a live activity here.
     */
    public void dismiss() {
        MainActivity.getInstance().closeKeyboard();
        dialog.dismiss();
    }

    @Override
    public void onPublicClick() {
        status = "";
        binding.ivStatus.setImageResource(R.drawable.ic_earth);
    }

    @Override
    public void onFollowersClick() {
        status = "followers";
        binding.ivStatus.setImageResource(R.drawable.ic_followers);
    }

    @Override
    public void onPrivateClick() {
        status = "just_me";
        binding.ivStatus.setImageResource(R.drawable.ic_lock_2);
    }

    public String getStatus() {
        return status;
    }

    /**
     * Shared by both child dialogs: refreshes the button label with the latest shareOnName from
     * onShopClick, then shows this sheet again.
     */
    private void onShareOptionsDialogDismiss(final DialogInterface dialogInterface) {
        binding.btnShareOn.setText(String.format("%s %s", context.getString(R.string.share_on), shareOnName));
        show();
    }

    @Override
    public void onShopClick(String shopId, String shopName, boolean isPublic) {
        selectedShareOn = shopId;
        shareOnName = shopName;
        shareOnsDialog.dismiss();
    }


    /**
     * Creates the shops dialog if needed, loads the public shops from the response, and shows the
     * share-on button only for non-shop users with at least one shop.
     */
    public void setShareOns(MyShopsResponse model) {
        if (shareOnsDialog == null)
            shareOnsDialog = new ShareOnsDialog(context, this, this::onShareOptionsDialogDismiss);
        shareOnsDialog.setShareOns(model.getData().getPublicShops());
        binding.btnShareOn.setVisibility(!PreferencesHelper.isShop() && !shareOnsDialog.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onMyShopsResponse(MyShopsResponse response) {
        setShareOns(response);
    }

    public void requestShareResponse(final BaseResponse response) {
        MainActivity.getInstance().showMessage(response.getDetails());
    }

    /**
     * Builds the repost body; if setPostId was never called, String.valueOf turns postId into the
     * text "null".
     */
    public void onShareClick(String caption, String status, String selectedShareOn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("post_id", String.valueOf(postId));
        // Collapses runs of two or more line breaks, with any spaces around them, into one blank
        // line: "a\n \n\nb" becomes "a\n\nb".
        map.put("description", caption.replaceAll("( *\n *){2,}", "\n\n"));
        map.put("status", status);
        map.put("shop_id", selectedShareOn);
        presenter.requestSharePost(map);
    }

    @Override
    public void onShareItemClick(ShareBean share) {
        String link = "www.app.example/you/news/post?id=" + postId;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Check out this Post: "+link);
        intent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(intent, null);
        context.startActivity(shareIntent);
        dismiss();
    }
}
