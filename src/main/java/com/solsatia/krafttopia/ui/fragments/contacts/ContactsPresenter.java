package com.solsatia.krafttopia.ui.fragments.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.requests.SendUserContactsRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ContactsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Results reach the fragment through callbacks it sets. Each one must be set before its request
 * completes, or setValue runs on a null field.
 */
public class ContactsPresenter extends BasePresenter {
    private AppMutableLiveData<ContactsResponse> contactsResponseMutableLiveData;
    private AppMutableLiveData<List<SendUserContactsRequest.Contact>> localContactsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> requestUnBlockResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> syncContactsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteContactsResponseMutableLiveData;

    public void setContactsResponseMutableLiveData(AppMutableLiveData<ContactsResponse> contactsResponseMutableLiveData) {
        this.contactsResponseMutableLiveData = contactsResponseMutableLiveData;
    }

    public void setDeleteContactsResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteContactsResponseMutableLiveData) {
        this.deleteContactsResponseMutableLiveData = deleteContactsResponseMutableLiveData;
    }

    public void setLocalContactsResponseMutableLiveData(AppMutableLiveData<List<SendUserContactsRequest.Contact>> localContactsResponseMutableLiveData) {
        this.localContactsResponseMutableLiveData = localContactsResponseMutableLiveData;
    }

    public void setRequestUnBlockResponseMutableLiveData(AppMutableLiveData<BaseResponse> requestUnBlockResponseMutableLiveData) {
        this.requestUnBlockResponseMutableLiveData = requestUnBlockResponseMutableLiveData;
    }

    public void setSyncContactsResponseMutableLiveData(AppMutableLiveData<BaseResponse> syncContactsResponseMutableLiveData) {
        this.syncContactsResponseMutableLiveData = syncContactsResponseMutableLiveData;
    }

    public void requestContacts(HashMap<String, String> values) {
        // If isInternetAvailable returns false, takeWhile completes the stream with no request.
        // Loading is shown on the calling thread, the call runs on io, and doFinally dismisses
        // loading on completion, error or disposal. A result failing NetworkUtil.check is never
        // delivered.
        compositeDisposable.add(Observable
                .just(values)
                .takeWhile(this::isInternetAvailable)
                .doOnNext((data) -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap((data) -> RetrofitModule.anInterface().requestContacts(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe((data) -> {
                    contactsResponseMutableLiveData.setValue(data);
                }, this::onError));
    }

    public void requestSyncContacts(SendUserContactsRequest request) {
        // Unlike requestContacts, this shows no loading of its own. The fragment's loading stays
        // until the follow-up contacts request finishes.
        compositeDisposable.add(Observable
                .just(request)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((data) -> RetrofitModule.anInterface().requestSendUserContacts(data))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe((data) -> {
                    syncContactsResponseMutableLiveData.setValue(data);
                }, this::onError));
    }

    /**
     * Reads device contacts on the io thread, still gated on connectivity, since the list is only
     * gathered to be uploaded.
     */
    public void getContactList(Context context) {
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((start) -> {
                    // Each phone number becomes its own entry, so a contact with two numbers
                    // yields two entries with the same name.
                    List<SendUserContactsRequest.Contact> contactList = new ArrayList<>();
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                    // A null cursor counts as zero contacts, and an empty list is still delivered.
                    int contactsCount = (cursor != null) ? cursor.getCount() : 0;
                    if (contactsCount > 0) {
                        while (cursor != null && cursor.moveToNext()) {
                            // Retrieve the key value for individual contacts.
                            String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // Only contacts flagged with a phone number get the per-contact phone
                            // query.
                            if (hasPhoneNumber > 0) {
                                Cursor phoneCursor = contentResolver.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{contact_id}, null);
                                while (phoneCursor.moveToNext()) {
                                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    SendUserContactsRequest.Contact data = SendUserContactsRequest.Contact.builder()
                                            .name(name)
                                            .mobile(phoneNumber)
                                            .build();
                                    contactList.add(data);
                                }
                                // Each phone cursor is closed inside the loop so that only one is
                                // open at a time.
                                phoneCursor.close();
                            }
                        }
                    }
                    if (cursor != null)
                        cursor.close();
                    // The list is already fully built here. fromCallable only wraps it for
                    // flatMap.
                    return Observable.fromCallable(() -> contactList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    localContactsResponseMutableLiveData.setValue(data);
                }, (throwable) -> {
                }));
    }

    /**
     * The delete endpoint takes no arguments, so the empty string only serves as the item that
     * starts the chain.
     */
    public void requestDeleteContacts() {
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((data) -> RetrofitModule.anInterface().requestDeleteContacts())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe((data) -> {
                    deleteContactsResponseMutableLiveData.setValue(data);
                }, this::onError));
    }
}
