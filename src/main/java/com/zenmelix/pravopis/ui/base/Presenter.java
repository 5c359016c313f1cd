/*
 * Presenter bound to a view of type V through attach and detach calls.
 */
package com.zenmelix.pravopis.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

}
