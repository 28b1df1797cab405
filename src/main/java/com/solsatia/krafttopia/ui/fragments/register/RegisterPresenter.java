/*
 * Runs the registration and profile-setup network calls and hands each response to a callback held
 * in one of the fields set through the setters. Each request wraps its input in a one-item
 * Observable. If isInternetAvailable is false, the stream completes with no result. Otherwise most
 * requests show a loading indicator, run the Retrofit call on the io scheduler and deliver the
 * response on the main thread. Register and social sign-up store the session and profile in
 * PreferencesHelper and a Room account row before delivery, the image requests update the stored
 * image, and cancel deletes the Room row. A request's setter must be called before its response
 * arrives, because the subscriber calls the field directly.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.requests.UploadProfilePhotoRequest;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ChangeBirthDateResponse;
import com.solsatia.krafttopia.domain.models.responses.ChangeProfileImageResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class RegisterPresenter extends BasePresenter {

    /**
     * Each field is a single-method callback, so a method reference can be passed for it. setValue
     * is always called on the main thread, because observeOn(mainThread) comes right before
     * subscribe.
     */
    private AppMutableLiveData<AuthResponse> registerResponseMutableLiveData;
    private AppMutableLiveData<AuthResponse> socialSignUpResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> changeEmailResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> checkEmailResponseMutableLiveData;
    private AppMutableLiveData<ChangeBirthDateResponse> changeBirthDateResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> changeGenderResponseMutableLiveData;
    private AppMutableLiveData<ChangeProfileImageResponse> changeProfileImageResponseMutableLiveData;
    private AppMutableLiveData<ChangeProfileImageResponse> editProfilePhotoResponseMutableLiveData;

    /**
     * Receives the server's reply to requestCancelAccountCreate after the local account row has
     * already been deleted.
     */
    private AppMutableLiveData<BaseResponse> cancelAccountCreateResponseMutableLiveData;

    public void setCancelAccountCreateResponseMutableLiveData(AppMutableLiveData<BaseResponse> cancelAccountCreateResponseMutableLiveData) {
        this.cancelAccountCreateResponseMutableLiveData = cancelAccountCreateResponseMutableLiveData;
    }

    public void setChangeBirthDateResponseMutableLiveData(AppMutableLiveData<ChangeBirthDateResponse> changeBirthDateResponseMutableLiveData) {
        this.changeBirthDateResponseMutableLiveData = changeBirthDateResponseMutableLiveData;
    }

    public void setChangeEmailResponseMutableLiveData(AppMutableLiveData<BaseResponse> changeEmailResponseMutableLiveData) {
        this.changeEmailResponseMutableLiveData = changeEmailResponseMutableLiveData;
    }

    public void setChangeGenderResponseMutableLiveData(AppMutableLiveData<BaseResponse> changeGenderResponseMutableLiveData) {
        this.changeGenderResponseMutableLiveData = changeGenderResponseMutableLiveData;
    }

    public void setChangeProfileImageResponseMutableLiveData(AppMutableLiveData<ChangeProfileImageResponse> changeProfileImageResponseMutableLiveData) {
        this.changeProfileImageResponseMutableLiveData = changeProfileImageResponseMutableLiveData;
    }

    public void setCheckEmailResponseMutableLiveData(AppMutableLiveData<BaseResponse> checkEmailResponseMutableLiveData) {
        this.checkEmailResponseMutableLiveData = checkEmailResponseMutableLiveData;
    }

    public void setEditProfilePhotoResponseMutableLiveData(AppMutableLiveData<ChangeProfileImageResponse> editProfilePhotoResponseMutableLiveData) {
        this.editProfilePhotoResponseMutableLiveData = editProfilePhotoResponseMutableLiveData;
    }

    public void setRegisterResponseMutableLiveData(AppMutableLiveData<AuthResponse> registerResponseMutableLiveData) {
        this.registerResponseMutableLiveData = registerResponseMutableLiveData;
    }
    public void setSocialSignUpResponseMutableLiveData(AppMutableLiveData<AuthResponse> socialSignUpResponseMutableLiveData) {
        this.socialSignUpResponseMutableLiveData = socialSignUpResponseMutableLiveData;
    }

    /**
     * Sends the registration form, persists the returned session, and passes every response to
     * registerResponseMutableLiveData whatever its status, because no NetworkUtil.check filter
     * follows.
     */
    public void requestRegister(HashMap<String, String> fields){
        // takeWhile runs before doOnNext, so no loading is shown when offline. The io switch comes
        // before both flatMaps, so the HTTP call and the preference and Room writes stay off the
        // main thread. doFinally dismisses the loading on completion, error or disposal.
        compositeDisposable.add(Observable
                .just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestRegister(it))
                .flatMap(it -> {
                    // Both a success and a "need data" response carry a session, so the tokens and
                    // profile are stored before the response is passed on. Observers of the live
                    // data can then read them from preferences. Gender is stored in both
                    // preferences and the Room row.
                    if (NetworkUtil.isSuccess(it) || NetworkUtil.isNeedData(it)) {
                        PreferencesHelper.putAuthToken(it.getData().getSession().getAuthToken());
                        PreferencesHelper.putFcmToken(it.getData().getSession().getFcmToken());
                        PreferencesHelper.putUserName(it.getData().getInfo().getName());
                        PreferencesHelper.putUserGender(it.getData().getInfo().getGender());
                        PreferencesHelper.putUserId(it.getData().getInfo().getId());
                        PreferencesHelper.putUserImage(it.getData().getInfo().getProfile());
                        // If the response has no data, session or info, the NullPointerException
                        // ends the stream through onError, and the live data is not called.
                        RoomModule.instance().accountsDaoDao().insertAccount(AccountBean.builder()
                                .id(it.getData().getInfo().getId())
                                .name(it.getData().getInfo().getName())
                                .image(it.getData().getInfo().getProfile())
                                .gender(it.getData().getInfo().getGender())
                                .auth_token(it.getData().getSession().getAuthToken())
                                .fcm_token(it.getData().getSession().getFcmToken())
                                .build());
                    }
                    // fromCallable re-emits the same response unchanged, so this flatMap only adds
                    // the storage side effect.
                    return Observable.fromCallable(() -> it);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(it -> registerResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * Follows the same path as requestRegister, including the storage of session and profile, but
     * shows no loading indicator and has no doFinally.
     */
    public void requestSocialSignUp(HashMap<String, String> fields){
        compositeDisposable.add(Observable
                .just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestSocialSignUp(it))
                .flatMap(it -> {
                    // Stores the same preference keys and builds the same Room row as
                    // registration, so later code can treat a social account exactly like one
                    // registered by email.
                    if (NetworkUtil.isSuccess(it) || NetworkUtil.isNeedData(it)) {
                        PreferencesHelper.putAuthToken(it.getData().getSession().getAuthToken());
                        PreferencesHelper.putFcmToken(it.getData().getSession().getFcmToken());
                        PreferencesHelper.putUserName(it.getData().getInfo().getName());
                        PreferencesHelper.putUserGender(it.getData().getInfo().getGender());
                        PreferencesHelper.putUserId(it.getData().getInfo().getId());
                        PreferencesHelper.putUserImage(it.getData().getInfo().getProfile());
                        RoomModule.instance().accountsDaoDao().insertAccount(AccountBean.builder()
                                .id(it.getData().getInfo().getId())
                                .name(it.getData().getInfo().getName())
                                .image(it.getData().getInfo().getProfile())
                                .gender(it.getData().getInfo().getGender())
                                .auth_token(it.getData().getSession().getAuthToken())
                                .fcm_token(it.getData().getSession().getFcmToken())
                                .build());
                    }
                    return Observable.fromCallable(() -> it);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> socialSignUpResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * NetworkUtil.check runs after the loading is dismissed. Only responses it accepts reach
     * checkEmailResponseMutableLiveData. A rejected response completes the stream without calling
     * it.
     */
    public void requestCheckEmail(HashMap<String, String> fields){
        compositeDisposable.add(Observable
                .just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestCheckEmail(it))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(it -> checkEmailResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * Nothing is stored locally, and every response reaches changeEmailResponseMutableLiveData,
     * success or failure alike.
     */
    public void requestChangeEmail(HashMap<String, String> fields){
        compositeDisposable.add(Observable
                .just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestChangeEmail(it))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(it -> changeEmailResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * Passes the typed ChangeBirthDateResponse through as is. Preferences and the Room row are not
     * touched here.
     */
    public void requestChangeBirthDate(HashMap<String, String> fields){
        compositeDisposable.add(Observable
                .just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestChangeBirthDate(it))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(it -> changeBirthDateResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * Gender is not written to preferences or Room here, although registration stores it in both.
     */
    public void requestChangeGender(HashMap<String, String> fields){
        compositeDisposable.add(Observable
                .just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestChangeGender(it))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(it -> changeGenderResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * Uploads a multipart image. On success or need-data, it records the returned URL before
     * NetworkUtil.check decides whether the callback fires.
     */
    public void requestChangeProfileImage(MultipartBody.Part image){
        compositeDisposable.add(Observable
                .just(image)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestChangeProfileImage(image))
                .flatMap(it -> {
                    // Only the image comes from the response. The other columns of the updated row
                    // are rebuilt from the current preferences, so they must already hold the
                    // account values stored at registration.
                    if (NetworkUtil.isSuccess(it) || NetworkUtil.isNeedData(it)) {
                        PreferencesHelper.putUserImage(it.getData().getImage_url());
                        RoomModule.instance().accountsDaoDao().updateAccount(AccountBean.builder()
                                .id(PreferencesHelper.getUserId())
                                .name(PreferencesHelper.getUserName())
                                .image(it.getData().getImage_url())
                                .gender(PreferencesHelper.getUserGender())
                                .auth_token(PreferencesHelper.getAuthToken())
                                .fcm_token(PreferencesHelper.getFcmToken())
                                .build());
                    }
                    return Observable.fromCallable(() -> it);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(it -> changeProfileImageResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * The empty string is only a trigger. The upload body is captured from requestBody, and type
     * decides only whether the response is delivered.
     */
    public void requestEditProfileFromCrop(UploadProfilePhotoRequest requestBody, String type) {
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule
                        .anInterface()
                        .requestEditProfilePhoto(requestBody))
                .flatMap(it -> {
                    // Updates the stored image in the same way as requestChangeProfileImage,
                    // whatever type is.
                    if (NetworkUtil.isSuccess(it) || NetworkUtil.isNeedData(it)) {
                        PreferencesHelper.putUserImage(it.getData().getImage_url());
                        RoomModule.instance().accountsDaoDao().updateAccount(AccountBean.builder()
                                .id(PreferencesHelper.getUserId())
                                .name(PreferencesHelper.getUserName())
                                .image(it.getData().getImage_url())
                                .gender(PreferencesHelper.getUserGender())
                                .auth_token(PreferencesHelper.getAuthToken())
                                .fcm_token(PreferencesHelper.getFcmToken())
                                .build());
                    }
                    return Observable.fromCallable(() -> it);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(it -> {
                    // Only the "edit" caller receives the response
                    if("edit".equals(type)){
                        // For example, type "edit" with an accepted response calls the callback.
                        // Any other type, null included, still stores the image URL but calls
                        // nothing.
                        editProfilePhotoResponseMutableLiveData.setValue(it);
                    }
                }, this::onError));
    }

    /**
     * Removes the local account and then asks the server to cancel the account creation.
     */
    public void requestCancelAccountCreate() {
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> {
                    // The Room row is deleted on the io thread before the HTTP call starts, so it
                    // is gone even if the request then fails. Preferences keep the user's id and
                    // tokens.
                    RoomModule.instance().accountsDaoDao().deleteAccount(PreferencesHelper.getUserId());
                    return RetrofitModule.anInterface().requestCancelAccountCreate();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(it -> cancelAccountCreateResponseMutableLiveData.setValue(it),
                        this::onError));
    }

    /**
     * Deletes only the local Room row for id. There is no HTTP call and no loading, and the result
     * is ignored. It still goes through isInternetAvailable, so offline it does nothing.
     */
    public void requestDeleteAccount(String id) {
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(it -> Observable.fromCallable(() -> RoomModule.instance().accountsDaoDao().deleteAccount(id)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {},
                        this::onError));
    }

}
