/*
 * Shows the account's devices in a list and lets the user sign out one device or, after a
 * confirmation dialog, all other devices. Requests go through DevicesPresenter, whose results come
 * back to the three on...Response methods registered in initObserves. Each sign-out result
 * triggers a new device request, so the list shows the change.
 */
package com.solsatia.krafttopia.ui.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.FragmentDevicesBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.DevicesResponse;
import com.solsatia.krafttopia.ui.adapters.DevicesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;

import java.util.HashMap;

public class DevicesFragment extends BaseFragment {

    private FragmentDevicesBinding binding;
    private final DevicesPresenter presenter = new DevicesPresenter();
    private DevicesAdapter devicesAdapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init runs only on the first creation, and
        // with it the handler registration and the first device request.
        if (binding == null) {
            binding = FragmentDevicesBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setDevicesResponseMutableLiveData(this::onDevicesResponse);
        presenter.setDeviceSignOutResponseMutableLiveData(this::onDeviceSignOutResponse);
        presenter.setOtherDevicesSignOutResponseMutableLiveData(this::onOtherDevicesSignOutResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // Handlers are registered before requestDevices because the presenter delivers results
        // through fields that are otherwise unset.
        initObserves();
        initDevicesAdapter();
        binding.signOut.setOnClickListener(this::onOtherDevicesSignOutClick);
        presenter.requestDevices();
    }

    private void initDevicesAdapter() {
        devicesAdapter = new DevicesAdapter(this::onDeviceSignOutClick);
        binding.rvDevices.setItemAnimator(new DefaultItemAnimator());
        binding.rvDevices.setAdapter(devicesAdapter);
    }

    public void onDeviceSignOutClick(String deviceId) {
        HashMap<String, String> body = new HashMap<>();
        // String.valueOf leaves a String id unchanged; a null id would be sent as the text "null".
        body.put("object_id", String.valueOf(deviceId));
        presenter.requestDeviceSignOut(body);
    }

    private void onOtherDevicesSignOutClick(View view) {
        ConfirmCenterDialog dialog = new ConfirmCenterDialog(getContext());
        dialog.setTitle(getContext().getString(R.string.device_signout_message));
        // The sign-out of all other devices is sent only when the dialog's confirm handler fires.
        dialog.setClickHandler(presenter::requestOtherDevicesSignOut);
        dialog.show();
    }

    public void onDevicesResponse(DevicesResponse data) {
        devicesAdapter.setData(data.getData().getListItems());
        // With exactly one listed device the cardView is hidden; with 0, 2 or more it is shown.
        if (data.getData().getListItems().size() == 1) {
            binding.cardView.setVisibility(View.GONE);
        } else {
            binding.cardView.setVisibility(View.VISIBLE);
        }
    }

    public void onDeviceSignOutResponse(BaseResponse data) {
        // Reloading after a single sign-out makes the removed device drop out of the list.
        presenter.requestDevices();
    }

    public void onOtherDevicesSignOutResponse(BaseResponse data) {
        presenter.requestDevices();
    }
}
