/*
 * Shows a bottom sheet asking the user to allow camera use and reports which button was pressed
 * through Listener, dismissing the sheet either way. It does not request the system permission
 * itself.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogCameraPermissionBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CameraPermissionDialog {
	private final BottomSheetDialog dialog;
	public Listener listener;
	DialogCameraPermissionBinding binding;
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}
	
	public CameraPermissionDialog(Context context) {
		dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
		// Touches outside the sheet do not close it, so the answer is meant to come from one of
		// the two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		binding = DialogCameraPermissionBinding.inflate(LayoutInflater.from(context));
		dialog.setContentView(binding.getRoot());
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
		// The listener is read at click time, so setListener can be called after construction, and
		// the sheet still dismisses when no listener is set.
		binding.btnAllowCameraPermission.setOnClickListener(view -> {
			if (listener != null) {
				listener.onCameraPermissionGranted();
			}
			dialog.dismiss();
		});
		
		binding.btnNoCameraPermission.setOnClickListener(view -> {
			if (listener != null) {
				listener.onCameraPermissionDenied();
			}
			dialog.dismiss();
		});
	}
	
	public void show() {
		dialog.show();
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	public interface Listener {
		void onCameraPermissionGranted();
		void onCameraPermissionDenied();
	}
}
