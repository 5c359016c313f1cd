package com.zenmelix.pravopis.data.remote;

import com.zenmelix.pravopis.data.model.DictionaryItem;

/**
 * Callback that receives the fetched dictionary letter groups as an array.
 */
public interface DictionaryServiceOutput {

    void itemsRetrieved(DictionaryItem[] items);

}
