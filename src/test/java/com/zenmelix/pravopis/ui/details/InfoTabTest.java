/*
 * Drives MainActivity in Robolectric against the stub API. Before each test it opens the star tab;
 * the tests then tap rows of its list and check the intents MainActivity starts. Robolectric
 * records started activities instead of launching them. Each tap's intent is therefore read back
 * from the shadow, and the screens are built by hand to check their text, scrolling and close
 * button.
 */
package com.zenmelix.pravopis.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.StubApi;
import com.zenmelix.pravopis.ui.Napomena;
import com.zenmelix.pravopis.ui.OAutoru;
import com.zenmelix.pravopis.ui.RijecAutora;
import com.zenmelix.pravopis.ui.komisija;
import com.zenmelix.pravopis.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The information tab: its rows and what each opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTabTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openStarTab() throws Exception {
        StubApi.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.star);
        // The list may not exist right after the tab is selected; waiting runs the main looper
        // until it does.
        StubApi.waitFor(() -> activity.findViewById(R.id.list) != null);
        list = activity.findViewById(R.id.list);
    }

    /** Taps row i and gives the intent that MainActivity started for it. */
    private Intent tap(int i) throws Exception {
        // Scrolls first because RecyclerView only creates holders for rows in view, so far rows
        // would have none.
        list.scrollToPosition(i);
        StubApi.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Null if the tap started no activity; each call takes the next recorded intent off the
        // queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheSevenRowsInThePresentersOrder() throws Exception {
        assertEquals(7, list.getAdapter().getItemCount());
        String[] titles = {"Riječ autora", "Napomene uz Pravopisni rječnik", "O autoru", "Pravopisna komisija",
                "Naruči knjigu", "Napiši komentar", "Podijeli aplikaciju"};
        for (int i = 0; i < titles.length; i++) {
            list.scrollToPosition(i);
            // A copy of i, because the lambda needs an effectively final variable.
            int row = i;
            StubApi.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
            assertEquals(titles[i], ((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        assertEquals(OAutoru.class.getName(), tap(2).getComponent().getClassName());
    }

    @Test
    public void theFirstFourRowsOpenTheirScreensWhichScrollAndClose() throws Exception {
        // The four lists below are parallel: entry i of each belongs to the screen of row i.
        List<Class<? extends Activity>> screens = List.of(RijecAutora.class, Napomena.class, OAutoru.class, komisija.class);
        int[] texts = {R.id.rijecAutoraDetailText, R.id.napomenaContent, R.id.oAutoruContent, R.id.komisijaContent};
        int[] strings = {R.string.rijec_autora_text, R.string.napomena_text, R.string.oautoru_text, R.string.komisija_text};
        int[] closes = {R.id.closeRijecAutora, R.id.closeNapomena, R.id.closeOAutoru, R.id.closeKomisija};
        for (int i = 0; i < screens.size(); i++) {
            Intent opened = tap(i);
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
            // Starts the screen with the recorded intent, because Robolectric did not launch it on
            // tap.
            Activity screen = Robolectric.buildActivity(screens.get(i), opened).setup().get();
            TextView text = screen.findViewById(texts[i]);
            // Uses startsWith rather than equals, so the shown text may carry more after the
            // string resource.
            assertTrue(text.getText().toString().startsWith(screen.getString(strings[i])));
            assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
            screen.findViewById(closes[i]).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void rijecAutoraEndsInTheSignature() throws Exception {
        Activity screen = Robolectric.buildActivity(RijecAutora.class, tap(0)).setup().get();
        Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.rijecAutoraDetailText)).getText();
        // Looks only at the final character; the signature must be a single ImageSpan starting
        // exactly there.
        ImageSpan[] signature = text.getSpans(text.length() - 1, text.length(), ImageSpan.class);
        assertEquals(1, signature.length);
        assertEquals(text.length() - 1, text.getSpanStart(signature[0]));
    }

    @Test
    public void theLastRowsOrderCommentAndShare() throws Exception {
        Intent order = tap(4);
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        assertEquals("http://www.spelling-guide.example", order.getDataString());

        Intent comment = tap(5);
        assertEquals(Intent.ACTION_CHOOSER, comment.getAction());
        // The chooser wraps the real mail intent, whose selector carries the email-app category.
        Intent mail = comment.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.CATEGORY_APP_EMAIL, mail.getSelector().getCategories().iterator().next());

        // Share also arrives wrapped in a chooser; the ACTION_SEND intent is its EXTRA_INTENT.
        Intent share = tap(6).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.spelling-guide.example", share.getStringExtra(Intent.EXTRA_TEXT));

        // From here on, Robolectric throws ActivityNotFoundException for intents that no installed
        // activity resolves. The second comment tap therefore takes the path that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(5);
        assertEquals("Problem u otvaranju e-mail aplikacije", ShadowToast.getTextOfLatestToast());
    }
}
