package com.zenmelix.pravopis.ui.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.zenmelix.pravopis.data.model.DictionaryItem;
import com.zenmelix.pravopis.data.model.DictionaryWord;
import com.zenmelix.pravopis.ui.details.DetailsPresenter;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/**
 * How DictionaryPresenter joins the pages that come back into the sections it shows.
 */
public class DictionaryPresenterTest {

    private final DictionaryPresenter presenter = new DictionaryPresenter();
    private List<DictionaryItem> shown;

    @Before
    public void attach() {
        presenter.attachView(items -> shown = items);
    }

    private static DictionaryItem[] page(String letter, boolean fromSearch, String... wordsAndDescriptions) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < wordsAndDescriptions.length; i += 2) {
            words.append(i == 0 ? "" : ",").append("{\"word\":\"").append(wordsAndDescriptions[i])
                    .append("\",\"wordDescription\":\"").append(wordsAndDescriptions[i + 1]).append("\"}");
        }
        return new Gson().fromJson("[{\"letter\":\"" + letter + "\",\"isFromSearch\":" + fromSearch
                + ",\"words\":[" + words + "]}]", DictionaryItem[].class);
    }

    private String words(int section) {
        StringBuilder out = new StringBuilder(shown.get(section).getLetter() + ":");
        for (DictionaryWord word : shown.get(section).getWords()) {
            out.append(' ').append(word.getWord()).append(word.getWordDescription());
        }
        return out.toString();
    }

    @Test
    public void aPageOfAnotherLetterIsAddedAsItsOwnSection() {
        presenter.dictionaryRetrieved(page("A", false, "as", "1", "as", "2"));
        presenter.dictionaryRetrieved(page("B", false, "bol", "1"));
        assertEquals(2, shown.size());
        assertEquals("A: as1 as2", words(0));
        assertEquals("B: bol1", words(1));
    }

    @Test
    public void aPageOfTheFirstSectionsLetterMergesIntoItSkippingWordsHeldAlready() {
        presenter.dictionaryRetrieved(page("A", false, "as", "1", "atlas", "1"));
        presenter.dictionaryRetrieved(page("A", false, "as", "1", "as", "2", "azil", "1"));
        assertEquals(1, shown.size());
        assertEquals("A: as1 atlas1 as2 azil1", words(0));
    }

    @Test
    public void aFirstSearchPageKeepsOneEntryPerWord() {
        presenter.dictionaryRetrieved(page("A", true, "as", "1", "as", "2", "atlas", "1"));
        assertEquals("A: as1 atlas1", words(0));
    }

    @Test
    public void presentersRefuseToWorkWithoutAView() {
        presenter.detachView();
        assertThrows(IllegalStateException.class, presenter::getDictionary);
        assertThrows(IllegalStateException.class, new DetailsPresenter()::getDetails);
    }
}
