/*
 * Connects the find-users screen to the backend and to the device address book. Each public
 * request method wraps its argument in a one-item RxJava stream. That stream ends with no request
 * when the base presenter's network check fails. Otherwise it runs the Retrofit call on the io
 * scheduler, returns to the main thread, and writes the result into one of the live-data fields
 * the owner supplied through the setters. getContactList takes the same thread path but reads
 * phone numbers from the contacts provider instead of the network. All subscriptions go into the
 * shared compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.find_users;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.requests.SendUserContactsRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindUsersPresenter extends BasePresenter {
    /**
     * These result channels are never created here, so each setter must be called before its
     * matching request. The subscribers call setValue on these fields directly.
     */
    private AppMutableLiveData<BaseResponse> acceptRequestResponseMutableLiveData;
    private AppMutableLiveData<List<SendUserContactsRequest.Contact>> contactsResponseMutableLiveData;
    private AppMutableLiveData<UsersResponse> findUsersResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<UsersResponse> followUsersResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> rejectRequestResponseMutableLiveData;
    private AppMutableLiveData<UsersResponse> requestUsersResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> sendUserContactsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    /**
     * The setters only store the reference. Subscribers read the field when a result arrives, so a
     * replacement set before the response comes back is the one that receives it.
     */
    public void setAcceptRequestResponseMutableLiveData(final AppMutableLiveData<BaseResponse> acceptRequestResponseMutableLiveData) {
        this.acceptRequestResponseMutableLiveData = acceptRequestResponseMutableLiveData;
    }

    public void setContactsResponseMutableLiveData(final AppMutableLiveData<List<SendUserContactsRequest.Contact>> contactsResponseMutableLiveData) {
        this.contactsResponseMutableLiveData = contactsResponseMutableLiveData;
    }

    public void setFindUsersResponseMutableLiveData(final AppMutableLiveData<UsersResponse> findUsersResponseMutableLiveData) {
        this.findUsersResponseMutableLiveData = findUsersResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setFollowUsersResponseMutableLiveData(final AppMutableLiveData<UsersResponse> followUsersResponseMutableLiveData) {
        this.followUsersResponseMutableLiveData = followUsersResponseMutableLiveData;
    }

    public void setRejectRequestResponseMutableLiveData(final AppMutableLiveData<BaseResponse> rejectRequestResponseMutableLiveData) {
        this.rejectRequestResponseMutableLiveData = rejectRequestResponseMutableLiveData;
    }

    public void setRequestUsersResponseMutableLiveData(final AppMutableLiveData<UsersResponse> requestUsersResponseMutableLiveData) {
        this.requestUsersResponseMutableLiveData = requestUsersResponseMutableLiveData;
    }

    public void setSendUserContactsResponseMutableLiveData(final AppMutableLiveData<BaseResponse> sendUserContactsResponseMutableLiveData) {
        this.sendUserContactsResponseMutableLiveData = sendUserContactsResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * Posts the search body and publishes the user list to findUsersResponseMutableLiveData.
     * takeWhile runs on the calling thread, because just emits at subscribe time. A false network
     * check completes the stream with no request and no value. doFinally calls dismissLoading on
     * success, error and disposal alike.
     */
    public void requestFindUsers(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestFindUsers(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> findUsersResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)));
    }

    /**
     * Same chain as requestFindUsers, but it calls the follow-request listing endpoint and reports
     * into followUsersResponseMutableLiveData.
     */
    public void requestFollowUsers(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestFindUsersFollowRequest(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> followUsersResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)));
    }

    /**
     * Same chain as requestFindUsers, but it calls the send-request listing endpoint and reports
     * into requestUsersResponseMutableLiveData.
     */
    public void requestRequestUsers(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestFindUsersSendRequest(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> requestUsersResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)));
    }

    /**
     * Uploads the gathered contacts. After returning to the main thread, the response passes a
     * second takeWhile on NetworkUtil.check, so it is published only when that check accepts it;
     * otherwise the stream completes silently. This chain has no doFinally, so dismissLoading is
     * not called from here.
     */
    public void requestSendUserContacts(SendUserContactsRequest body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestSendUserContacts(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> sendUserContactsResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)));
    }

    /**
     * Builds the contact list on the io thread, which keeps the provider queries off the main
     * thread, and hands the list to contactsResponseMutableLiveData. It is gated by the same
     * network check as the requests. Any error thrown while querying reaches the empty handler and
     * leaves the live data unchanged.
     */
    public void getContactList(Context context) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(lat -> {
                    // One entry per phone number, not per contact: a contact with two numbers adds
                    // two entries that share the same name.
                    List<SendUserContactsRequest.Contact> contacts = new ArrayList<>();

                    ContentResolver contentResolver = context.getContentResolver();
                    // Reads every contact row, with all columns and no filter or ordering.
                    Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                            null, null, null);

                    // A null cursor counts as zero rows, so the loop is skipped and an empty list
                    // is published.
                    if ((cursor != null ? cursor.getCount() : 0) > 0) {
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(
                                    cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = cursor.getString(cursor.getColumnIndex(
                                    ContactsContract.Contacts.DISPLAY_NAME));

                            // Only contacts flagged as having a phone number get the second query;
                            // the rest add no entry.
                            if (cursor.getInt(cursor.getColumnIndex(
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                                // Selects the phone rows whose CONTACT_ID equals this contact's
                                // _ID. The id is bound through the ? placeholder rather than
                                // concatenated into the selection.
                                Cursor pCursor = contentResolver.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{id}, null);
                                while (pCursor.moveToNext()) {
                                    String phoneNo = pCursor.getString(pCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    contacts.add(SendUserContactsRequest.Contact.builder()
                                            .name(name)
                                            .mobile(phoneNo)
                                            .build());
                                }
                                pCursor.close();
                            }
                        }
                    }
                    // Runs after the loop, so a non-null cursor with zero rows is closed as well.
                    if (cursor != null) {
                        cursor.close();
                    }
                    Log.e("getContactList: ", "" + contacts.size());
                    // The list is already complete at this point, so fromCallable simply emits it
                    // once and completes.
                    return Observable.fromCallable(() -> contacts);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> contactsResponseMutableLiveData.setValue(response),
                        throwable -> {
                        }));
    }

    /**
     * Follows a user and publishes the response tagged with selectedPostIndex. The network check
     * receives a callback that repeats this exact call with the same index and body.
     */
    public void requestFollow(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(requestBody -> isInternetAvailable(() -> requestFollow(selectedPostIndex, body)))
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestFollow(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The index is set before setValue, so an observer gets the position
                            // together with the result and can update just that item.
                            response.setIndex(selectedPostIndex);
                            followResponseMutableLiveData.setValue(response);
                        },
                        throwable -> onError(throwable)));
    }

    /**
     * Mirror of requestFollow for the unfollow endpoint, with its own repeat callback and its own
     * target, unFollowResponseMutableLiveData.
     */
    public void requestUnFollow(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(requestBody -> isInternetAvailable(() -> requestUnFollow(selectedPostIndex, body)))
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestUnFollow(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            response.setIndex(selectedPostIndex);
                            unFollowResponseMutableLiveData.setValue(response);
                        },
                        throwable -> onError(throwable)));
    }

    /**
     * Accepts a pending follow request. Unlike requestFollow, its network check gets no repeat
     * callback. The index is stamped onto the response in the same way.
     */
    public void requestAcceptRequest(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestAcceptUsersFollowRequest(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            response.setIndex(selectedPostIndex);
                            acceptRequestResponseMutableLiveData.setValue(response);
                        },
                        throwable -> onError(throwable)));
    }

    /**
     * Rejects a pending follow request through the cancel endpoint and reports to
     * rejectRequestResponseMutableLiveData, with the index stamped onto the response.
     */
    public void requestRejectRequest(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule
                        .anInterface()
                        .requestCancelUsersFollowRequest(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            response.setIndex(selectedPostIndex);
                            rejectRequestResponseMutableLiveData.setValue(response);
                        },
                        throwable -> onError(throwable)));
    }
}
