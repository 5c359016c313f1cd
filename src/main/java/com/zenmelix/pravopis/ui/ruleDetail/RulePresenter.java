/*
 * Holds the RuleItem that RuleDetail displays, starting from a default-constructed one that
 * RuleDetail overwrites from its intent.
 */
package com.zenmelix.pravopis.ui.ruleDetail;

import com.zenmelix.pravopis.data.model.RuleItem;
import com.zenmelix.pravopis.ui.base.BasePresenter;

public class RulePresenter extends BasePresenter<RuleMvpView> {
    RuleItem details;

    public RulePresenter(){
        this.details = new RuleItem();
    }
}
