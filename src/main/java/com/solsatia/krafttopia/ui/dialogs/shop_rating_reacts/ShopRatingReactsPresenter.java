/*
 * Runs the three network calls for the reacts dialog as RxJava chains whose subscriptions go into
 * the inherited compositeDisposable. Each chain checks connectivity, calls the Retrofit interface
 * on the io scheduler and delivers the result on the main thread. The result goes to a callback
 * the dialog registered through a setter, and errors go to onError. The setters must run before
 * any request, because each subscriber invokes its stored callback directly.
 */
package com.solsatia.krafttopia.ui.dialogs.shop_rating_reacts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ShopRatingReactsPresenter extends BasePresenter {
	/**
	 * Set by the dialog in onViewCreated; each one must be non-null before its matching request
	 * returns.
	 */
	private AppMutableLiveData<ReactsResponse> ratingReactsResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
	private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;

	public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
		this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
	}

	public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
		this.followResponseMutableLiveData = followResponseMutableLiveData;
	}

	public void setRatingReactsResponseMutableLiveData(AppMutableLiveData<ReactsResponse> ratingReactsResponseMutableLiveData) {
		this.ratingReactsResponseMutableLiveData = ratingReactsResponseMutableLiveData;
	}

	public void requestFollow(final int index, final HashMap<String, String> body) {
		// With no connection, takeWhile completes the stream without making a request, so no
		// callback runs, and the no-connection dialog's retry sends it again. The call runs on the
		// io scheduler and the result comes back on the main thread.
		compositeDisposable.add(Observable.just(body).takeWhile(requestSaveData -> isInternetAvailable(() -> requestFollow(index, body)))
				.observeOn(Schedulers.io()).flatMap(requestSaveData -> RetrofitModule.anInterface().requestFollow(requestSaveData))
				.observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
					// Stamps the row index on the response so the dialog's onFollowResponse can
					// set that row back to unfollowed.
					response.setIndex(index);
					followResponseMutableLiveData.setValue(response);
				}, this::onError));
	}

	/**
	 * The second takeWhile runs after the switch to the main thread: a response that
	 * NetworkUtil.check rejects ends the stream, so the dialog receives nothing for that page.
	 */
	public void requestRatingReacts(final HashMap<String, String> body) {
		compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
				.observeOn(Schedulers.io()).flatMap(requestSaveData -> RetrofitModule.anInterface().requestShopRatingReacts(requestSaveData))
				.observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> ratingReactsResponseMutableLiveData.setValue(response), this::onError));
	}

	/**
	 * Unlike requestRatingReacts, every response is passed on without the NetworkUtil check and
	 * carries no index.
	 */
	public void requestAddRatingReact(final HashMap<String, String> body) {
		compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
				.observeOn(Schedulers.io()).flatMap(requestSaveData -> RetrofitModule.anInterface().requestAddShopRatingReact(requestSaveData))
				.observeOn(AndroidSchedulers.mainThread()).subscribe(response -> addRatingReactResponseMutableLiveData.setValue(response), this::onError));
	}
}
