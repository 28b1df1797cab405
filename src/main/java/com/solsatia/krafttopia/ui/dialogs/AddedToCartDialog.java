/*
 * Shows a confirmation dialog that closes itself after about five seconds, with a progress bar
 * filling as the countdown. The show listener starts the timer, which runs as a self-reposting
 * Runnable on a Handler. Any button dismisses the dialog early, and only the confirm-order button
 * notifies the Listener.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.databinding.DialogAddedToCartBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class AddedToCartDialog {
	private final Dialog dialog;
	Context context;
	private final Listener listener;
	private Handler handler;
	DialogAddedToCartBinding binding;
	
	public AddedToCartDialog(Context context, Listener listener) {
		if (context == null) {
			context = MainActivity.getInstance();
		}
		dialog = new Dialog(context);
		this.context = context;
		this.listener = listener;
		dialog.setCanceledOnTouchOutside(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		binding = DialogAddedToCartBinding.inflate(LayoutInflater.from(this.context));
		dialog.setContentView(binding.getRoot());
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		binding.ivClose.setOnClickListener(this::onCancelClick);
		binding.btnCompleteYourShopping.setOnClickListener(this::onCompleteYourShoppingClick);
		binding.btnGoToConfirmTheOrder.setOnClickListener(this::onGoToConfirmTheOrderClick);
		dialog.setOnShowListener(di -> updateProgressBar());
	}
	
	/**
	 * Keeps one Handler and removes its pending callbacks, so showing again restarts the countdown
	 * instead of running two in parallel.
	 */
	private void updateProgressBar() {
		if (handler == null) {
			handler = new Handler();
		} else {
			handler.removeCallbacksAndMessages(null);
		}
		// 100 / (5000 / 50) = 100 / 100 = 1 percent per 50 ms tick, so 100 ticks take 5 seconds.
		// If 5000 / 50 ever exceeded 100, integer division would make the increment 0 and the bar
		// would never reach 100.
		int increment = 100 / (5000 / 50);
		AtomicInteger progress = new AtomicInteger(0);
		Runnable progressRunnable = new Runnable() {
			@Override
			public void run() {
				int currentProgress = progress.addAndGet(increment);
				binding.progressBar.setProgress(currentProgress);
				// Reposts itself until the bar reaches 100, then resets the bar for the next show
				// and dismisses.
				if (currentProgress < 100) {
					handler.postDelayed(this, 50);
				} else {
					binding.progressBar.setProgress(0);
					dismiss();
				}
			}
		};
		handler.postDelayed(progressRunnable, 50);
	}
	
	private void onGoToConfirmTheOrderClick(View view) {
		dismiss();
		// Called without a null check, so the constructor must receive a non-null listener.
		listener.onGoToConfirmTheOrderClick();
	}
	
	private void onCancelClick(View view) {
		dismiss();
	}
	
	private void onCompleteYourShoppingClick(View view) {
		dismiss();
	}
	
	public void show() {
		dialog.show();
	}
	
	public void dismiss() {
		dialog.dismiss();
	}
	
	public interface Listener {
		void onGoToConfirmTheOrderClick();
	}
	
}
