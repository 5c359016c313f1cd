/*
 * Sits between its output and DictionaryService. Each request creates a new service that reports
 * back to this interactor, which then passes the items on through dictionaryRetrieved.
 */
package com.zenmelix.pravopis.interactors;

import com.zenmelix.pravopis.data.model.DictionaryItem;
import com.zenmelix.pravopis.data.remote.DictionaryService;
import com.zenmelix.pravopis.data.remote.DictionaryServiceOutput;

/**
 * Forwards the sections fetched by DictionaryService to its own output without changing them.
 */
public class DictionaryInteractor implements DictionaryServiceOutput {

    DictionaryInteractorOutput output;

    public DictionaryInteractor(DictionaryInteractorOutput out) {
        output = out;
    }

    /**
     * A new service is made per request. Pages and searches both report to the same
     * itemsRetrieved, so the output gets no sign of which kind of request produced the items.
     */
    public void getDictionary(int page) {
        new DictionaryService(this).getDictionary(page);
    }

    public void getSearch(int page, String term) {
        new DictionaryService(this).getSearch(page, term);
    }

    @Override
    public void itemsRetrieved(DictionaryItem[] items) {
        output.dictionaryRetrieved(items);
    }
}
