/*
 * Runs the two profile update calls, full profile fields and profile photo, and hands each reply
 * to a callback the fragment registered through a setter. Both share one pipeline: skip when
 * offline, show a loading indicator, call the API on the io scheduler, update the stored account
 * row on success or need-data replies, switch to the main thread, hide the loading and deliver
 * replies that pass NetworkUtil.check. Subscriptions go into the base class's compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.edit_profile;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.requests.UploadProfilePhotoRequest;
import com.solsatia.krafttopia.domain.models.responses.ChangeProfileImageResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class EditProfilePresenter extends BasePresenter {
    /**
     * Photo reply callback; must be set before a photo request made with "edit", since delivery
     * calls it directly.
     */
    private AppMutableLiveData<ChangeProfileImageResponse> editProfilePhotoResponseMutableLiveData;
    /**
     * Profile reply callback; must be set before requestEditProfile, whose subscriber calls it
     * without a null check.
     */
    private AppMutableLiveData<ProfileResponse> editProfileResponseMutableLiveData;

    public void setEditProfilePhotoResponseMutableLiveData(final AppMutableLiveData<ChangeProfileImageResponse> editProfilePhotoResponseMutableLiveData) {
        this.editProfilePhotoResponseMutableLiveData = editProfilePhotoResponseMutableLiveData;
    }

    public void setEditProfileResponseMutableLiveData(final AppMutableLiveData<ProfileResponse> editProfileResponseMutableLiveData) {
        this.editProfileResponseMutableLiveData = editProfileResponseMutableLiveData;
    }

    public void requestEditProfile(HashMap<String, String> body) {
        // Observable.just("") is only a trigger: if isInternetAvailable is false the stream
        // completes empty, so no loading shows and no callback runs. doFinally hides the loading
        // on completion, error or disposal, and replies failing NetworkUtil.check end the stream
        // without reaching the callback.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(s -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestEditProfile(body))
                .flatMap(response -> {
                    // The Room row is rebuilt in full: id and both tokens come from preferences,
                    // name, image and gender from the reply, so the tokens carry over unchanged.
                    if (NetworkUtil.isSuccess(response) || NetworkUtil.isNeedData(response)) {
                        // Modify the account on the database with the returned user data

                        RoomModule.instance()
                                .accountsDaoDao().updateAccount(AccountBean.builder().id(PreferencesHelper.getUserId()).name(response.getData().getName())
                                .image(response.getData().getImage()).gender(response.getData().getGender()).auth_token(PreferencesHelper.getAuthToken()).fcm_token( PreferencesHelper.getFcmToken()).build());
                    }
                    // return the network response object
                    return Observable.fromCallable(() -> response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response->editProfileResponseMutableLiveData.setValue(response),this::onError));
    }
    /**
     * The reply is delivered only when fromWhere is "edit"; any other value still updates the
     * stored account but notifies no callback.
     */
    public void requestEditProfileFromCrop(UploadProfilePhotoRequest body,String fromWhere) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(s -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestEditProfilePhoto(body))
                .flatMap(response -> {
                    // Only the image comes from this reply; name and gender are read back from
                    // preferences so the row keeps its current values.
                    if (NetworkUtil.isSuccess(response) || NetworkUtil.isNeedData(response)) {
                        // Modify the account on the database with the returned image
                        RoomModule.instance()
                                .accountsDaoDao().updateAccount(AccountBean.builder().id(PreferencesHelper.getUserId()).name(PreferencesHelper.getUserName())
                                .image(response.getData().getImage_url()).gender(PreferencesHelper.getUserGender()).auth_token(PreferencesHelper.getAuthToken()).fcm_token( PreferencesHelper.getFcmToken()).build());
                    }
                    // return the network response object
                    return Observable.fromCallable(() -> response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response->{if ("edit".equals(fromWhere)){ editProfilePhotoResponseMutableLiveData.setValue(response);}},this::onError));
    }
}
