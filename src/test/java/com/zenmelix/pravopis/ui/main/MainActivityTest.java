package com.zenmelix.pravopis.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.StubApi;
import com.zenmelix.pravopis.ui.details.StarItemFragment;
import com.zenmelix.pravopis.ui.dictionary.DictionaryFragment;
import com.zenmelix.pravopis.ui.rules.RulesFragment;
import com.zenmelix.pravopis.ui.tutorial.Tutorial;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubApi.start();
    }

    private static int iconOf(Menu menu, int item) {
        return shadowOf(menu.findItem(item).getIcon()).getCreatedFromResId();
    }

    @Test
    public void startsOnTheDictionaryTabAndSwapsTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        Menu menu = nav.getMenu();
        assertEquals(R.id.dictionary, nav.getSelectedItemId());
        assertTrue(fragmentIn(activity) instanceof DictionaryFragment);
        assertEquals(R.drawable.ic_dictionary_selected, iconOf(menu, R.id.dictionary));
        assertEquals(R.mipmap.ic_rules_non_selected, iconOf(menu, R.id.rules));
        View item = ((ViewGroup) nav.getChildAt(0)).getChildAt(2);
        assertEquals(Math.round(38 * activity.getResources().getDisplayMetrics().density), item.getLayoutParams().height);

        nav.setSelectedItemId(R.id.rules);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragmentIn(activity) instanceof RulesFragment);
        assertEquals(R.mipmap.ic_rules_selected, iconOf(menu, R.id.rules));
        assertEquals(R.drawable.ic_dictionary, iconOf(menu, R.id.dictionary));

        nav.setSelectedItemId(R.id.star);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragmentIn(activity) instanceof StarItemFragment);
        assertEquals(R.drawable.ic_star_selected, iconOf(menu, R.id.star));
        assertEquals(R.mipmap.ic_rules_non_selected, iconOf(menu, R.id.rules));
    }

    private static Fragment fragmentIn(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void opensTheTutorialOnceWhenTheFlagIsStoredAsFalse() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0);
        prefs.edit().putBoolean("userSeenTutorial", false).commit();

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent tutorial = shadowOf(first).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(prefs.getBoolean("userSeenTutorial", false));

        Tutorial screen = Robolectric.buildActivity(Tutorial.class, tutorial).setup().get();
        screen.findViewById(R.id.closeTutorial).performClick();
        assertTrue(screen.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aMissingFlagCountsAsSeen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).contains("userSeenTutorial"));
    }
}
