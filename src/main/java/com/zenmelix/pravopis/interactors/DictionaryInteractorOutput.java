/*
 * Callback through which a dictionary fetch hands back its resulting items.
 */
package com.zenmelix.pravopis.interactors;

import com.zenmelix.pravopis.data.model.DictionaryItem;

public interface DictionaryInteractorOutput {
    void dictionaryRetrieved(DictionaryItem[] dict);
}
