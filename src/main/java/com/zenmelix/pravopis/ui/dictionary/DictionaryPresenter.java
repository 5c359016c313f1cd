/*
 * Loads dictionary pages and search results through a new DictionaryInteractor per request and
 * receives them in dictionaryRetrieved. items holds the sections shown; each result is merged into
 * it or appended, and the whole list goes to the view every time. getDictionary and filterForTerm
 * clear the lists and ask for page 1, while getNextPage works out the next page number from what
 * is already loaded.
 */
package com.zenmelix.pravopis.ui.dictionary;

import com.zenmelix.pravopis.data.model.DictionaryItem;
import com.zenmelix.pravopis.data.model.DictionaryWord;
import com.zenmelix.pravopis.interactors.DictionaryInteractor;
import com.zenmelix.pravopis.interactors.DictionaryInteractorOutput;
import com.zenmelix.pravopis.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DictionaryPresenter extends BasePresenter<DictionaryMvpView> implements DictionaryInteractorOutput {

    private Disposable mDisposable;

    List<DictionaryItem> items = new ArrayList<>();
    /**
     * Cleared together with items, and given the same sections whenever new ones are appended.
     */
    List<DictionaryItem> originalItems = new ArrayList<>();

    @Override
    public void attachView(DictionaryMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    public void getDictionary() {
        checkViewAttached();
        items.clear();
        originalItems.clear();

        DictionaryInteractor intr = new DictionaryInteractor(this);
        intr.getDictionary(1);
    }

    public void getNextPage(String text) {
        int nextPage;

        if (text.equals("")) {
            // With 3 sections in items, page 4 is requested.
            nextPage = items.size() + 1;
            DictionaryInteractor intr = new DictionaryInteractor(this);
            intr.getDictionary(nextPage);
        } else {
            // Needs at least one section. Using 20.0 makes the division exact: 45 words give
            // ceil(2.25) = 3, so page 4 is asked for; integer division 45/20 would give 2.
            nextPage = (int) (Math.ceil(items.get(0).getWords().length / 20.0)) + 1;
            DictionaryInteractor intr = new DictionaryInteractor(this);
            // Unlike filterForTerm, the term is sent as given, not lowercased.
            intr.getSearch(nextPage, text);
        }
    }

    public void filterForTerm(String text) {
        items.clear();
        originalItems.clear();

        DictionaryInteractor intr = new DictionaryInteractor(this);
        intr.getSearch(1, text.toLowerCase());
    }

    @Override
    public void dictionaryRetrieved(DictionaryItem[] dict) {

        // Needs a non-empty array; only the first returned section's letter decides between
        // merging and appending.
        String newLetter = dict[0].getLetter();

        // merge into the first section when the letter matches, otherwise add the new sections
        if ((items.size() > 0) && (items.get(0).getLetter().compareTo(newLetter) == 0)) {

            // Each new word is checked against every kept word, including words added earlier in
            // this same loop.
            List<DictionaryWord> old = new ArrayList<>(Arrays.asList(items.get(0).getWords()));

            List<DictionaryWord> nu = new ArrayList<>(Arrays.asList(dict[0].getWords()));
            for (DictionaryWord dw : nu) {
                Boolean duplicate = false;
                for (DictionaryWord dw2 : old) {
                    // A word counts as a duplicate only if both its text and its description
                    // match, so the same word with another description is kept.
                    if ((dw.getWord().compareTo(dw2.getWord()) == 0) && (dw.getWordDescription().compareTo(dw2.getWordDescription()) == 0)) {
                        duplicate = true;
                    }
                }
                if (duplicate == false) {
                    old.add(dw);
                }
            }

            // The merged array replaces the words of the first section object in place, and that
            // object goes to the view again below.
            items.get(0).setWords(old.toArray(new DictionaryWord[0]));

        } else {
            // Every returned section is appended to both lists.
            ArrayList<DictionaryItem> d = new ArrayList<>(Arrays.asList(dict));
            items.addAll(d);
            originalItems.addAll(d);

            if (dict[0].getIsFromSearch()) {
                List<DictionaryWord> old = new ArrayList<>();

                List<DictionaryWord> nu = new ArrayList<>(Arrays.asList(dict[0].getWords()));
                for (DictionaryWord dw : nu) {
                    Boolean duplicate = false;
                    for (DictionaryWord dw2 : old) {
                        // Only the word text is compared here, so of two entries with the same
                        // word but different descriptions only the first is kept.
                        if (dw.getWord().compareTo(dw2.getWord()) == 0) {
                            duplicate = true;
                        }
                    }
                    if (duplicate == false) {
                        old.add(dw);
                    }
                }

                items.get(0).setWords(old.toArray(new DictionaryWord[0]));
            }
        }
        // The attached view can be gone by the time a result arrives, so it is checked before use.
        if (getMvpView() != null) {
            getMvpView().showDictionary(items);
        }
    }
}
