/*
 * Shows a bottom-sheet form where the user writes a comment to report a post or a profile, and
 * sends it through ReportPresenter. The caller sets setPostId or setProfileId, and optionally a
 * title, before show(). onReportClick checks the text, builds the request body and picks the post
 * or profile request by whether postId is set. Both requests answer through the one callback
 * registered in the constructor, which clears the text, closes the sheet and shows the server's
 * details message.
 */
package com.solsatia.krafttopia.ui.fragments.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogReportBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Objects;

public class ReportDialog {
    private final BottomSheetDialog dialog;
    private final DialogReportBinding binding;
    private final ReportPresenter presenter = new ReportPresenter();
    private final ValidatorUtil validatorUtil;
    private String postId;
    private ReportDialogListener listener;
    private String profileId;

    public ReportDialog(Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        validatorUtil = new ValidatorUtil();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull makes a missing window fail here at construction, and the getWindow()
        // calls below rely on that check.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Opens the sheet fully expanded each time it is shown rather than at its peek height.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogReportBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        presenter.setRequestPostReportResponseMutableLiveData(this::onPostReportResponse);
        binding.btnCancel.setOnClickListener(view -> this.dismiss());
        binding.btnReport.setOnClickListener(this::onReportClick);
    }

    public void setListener(ReportDialogListener listener) {
        this.listener = listener;
    }

    private void onPostReportResponse(BaseResponse response) {
        // Clearing the text keeps an old comment from reappearing when the same dialog is shown
        // again.
        binding.etDescription.setText("");
        this.dismiss();
        MainActivity.getInstance().showMessage(response.getDetails());
    }

    private void onReportClick(View view) {
        if (!isValid()) return;
        HashMap<String, String> body = new HashMap<>();
        body.put("comment", binding.etDescription.getText().toString());
        body.put("shop_id", PreferencesHelper.getShopId());
        // postId takes priority: if both ids are set, the post is reported. profileId is sent
        // under the key "id" only when setPostId was never called or was given null.
        if (postId == null) {
            body.put("id", profileId);
            presenter.requestProfileReport(body);
        } else {
            body.put("post_id", postId);
            presenter.requestPostReport(body);
        }
        // The listener fires as soon as the request is started, before any server reply and
        // whether or not the request succeeds.
        if (listener != null) listener.onReportListener();
    }

    private boolean isValid() {
        // isNotEmpty runs first and && short-circuits, so only the first failing check shows its
        // message. The length check uses a limit of 3.
        return validatorUtil.isNotEmpty(binding.etDescription, R.string.please_enter_your_comment) &&
                validatorUtil.isMoreThan(binding.etDescription,3,R.string.your_comment_is_too_small);
    }

    public void setPostId(String postId) {
        this.postId = postId;
        // Also sets the post title, which a later setReportUserTitle or setReportShopTitle call
        // would replace.
        binding.tvTitle.setText(R.string.report_this_post);
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setReportUserTitle() {
        binding.tvTitle.setText(R.string.report_this_user);
    }

    public void setReportShopTitle() {
        binding.tvTitle.setText(R.string.report_this_shop);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ReportDialogListener {
        void onReportListener();
    }
}
