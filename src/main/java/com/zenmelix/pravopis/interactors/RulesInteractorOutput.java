/*
 * Callback that receives the rule items once a rules fetch delivers them.
 */
package com.zenmelix.pravopis.interactors;

import com.zenmelix.pravopis.data.model.RuleItem;

public interface RulesInteractorOutput {
    void rulesRetrieved(RuleItem[] rules);
}
