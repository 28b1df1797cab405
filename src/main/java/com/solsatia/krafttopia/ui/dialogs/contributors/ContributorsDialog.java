/*
 * Shows a bottom sheet listing the contributors of the current shop and passes a tapped
 * contributor back to whoever opened it. When the view is created it builds the adapter, registers
 * a response callback with its presenter, then requests contributors for the shop id stored in
 * preferences. The response reaches onContributorsResponse, which hides the shimmer placeholder,
 * appends the items and shows an empty holder when the adapter ends up with none.
 * presenter.clear() is called in onDestroyView.
 */
package com.solsatia.krafttopia.ui.dialogs.contributors;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.DialogContributorsBinding;
import com.solsatia.krafttopia.domain.models.beans.ContributorBean;
import com.solsatia.krafttopia.domain.models.responses.ContributorsResponse;
import com.solsatia.krafttopia.ui.adapters.ContributorsAdapter;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;

import java.util.HashMap;
import java.util.List;

public class ContributorsDialog extends BaseBottomSheetDialogFragment implements ContributorsAdapter.Listener {
    /**
     * One presenter lives as long as this dialog instance, and its callback is registered again on
     * every onViewCreated.
     */
    private final ContributorsPresenter presenter = new ContributorsPresenter();
    private final FragmentManager fragmentManager;

    private DialogContributorsBinding binding;
    public static final String TAG = "ContributorsDialog";

    private final ContributorsDialogListener contributorsDialogListener;
    private ContributorsAdapter contributorsAdapter;

    /**
     * The fragment manager is kept so showDialog can show the sheet without the caller passing it
     * again.
     */
    public ContributorsDialog(FragmentManager fragmentManager, ContributorsDialogListener contributorsDialogListener) {
        this.fragmentManager = fragmentManager;
        this.contributorsDialogListener = contributorsDialogListener;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogContributorsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        // The callback is registered before the request so the presenter's subscriber has a target
        // when the response arrives.
        presenter.setContributorsResponseMutableLiveData(this::onContributorsResponse);
        requestContributors();
    }

    private void initAdapter() {
        contributorsAdapter = new ContributorsAdapter(this);
        binding.rvContributors.setAdapter(contributorsAdapter);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        contributorsAdapter.clear();
        super.onDismiss(dialog);
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }

    public interface ContributorsDialogListener {
        void onContributorClick(ContributorBean contributor);
    }


    /**
     * The empty holder depends on the adapter's count after appending: an empty list on an empty
     * adapter shows it, and three items hide it.
     */
    public void setContributors(List<ContributorBean> listItems) {
        binding.shimmerLayout.setVisibility(View.GONE);
        contributorsAdapter.addAllData(listItems);
        binding.noContributorsHolder.setVisibility(contributorsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void requestContributors() {
        HashMap<String, String> body = new HashMap<>();
        // The request body carries a single key, the shop id read from PreferencesHelper.
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestContributors(body);
    }

    public void onContributorsResponse(ContributorsResponse response) {
        setContributors(response.getData().getListItems());
    }

    @Override
    public void onContributorClick(ContributorBean contributor) {
        // The sheet is dismissed first, so the listener acts once the sheet is already closing.
        dismiss();
        contributorsDialogListener.onContributorClick(contributor);
    }
}
