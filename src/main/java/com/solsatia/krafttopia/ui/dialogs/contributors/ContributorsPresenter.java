/*
 * Runs the contributors request off the main thread and hands each accepted response to the
 * callback the dialog registered. The subscription is added to compositeDisposable, which comes
 * from BasePresenter.
 */
package com.solsatia.krafttopia.ui.dialogs.contributors;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ContributorsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ContributorsPresenter extends BasePresenter {
    private AppMutableLiveData<ContributorsResponse> contributorsResponseMutableLiveData;

    /**
     * This must be set before requestContributors, because the subscriber calls setValue on this
     * field.
     */
    public void setContributorsResponseMutableLiveData(AppMutableLiveData<ContributorsResponse> contributorsResponseMutableLiveData) {
        this.contributorsResponseMutableLiveData = contributorsResponseMutableLiveData;
    }

    public void requestContributors(HashMap<String, String> body) {
        // Both takeWhile steps act on a single item. If the internet check fails, or
        // NetworkUtil.check rejects the response, the stream completes without emitting and the
        // callback never fires.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(rBody -> RetrofitModule.anInterface().requestContributors(rBody))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> contributorsResponseMutableLiveData.setValue(response),
                        this::onError
                )
        );
    }
}
