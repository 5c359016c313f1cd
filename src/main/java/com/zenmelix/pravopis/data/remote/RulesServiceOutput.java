package com.zenmelix.pravopis.data.remote;

import com.zenmelix.pravopis.data.model.RuleItem;

/**
 * Callback that receives the fetched rule groups as an array.
 */
public interface RulesServiceOutput {

    void itemsRetrieved(RuleItem[] items);

}
