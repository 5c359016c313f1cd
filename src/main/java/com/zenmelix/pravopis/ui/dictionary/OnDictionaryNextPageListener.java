/*
 * Callback that a section uses to ask for the next page for its title letter.
 */
package com.zenmelix.pravopis.ui.dictionary;

public interface OnDictionaryNextPageListener {
    void onLoadNextPage(String letter);
}
