package com.zenmelix.pravopis.ui.main;

import com.zenmelix.pravopis.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of MainActivity; Dagger's MainPresenter_MembersInjector attaches its view.
 */
public class MainPresenter extends BasePresenter<MainMvpView> {

    @Inject
    @Override
    public void attachView(MainMvpView mvpView) {
        super.attachView(mvpView);
    }
}
