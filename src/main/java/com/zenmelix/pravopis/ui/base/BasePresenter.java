package com.zenmelix.pravopis.ui.base;

/**
 * Holds the attached view for its subclasses; getMvpView gives null once the view is detached.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    /**
     * Null before attachView and after detachView.
     */
    private V mMvpView;

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    /**
     * May be null. A reply that arrives after detachView sees null here, so callers check before
     * using it.
     */
    public V getMvpView() {
        return mMvpView;
    }

    /**
     * Fails when no view is attached, before a presenter asks for data to show.
     */
    public void checkViewAttached() {
        if (mMvpView == null) {
            throw new IllegalStateException("Call attachView(MvpView) before asking the presenter for data");
        }
    }
}
