/*
 * View contract for the dictionary, handed the whole current list of letter sections on each
 * update.
 */
package com.zenmelix.pravopis.ui.dictionary;

import com.zenmelix.pravopis.data.model.DictionaryItem;
import com.zenmelix.pravopis.ui.base.MvpView;

import java.util.List;

public interface DictionaryMvpView extends MvpView {
    void showDictionary(List<DictionaryItem> dicItems);
}
