/*
 * View for the details screen, told to show entries, an empty state or an error.
 */
package com.zenmelix.pravopis.ui.details;

import com.zenmelix.pravopis.data.model.Detail;
import com.zenmelix.pravopis.ui.base.MvpView;

import java.util.List;

public interface DetailsMVPView extends MvpView {
    void showDetails(List<Detail> items);
    void showDetailsEmpty();
    void showError();
}
