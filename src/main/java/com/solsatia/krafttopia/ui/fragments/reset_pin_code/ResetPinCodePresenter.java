/*
 * Sends the three reset requests as RxJava chains, each added to compositeDisposable from
 * BasePresenter. Every chain emits the body once and ends with no request when isInternetAvailable
 * is false. Otherwise it shows a dismissible loading indicator, calls the Retrofit interface on an
 * io thread, and switches back to the main thread. There it hides the loading indicator in
 * doFinally and hands the response to the callback set by the matching setter, while errors go to
 * onError. The matching setter must be called before its request method, because each subscriber
 * reads the callback field directly.
 */
package com.solsatia.krafttopia.ui.fragments.reset_pin_code;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ResetPinCodePresenter extends BasePresenter {

	/**
	 * Each of the three callback fields is null until its setter is called.
	 */
	private AppMutableLiveData<AddNationalIdResponse> resetNationalIdResponseMutableLiveData;
	private AppMutableLiveData<NationalIdVerificationResponse> resetNationalIdVerificationResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> resetPinCodeResponseMutableLiveData;

	public void setResetNationalIdResponseMutableLiveData(AppMutableLiveData<AddNationalIdResponse> resetNationalIdResponseMutableLiveData) {
		this.resetNationalIdResponseMutableLiveData = resetNationalIdResponseMutableLiveData;
	}

	public void setResetNationalIdVerificationResponseMutableLiveData(AppMutableLiveData<NationalIdVerificationResponse> resetNationalIdVerificationResponseMutableLiveData) {
		this.resetNationalIdVerificationResponseMutableLiveData = resetNationalIdVerificationResponseMutableLiveData;
	}

	public void setResetPinCodeResponseMutableLiveData(AppMutableLiveData<BaseResponse> resetPinCodeResponseMutableLiveData) {
		this.resetPinCodeResponseMutableLiveData = resetPinCodeResponseMutableLiveData;
	}

	public void requestResetNationalIdVerification(HashMap<String, String> body) {
		// With no internet, takeWhile completes the stream empty, so no loading indicator, request
		// or callback follows. The doOnNext runs on the caller's thread, before the switch to io.
		compositeDisposable.add(
				Observable
						.just(body)
						.takeWhile(this::isInternetAvailable)
						.doOnNext(hashMap->showDismissibleLoading())
						.observeOn(Schedulers.io())
						.flatMap(hashMap -> RetrofitModule
								.anInterface().requestResetNationalIdVerification(hashMap))
						.observeOn(AndroidSchedulers.mainThread())
						.doFinally(this::dismissLoading)
						.subscribe(response -> resetNationalIdVerificationResponseMutableLiveData.setValue(response)
						, this::onError)
		);
	}

	/**
	 * Unlike the other two requests, this one passes responses through NetworkUtil::check on the
	 * main thread. A response for which check returns false ends the stream without reaching the
	 * callback.
	 */
	public void requestResetNationalId(HashMap<String, String> body) {
		compositeDisposable.add(
				Observable
						.just(body)
						.takeWhile(this::isInternetAvailable)
						.doOnNext(hashMap->showDismissibleLoading())
						.observeOn(Schedulers.io())
						.flatMap(hashMap -> RetrofitModule
								.anInterface().requestResetNationalId(hashMap))
						.observeOn(AndroidSchedulers.mainThread())
						.doFinally(this::dismissLoading)
						.takeWhile(NetworkUtil::check)
						.subscribe(response -> resetNationalIdResponseMutableLiveData.setValue(response)
								, this::onError)
		);
	}

	/**
	 * Every response is delivered whether it succeeded or not, and the fragment decides with
	 * NetworkUtil.isSuccess.
	 */
	public void requestResetPinCode(HashMap<String, String> body) {
		compositeDisposable.add(
				Observable
						.just(body)
						.takeWhile(this::isInternetAvailable)
						.doOnNext(hashMap->showDismissibleLoading())
						.observeOn(Schedulers.io())
						.flatMap(hashMap -> RetrofitModule
								.anInterface().requestResetPinCode(hashMap))
						.observeOn(AndroidSchedulers.mainThread())
						.doFinally(this::dismissLoading)
						.subscribe(response -> resetPinCodeResponseMutableLiveData.setValue(response)
								, this::onError)
		);
	}

}
