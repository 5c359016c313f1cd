/*
 * Marker view type, adding nothing to MvpView, that types RulePresenter.
 */
package com.zenmelix.pravopis.ui.ruleDetail;

import com.zenmelix.pravopis.ui.base.MvpView;

public interface RuleMvpView extends MvpView {
}
