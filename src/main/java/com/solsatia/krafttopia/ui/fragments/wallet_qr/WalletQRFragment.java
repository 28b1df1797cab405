/*
 * Shows a wallet's identifier as a labelled text line that can be copied and as a QR code, next to
 * the owner's name and profile image read from PreferencesHelper. onCreateFragmentView inflates
 * the binding once and runs init to fill these views, and onProfileImageChange can be called again
 * to refresh the image. The wallet data comes in through the constructor, and the presenter is
 * cleared when the view is destroyed.
 */
package com.solsatia.krafttopia.ui.fragments.wallet_qr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.core.text.HtmlCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentWalletQrBinding;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

public class WalletQRFragment extends BaseFragment {
    private FragmentWalletQrBinding binding;
    private final WalletQRPresenter presenter = new WalletQRPresenter();
    /**
     * Wallet record passed in at construction; its id feeds the label, the clipboard copy and the
     * QR payload.
     */
    private final WalletResponse.Data data;

    public WalletQRFragment(WalletResponse.Data data) {
        this.data = data;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflating and init run only on the first
        // call and later calls return the same root.
        if (binding == null) {
            binding = FragmentWalletQrBinding.inflate(inflater, container, false);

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
        onProfileImageChange();
        binding.tvName.setText(PreferencesHelper.getOwnerName());
        binding.tvWalletId.setText(HtmlCompat.fromHtml(
                String.format("<font color='#898989'>%s</font>: <b><font color='#A41916'>%s</font></b> ", getContext().getString(R.string.wallet_id), data.getId()),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        ));
        binding.tvWalletId.setOnLongClickListener(this::onWalletIdLongClick);

        // QR side length is 373 dp converted with the system display density, e.g. 373 × 2.0 = 746
        // pixels on a density-2 screen.
        int smallerDimension = (int) (Resources.getSystem().getDisplayMetrics().density * 373);
        QRGEncoder qrgEncoder = new QRGEncoder(data.getId(), null, "TEXT_TYPE", smallerDimension);
        // The two colours are swapped so the code renders light modules on a dark background.
        qrgEncoder.setColorBlack(Color.WHITE);
        qrgEncoder.setColorWhite(Color.BLACK);
        binding.ivQrCode.setImageBitmap(qrgEncoder.getBitmap());
    }

    private boolean onWalletIdLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(this.getContext().getString(R.string.wallet_id_copied), data.getId());
        clipboard.setPrimaryClip(clip);
        showMessage(R.string.wallet_id_copied);
        // Returning true consumes the long press so no further handling runs.
        return true;
    }

    @Override
    public void onProfileImageChange() {
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(), PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder), binding.image);
    }
}
