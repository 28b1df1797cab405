/*
 * Shows a plain dialog where the user types a gift code, redeems it against a campaign, then can
 * move on to the wallet. The constructor builds the window, wires the buttons and registers the
 * presenter callback. A successful response swaps the entry layout for the result layout, while a
 * failure goes to NetworkUtil.handleError. The go-to-wallet button opens a WalletPasswordDialog,
 * whose callback pushes a WalletFragment.
 */
package com.solsatia.krafttopia.ui.dialogs.gifts_card;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.databinding.DialogGiftCardBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import java.util.HashMap;

public class GiftCardDialog {

    /**
     * Both fields are read after construction: image by the delayed loader, and redirection on
     * every request.
     */
    public String image;
    public String redirection;

    private final Dialog dialog;
    private final DialogGiftCardBinding binding;
    /**
     * It is created on the first wallet tap and reused on later taps.
     */
    private WalletPasswordDialog walletPasswordDialog;

    private final GiftsCardPresenter presenter = new GiftsCardPresenter();

    public GiftCardDialog(Context context) {
        dialog = new Dialog(context);
        // Outside taps do not close the dialog, so the close icons and the wallet button are the
        // only ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogGiftCardBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(5));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        binding.btnGetIt.setOnClickListener(view -> {
            // Blank or whitespace-only input is rejected, but requestGiftCard sends the raw,
            // untrimmed text.
            if (binding.etCoponCode.getText().toString().trim().isEmpty()) {
                binding.etCoponCode.setError("Please enter a valid code");
                return;
            }
            requestGiftCard();
        });
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.ivClose2.setOnClickListener(view -> dismiss());
        presenter.setGiftCardResponseMutableLiveData(response -> {
            Log.e("GiftCardDialog: ", response.getStatusCode() + "");
            // Only the success branch dismisses MainActivity's loading here; the failure branch
            // hands the whole response to NetworkUtil.handleError.
            if (NetworkUtil.isSuccess(response)) {
                MainActivity.getInstance().dismissLoading();
                binding.llAwesomeGifts.setVisibility(View.VISIBLE);
                binding.llGifts.setVisibility(View.GONE);
                binding.tvGiftBalance.setText(response.getDetails());
                // An amount of 50 is shown as 50 followed by the R.string.egp text.
                binding.txtAmount.setText(String.format("%s %s", response.getData().getAmount(), context.getString(R.string.egp)));
            } else NetworkUtil.handleError(response);
        });
        binding.btnGoToWallet.setOnClickListener(view -> {
            if (walletPasswordDialog == null) {
                // The password dialog uses the static HomeFragment.fm, and its callback passes
                // type and o straight into the WalletFragment constructor.
                walletPasswordDialog = new WalletPasswordDialog(HomeFragment.fm, (type, o) -> {
                    dismiss();
                    MainActivity.getInstance().push(new WalletFragment(type, o));
                });
            }
            walletPasswordDialog.showDialog();
            // This dialog closes right after the password dialog is shown.
            dismiss();
        });

        // The 100 ms delay lets a setImage call made after construction still be the value that
        // gets loaded.
        new Handler().postDelayed(() -> {
            ImagesUtil.loadNetworkImage(image, binding.ivGiftCard);
        }, 100);

    }

    private void requestGiftCard() {
        // Loading is shown before the presenter's own doOnNext runs, so it appears even when the
        // internet check stops the request.
        MainActivity.getInstance().showDismissibleLoading();
        HashMap<String, String> body = new HashMap<>();
        body.put("code", binding.etCoponCode.getText().toString());
        presenter.requestGiftCard(body, redirection);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
