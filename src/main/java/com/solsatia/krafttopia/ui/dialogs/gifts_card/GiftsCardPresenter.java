/*
 * Sends a gift code to the campaign wallet endpoint chosen by redirection and delivers the result
 * to the dialog's callback on the main thread. The network call runs on the io scheduler, and the
 * subscription joins compositeDisposable from BasePresenter.
 */
package com.solsatia.krafttopia.ui.dialogs.gifts_card;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class GiftsCardPresenter extends BasePresenter {
    private AppMutableLiveData<WalletResponse> giftCardResponseMutableLiveData;

    /**
     * This must be set before requestGiftCard, because the subscriber calls setValue on this
     * field.
     */
    public void setGiftCardResponseMutableLiveData(AppMutableLiveData<WalletResponse> giftCardResponseMutableLiveData) {
        this.giftCardResponseMutableLiveData = giftCardResponseMutableLiveData;
    }

    public void requestGiftCard(HashMap<String, String> body, String redirection) {
        // If isInternetAvailable fails, the stream completes empty, doOnNext is skipped, and
        // doFinally still runs dismissLoading. doFinally also runs after an error or disposal.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(rHashMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(rBody -> RetrofitModule.anInterface().requestCampaignWallet(redirection, rBody))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(
                        response -> giftCardResponseMutableLiveData.setValue(response),
                        this::onError
                )
        );
    }
}
