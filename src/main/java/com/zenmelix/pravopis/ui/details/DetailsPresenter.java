/*
 * Builds a fixed list of detail entries from hard-coded titles and hands it to the attached view;
 * no data source is queried. items keeps a copy of the entries between calls.
 */
package com.zenmelix.pravopis.ui.details;

import com.zenmelix.pravopis.data.model.Detail;
import com.zenmelix.pravopis.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DetailsPresenter extends BasePresenter<DetailsMVPView>{

    private Disposable mDisposable;
    List<Detail> items = new ArrayList<>();

    @Override
    public void attachView(DetailsMVPView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getDetails() {
        checkViewAttached();
        // Clearing first keeps repeated calls from stacking duplicate entries in items.
        items.clear();

        // The entries keep this order in the list passed to the view.
        String[] strArray = {"Riječ autora", "Napomene uz Pravopisni rječnik", "O autoru", "Pravopisna komisija", "Naruči knjigu", "Napiši komentar", "Podijeli aplikaciju"};

        List<Detail> listOfDetails = new ArrayList<Detail>();

        for(int i = 0; i < strArray.length; i++) {
            String s = strArray[i];
            listOfDetails.add(new Detail(s));
        }
        items.addAll(listOfDetails);

        // The view receives the local list, a separate list from items, although both hold the
        // same Detail objects.
        getMvpView().showDetails(listOfDetails);
    }
}
