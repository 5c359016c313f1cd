/*
 * View contract MainActivity implements, adding Ribot-list, empty-result and error callbacks to
 * MvpView.
 */
package com.zenmelix.pravopis.ui.main;

import com.zenmelix.pravopis.data.model.Ribot;
import com.zenmelix.pravopis.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {

    void showRibots(List<Ribot> ribots);

    void showRibotsEmpty();

    void showError();

}
