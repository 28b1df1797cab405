/*
 * Wraps six post actions (react, hide, unhide, delete, follow, unfollow) as RxJava requests and
 * hands each result to a sink that the caller registers. Every request wraps its parameter map in
 * a one-item stream, checks connectivity, runs the Retrofit call on the io scheduler and switches
 * back to the main thread. Before delivery it writes the caller's list index into the response, so
 * the receiver knows which row to update. Each subscription is added to the inherited
 * compositeDisposable. Errors go to the inherited onError.
 */
package com.solsatia.krafttopia.ui.fragments.posts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostsPresenter extends BasePresenter {

	/**
	 * These sinks start as null and are filled only through the setters below. They must all be
	 * set before the matching request is issued. Otherwise setValue on the main thread fails when
	 * the response arrives.
	 */
	private AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> postHideResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> postUnHideResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> postDeleteResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
	private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

	public void setAddPostReactResponseMutableLiveData(
			AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData) {
		this.addPostReactResponseMutableLiveData = addPostReactResponseMutableLiveData;
	}

	public void setPostHideResponseMutableLiveData(
			AppMutableLiveData<BaseResponse> postHideResponseMutableLiveData) {
		this.postHideResponseMutableLiveData = postHideResponseMutableLiveData;
	}

	public void setPostUnHideResponseMutableLiveData(
			AppMutableLiveData<BaseResponse> postUnHideResponseMutableLiveData) {
		this.postUnHideResponseMutableLiveData = postUnHideResponseMutableLiveData;
	}

	public void setPostDeleteResponseMutableLiveData(
			AppMutableLiveData<BaseResponse> postDeleteResponseMutableLiveData) {
		this.postDeleteResponseMutableLiveData = postDeleteResponseMutableLiveData;
	}

	public void setFollowResponseMutableLiveData(
			AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
		this.followResponseMutableLiveData = followResponseMutableLiveData;
	}

	public void setUnFollowResponseMutableLiveData(
			AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
		this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
	}

	/**
	 * If isInternetAvailable returns false, takeWhile completes the stream without emitting, so no
	 * network call is made and the sink is never called. This request has no NetworkUtil.check
	 * filter, so failed responses are delivered too, and the receiver must check them itself.
	 */
	public void requestAddPostReact(int selectedPostIndex, HashMap<String, String> data) {
		compositeDisposable.add(
				Observable.just(data)
						.takeWhile(this::isInternetAvailable)
						.observeOn(Schedulers.io())
						.flatMap(params -> RetrofitModule.anInterface().requestAddPostReact(params))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(reactResponse -> {
									// The server response does not carry the row position, so the
									// index captured when the request was made is attached here
									// for the receiver.
									reactResponse.setIndex(selectedPostIndex);
									addPostReactResponseMutableLiveData.setValue(reactResponse);
								},
								this::onError));
	}

	/**
	 * Unlike the react request, this stream puts takeWhile(NetworkUtil::check) after the response.
	 * A response that fails the check ends the stream silently, and only responses that pass reach
	 * postHideResponseMutableLiveData. Unhide and delete use the same filter.
	 */
	public void requestPostHide(int selectedPostIndex, HashMap<String, String> data) {
		compositeDisposable.add(
				Observable.just(data)
						.takeWhile(this::isInternetAvailable)
						.observeOn(Schedulers.io())
						.flatMap(params -> RetrofitModule.anInterface().requestHidePost(params))
						.observeOn(AndroidSchedulers.mainThread())
						.takeWhile(NetworkUtil::check)
						.subscribe(baseResponse -> {
									baseResponse.setIndex(selectedPostIndex);
									postHideResponseMutableLiveData.setValue(baseResponse);
								},
								this::onError));
	}

	public void requestUnHidePost(int selectedPostIndex, HashMap<String, String> data) {
		compositeDisposable.add(
				Observable.just(data)
						.takeWhile(this::isInternetAvailable)
						.observeOn(Schedulers.io())
						.flatMap(params -> RetrofitModule.anInterface().requestUnHidePost(params))
						.observeOn(AndroidSchedulers.mainThread())
						.takeWhile(NetworkUtil::check)
						.subscribe(baseResponse -> {
									baseResponse.setIndex(selectedPostIndex);
									postUnHideResponseMutableLiveData.setValue(baseResponse);
								},
								this::onError));
	}

	/**
	 * showDismissibleLoading runs in doOnNext before the switch to io, on the calling thread, and
	 * only when the connectivity check passed. doFinally comes after the main-thread switch and
	 * before the response filter. It dismisses the loading on completion, error or disposal,
	 * including when a failed response is filtered out.
	 */
	public void requestDeletePost(int selectedPostIndex, HashMap<String, String> data) {
		compositeDisposable.add(
				Observable.just(data)
						.takeWhile(this::isInternetAvailable)
						.doOnNext(i -> showDismissibleLoading())
						.observeOn(Schedulers.io())
						.flatMap(params -> RetrofitModule.anInterface().requestDeletePost(params))
						.observeOn(AndroidSchedulers.mainThread())
						.doFinally(this::dismissLoading)
						.takeWhile(NetworkUtil::check)
						.subscribe(baseResponse -> {
									baseResponse.setIndex(selectedPostIndex);
									postDeleteResponseMutableLiveData.setValue(baseResponse);
								},
								this::onError));
	}

	/**
	 * Unlike the other requests, this one passes isInternetAvailable a lambda that calls
	 * requestFollow again with the same index and map. requestUnFollow does the same with its own
	 * method.
	 */
	public void requestFollow(int selectedPostIndex, HashMap<String, String> data) {
		compositeDisposable.add(
				Observable.just(data)
						.takeWhile(params -> isInternetAvailable(() -> requestFollow(selectedPostIndex, data)))
						.observeOn(Schedulers.io())
						.flatMap(params -> RetrofitModule.anInterface().requestFollow(params))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(baseResponse -> {
									baseResponse.setIndex(selectedPostIndex);
									followResponseMutableLiveData.setValue(baseResponse);
								},
								this::onError));
	}

	public void requestUnFollow(int selectedPostIndex, HashMap<String, String> data) {
		compositeDisposable.add(
				Observable.just(data)
						.takeWhile(params -> isInternetAvailable(() -> requestUnFollow(selectedPostIndex, data)))
						.observeOn(Schedulers.io())
						.flatMap(params -> RetrofitModule.anInterface().requestUnFollow(params))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(baseResponse -> {
									baseResponse.setIndex(selectedPostIndex);
									unFollowResponseMutableLiveData.setValue(baseResponse);
								},
								this::onError));
	}
}
