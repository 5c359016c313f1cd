/*
 * Exercises MainActivity's dictionary list against the stub API. It covers the loading dialog, the
 * letter headers and entry styling on the first page, loading the next page on scroll, and search
 * before and after clearing the query. Every check first waits on the main looper for rows to
 * arrive, because answers come back asynchronously.
 */
package com.zenmelix.pravopis.ui.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.CustomTypefaceSpan;
import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.StubApi;
import com.zenmelix.pravopis.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dictionary tab as MainActivity shows it at start, against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startApp() throws Exception {
        StubApi.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs the activity through resume, so the first load has begun before any test body
        // runs; the dialog check relies on that.
        list = activity.findViewById(R.id.dictionaryList);
    }

    private String row(int position) throws Exception {
        list.scrollToPosition(position);
        // A row only gets a holder once it is laid out, so the helper scrolls and waits first.
        StubApi.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void showsTheFirstPageOneSectionPerLetter() throws Exception {
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rječnik se učitava...", shadowOf(dialog).getMessage().toString());
        StubApi.waitFor(() -> count() > 1);
        // The dialog is dismissed once the first page is in.
        assertFalse(dialog.isShowing());
        assertEquals("A", row(0));
        assertEquals("advokat -a m.; i advokatica", row(3));

        // Row 3 is still laid out from the row(3) call above.
        Spanned text = (Spanned) ((TextView) list.findViewHolderForAdapterPosition(3).itemView).getText();
        assertEquals(Typeface.BOLD, styleAt(text, 0));
        assertEquals(Typeface.ITALIC, styleAt(text, text.toString().indexOf("m.")));
        assertEquals(Typeface.NORMAL, styleAt(text, text.toString().indexOf("-a")));
        assertEquals(Typeface.ITALIC, styleAt(text, text.toString().indexOf("i advokatica")));
        // The last character is bold again, though the phrase that holds it starts italic.
        assertEquals(Typeface.BOLD, styleAt(text, text.length() - 1));
    }

    /** The style of the typeface that the last span over index draws in. */
    private static int styleAt(Spanned text, int index) {
        CustomTypefaceSpan[] spans = text.getSpans(index, index + 1, CustomTypefaceSpan.class);
        TextPaint paint = new TextPaint();
        // Throws ArrayIndexOutOfBoundsException if no CustomTypefaceSpan covers the index, so
        // every checked index must be styled.
        spans[spans.length - 1].updateDrawState(paint);
        return paint.getTypeface().getStyle();
    }

    @Test
    public void scrollingThroughAFullSectionBringsTheNextLetter() throws Exception {
        StubApi.waitFor(() -> count() > 1);
        // The first page gives 21 rows; scrolling to its last row, index 20, loads the next page.
        assertEquals(21, count());
        list.smoothScrollToPosition(20);
        StubApi.waitFor(() -> count() > 21);
        assertEquals("B", row(21));
        // The next page adds 22 rows, 43 in all, with the B header first at index 21.
        assertEquals(21 + 22, count());
    }

    @Test
    public void searchesByTermAndClearingBringsTheDictionaryBack() throws Exception {
        SearchView search = activity.findViewById(R.id.searchDictionary);
        StubApi.waitFor(() -> count() > 1);

        search.setQuery("As", true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // "As" gives two rows, and row 1 is the matching entry.
        StubApi.waitFor(() -> count() == 2);
        assertEquals("as asa m. (karta)", row(1));

        search.setQuery("B", true);
        StubApi.waitFor(() -> count() == 21);
        list.smoothScrollToPosition(20);
        // Search results are paged too: scrolling to the end of the 21 rows adds one more.
        StubApi.waitFor(() -> count() == 22);
        assertEquals("bubanj bubnja m.", row(21));

        // An empty query, even unsubmitted, brings back the first dictionary page of 21 rows
        // starting at A.
        search.setQuery("", false);
        StubApi.waitFor(() -> count() == 21);
        assertEquals("A", row(0));
    }
}
