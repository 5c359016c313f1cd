/*
 * Fetches rules by creating a RulesService that reports back to this object, then passes each
 * retrieved array as is to the output given at construction. Results reach the output only through
 * itemsRetrieved, so getRules itself returns nothing.
 */
package com.zenmelix.pravopis.interactors;

import com.zenmelix.pravopis.data.model.RuleItem;
import com.zenmelix.pravopis.data.remote.RulesService;
import com.zenmelix.pravopis.data.remote.RulesServiceOutput;

public class RulesInteractor implements RulesServiceOutput {

    RulesInteractorOutput output;

    public RulesInteractor(RulesInteractorOutput out) {
        output = out;
    }

    public void getRules() {
        // A new service is made on every call, with this interactor as its output.
        RulesService rs = new RulesService(this);
        rs.getRules();
    }

    @Override
    public void itemsRetrieved(RuleItem[] items) {
        output.rulesRetrieved(items);
    }
}
