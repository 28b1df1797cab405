/*
 * Sends request bodies to the remote API and publishes each reply into its own live-data field for
 * observers. Every method runs the same Rx chain. The body goes on only if isInternetAvailable
 * accepts it, then the call runs through the RetrofitModule interface on the io scheduler. The
 * reply is checked with NetworkUtil.check on the main thread before it is stored. Failures go to
 * onError, and each subscription is added to compositeDisposable from BasePresenter.
 */
package com.solsatia.krafttopia.ui.fragments.krafts

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData
import com.solsatia.krafttopia.classes.utils.NetworkUtil
import com.solsatia.krafttopia.data.remote.RetrofitModule
import com.solsatia.krafttopia.domain.models.responses.BaseResponse
import com.solsatia.krafttopia.domain.models.responses.KraftsResponse
import com.solsatia.krafttopia.ui.base.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class KraftsPresenter : BasePresenter() {
    /**
     * These lateinit fields must be assigned before a reply arrives, since setting value on one
     * still uninitialized throws on the main thread.
     */
    lateinit var kraftsResponseLiveData: AppMutableLiveData<KraftsResponse>
    lateinit var newKraftsResponseLiveData: AppMutableLiveData<KraftsResponse>
    lateinit var addReactKraftResponseLiveData: AppMutableLiveData<BaseResponse>
    lateinit var removeReactKraftResponseLiveData: AppMutableLiveData<BaseResponse>

    fun requestKrafts(body: HashMap<String, String>) {
        // If either takeWhile rejects its item, the chain completes without emitting, so the live
        // data stays unchanged and onError is not called.
        compositeDisposable.add(
            Observable.just(body).takeWhile { isInternetAvailable(it) }.observeOn(Schedulers.io())
                .flatMap { RetrofitModule.anInterface().requestKrafts(it) }
                .observeOn(AndroidSchedulers.mainThread()).takeWhile { NetworkUtil.check(it) }
                .subscribe({
                    // Setting value directly works here because observeOn has already moved
                    // delivery to the main thread.
                    kraftsResponseLiveData.value = it
                }, {
                    // Errors from the network call also arrive here on the main thread, after the
                    // observeOn switch.
                    onError(it)
                })
        )
    }

    fun requestNewKrafts(body: HashMap<String, String>) {
        compositeDisposable.add(
            Observable.just(body).takeWhile { isInternetAvailable(it) }.observeOn(Schedulers.io())
                .flatMap { RetrofitModule.anInterface().requestNewKrafts(it) }
                .observeOn(AndroidSchedulers.mainThread()).takeWhile { NetworkUtil.check(it) }
                .subscribe({
                    newKraftsResponseLiveData.value = it
                }, {
                    onError(it)
                })
        )
    }

    /**
     * Adding and removing a react both yield a BaseResponse, and each goes to its own field so
     * observers can tell the two replies apart.
     */
    fun addReactKraft(body: HashMap<String, String>) {
        compositeDisposable.add(
            Observable.just(body).takeWhile { isInternetAvailable(it) }.observeOn(Schedulers.io())
                .flatMap { RetrofitModule.anInterface().requestSetReactKraft(it) }
                .observeOn(AndroidSchedulers.mainThread()).takeWhile { NetworkUtil.check(it) }
                .subscribe({
                    addReactKraftResponseLiveData.value = it
                }, {
                    onError(it)
                })
        )
    }

    fun removeReactKraft(body: HashMap<String, String>) {
        compositeDisposable.add(
            Observable.just(body).takeWhile { isInternetAvailable(it) }.observeOn(Schedulers.io())
                .flatMap { RetrofitModule.anInterface().requestRemoveReactKraft(it) }
                .observeOn(AndroidSchedulers.mainThread()).takeWhile { NetworkUtil.check(it) }
                .subscribe({
                    removeReactKraftResponseLiveData.value = it
                }, {
                    onError(it)
                })
        )
    }
}
