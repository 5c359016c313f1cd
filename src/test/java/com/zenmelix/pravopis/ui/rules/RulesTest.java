package com.zenmelix.pravopis.ui.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.StubApi;
import com.zenmelix.pravopis.data.model.RuleItem;
import com.zenmelix.pravopis.ui.main.MainActivity;
import com.zenmelix.pravopis.ui.ruleDetail.RuleDetail;
import com.zenmelix.pravopis.ui.ruleFullDetail.RuleFullDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules tab, its groups and their rules, against the stub API server.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openRulesTab() throws Exception {
        StubApi.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.rules);
        StubApi.waitFor(() -> activity.findViewById(R.id.list) != null);
        list = activity.findViewById(R.id.list);
        StubApi.waitFor(() -> list.getChildCount() == 3);
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Taps row i and gives the activity that MainActivity started for it. */
    private Intent tap(RecyclerView rows, int i) {
        rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheGroupsAndHandsATappedOneToTheActivity() {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Glasovne promjene", text(first, R.id.ruleTitle));
        assertEquals("3 pravila", text(first, R.id.ruleNumberOfRules));
        assertNotNull(((ImageView) first.itemView.findViewById(R.id.ruleImage)).getDrawable());

        Intent opened = tap(list, 1);
        assertEquals(RuleDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("Veliko slovo", ((RuleItem) opened.getSerializableExtra("item")).getTitle());
    }

    @Test
    public void aGroupOfSeveralRulesOpensItsDetail() throws Exception {
        RuleDetail detail = Robolectric.buildActivity(RuleDetail.class, tap(list, 0)).setup().get();
        assertEquals("Glasovne promjene", ((TextView) detail.findViewById(R.id.ruleDetailTitle)).getText().toString());
        assertEquals("3 pravila", ((TextView) detail.findViewById(R.id.ruleDetailNumberOfRules)).getText().toString());
        assertEquals(R.drawable.rule_image,
                shadowOf(((ImageView) detail.findViewById(R.id.ruleDetailImage)).getDrawable()).getCreatedFromResId());
        RecyclerView rules = detail.findViewById(R.id.ruleDetailList);
        assertEquals(3, rules.getAdapter().getItemCount());
        StubApi.waitFor(() -> rules.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Palatalizacija", text(rules.findViewHolderForAdapterPosition(1), R.id.ruleName));

        rules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.readMore).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(RuleFullDetail.class.getName(), full.getComponent().getClassName());
        assertEquals("Palatalizacija", full.getStringExtra("title"));
        assertTrue(full.getStringExtra("text").startsWith("Suglasnici k, g, h"));

        detail.findViewById(R.id.backButton).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anUnknownImageNameLeavesTheDefaultImage() {
        RuleDetail detail = Robolectric.buildActivity(RuleDetail.class, tap(list, 1)).setup().get();
        assertNull(((ImageView) detail.findViewById(R.id.ruleDetailImage)).getDrawable());
        assertEquals("2 pravila", ((TextView) detail.findViewById(R.id.ruleDetailNumberOfRules)).getText().toString());
    }

    @Test
    public void aGroupOfOneRuleOpensItsFullTextAtOnce() {
        Intent opened = tap(list, 2);
        assertEquals(RuleFullDetail.class.getName(), opened.getComponent().getClassName());
        RuleFullDetail full = Robolectric.buildActivity(RuleFullDetail.class, opened).setup().get();
        assertEquals("Rastavljanje na kraju retka", ((TextView) full.findViewById(R.id.ruleFullDetailTitle)).getText().toString());
        assertTrue(((TextView) full.findViewById(R.id.ruleFullDetailText)).getText().toString().startsWith("Riječ se na kraju retka"));
        full.findViewById(R.id.backButton).performClick();
        assertTrue(full.isFinishing());
    }
}
