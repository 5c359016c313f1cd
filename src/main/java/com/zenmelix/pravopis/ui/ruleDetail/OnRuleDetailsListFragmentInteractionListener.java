/*
 * Callback that RuleDetail implements and passes to RuleDetailAdapter for read-more taps.
 */
package com.zenmelix.pravopis.ui.ruleDetail;

import com.zenmelix.pravopis.data.model.RuleDetailItem;

public interface OnRuleDetailsListFragmentInteractionListener {
    void onReadMoreSelected(RuleDetailItem rule);
}
