/*
 * Hosts the app's main screen, where a bottom navigation bar swaps the dictionary, rules and star
 * fragments into rootLayout, and callbacks from those fragments start other activities. onCreate
 * sizes the bar icons and registers the tab listener before selecting the dictionary tab, so that
 * tab's fragment loads at once. It also attaches a MainPresenter, which onDestroy detaches, and
 * may open the tutorial depending on a stored preference. A rule tap opens RuleFullDetail when the
 * group holds one rule and RuleDetail otherwise, while star-list positions 0 to 6 each map to an
 * info screen, a web page, an email chooser or a share sheet.
 */
package com.zenmelix.pravopis.ui.main;

import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.Ribot;
import com.zenmelix.pravopis.data.model.RuleItem;
import com.zenmelix.pravopis.ui.Napomena;
import com.zenmelix.pravopis.ui.OAutoru;
import com.zenmelix.pravopis.ui.RijecAutora;
import com.zenmelix.pravopis.ui.base.BaseActivity;
import com.zenmelix.pravopis.ui.details.StarItemFragment;
import com.zenmelix.pravopis.ui.dictionary.DictionaryFragment;
import com.zenmelix.pravopis.ui.komisija;
import com.zenmelix.pravopis.ui.ruleDetail.RuleDetail;
import com.zenmelix.pravopis.ui.ruleFullDetail.RuleFullDetail;
import com.zenmelix.pravopis.ui.rules.RulesFragment;
import com.zenmelix.pravopis.ui.tutorial.Tutorial;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class MainActivity extends BaseActivity implements MainMvpView,
        RulesFragment.OnListFragmentInteractionListener, StarItemFragment.OnDetailSelectedListener {

    /**
     * Intent extra key under which getStartIntent stores the sync flag; the fully qualified prefix
     * keeps it apart from other extras.
     */
    private static final String EXTRA_TRIGGER_SYNC_FLAG =
            "com.zenmelix.pravopis.ui.main.MainActivity.EXTRA_TRIGGER_SYNC_FLAG";

    MainPresenter mMainPresenter;

    /**
     * Replaces whatever fragment occupies rootLayout with the given one, without adding a
     * back-stack entry; null input is ignored.
     */
    protected void pushFragment(Fragment fragment){
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (ft != null){
                ft.replace(R.id.rootLayout, fragment);
                ft.commit();
            }
        }
    }

    /**
     * Shared with onCreate, which registers it and then selects the dictionary tab so it fires for
     * the first screen.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener(){
        @Override
        public boolean onNavigationItemSelected (@NonNull MenuItem item){
            BottomNavigationView bottomNavView = findViewById(R.id.bottomNavigation);
            Menu menu = bottomNavView.getMenu();
            // Resets all three tab icons to their unselected drawables first, then only the tapped
            // item gets its selected drawable, so exactly one tab looks active.
            menu.findItem(R.id.dictionary).setIcon(R.drawable.ic_dictionary);
            menu.findItem(R.id.star).setIcon(R.drawable.ic_star);
            menu.findItem(R.id.rules).setIcon(R.mipmap.ic_rules_non_selected);
            switch (item.getItemId()) {
                case R.id.dictionary:
                    pushFragment(DictionaryFragment.newInstance(1));
                    item.setIcon(R.drawable.ic_dictionary_selected);
                    return true;
                case R.id.rules:
                    pushFragment(RulesFragment.newInstance(1));
                    item.setIcon(R.mipmap.ic_rules_selected);
                    return true;
                case R.id.star:
                    pushFragment(StarItemFragment.newInstance(1));
                    item.setIcon(R.drawable.ic_star_selected);
                    return true;
            }
            // An unknown id returns false, so the bar does not mark the item selected and no
            // fragment is pushed.
            return false;
        }
    };

    /**
     * Builds an intent for this activity carrying the given flag under EXTRA_TRIGGER_SYNC_FLAG.
     */
    public static Intent getStartIntent(Context context,
                                        boolean triggerDataSyncOnCreate){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TRIGGER_SYNC_FLAG, triggerDataSyncOnCreate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, since window features cannot be requested after
        // that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences mPrefs;
        ButterKnife.bind(this);
        mMainPresenter = new MainPresenter();

        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation);
        // The bar's first child is the menu view with one child per tab; each is forced to 38dp
        // square, e.g. 76 by 76 pixels at density 2.0, and the int cast drops any fractional
        // pixel.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView)bottomNavigation.getChildAt(0);
        for(int i = 0; i < menuView.getChildCount(); i++) {
            final View iconView = menuView.getChildAt(i);
            final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,38,displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,38,displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }
        // Order matters: registering the listener before setSelectedItemId means selecting the
        // dictionary tab runs it and pushes DictionaryFragment. A null tint list keeps the
        // drawables' own colors, which the selected and unselected icon swaps depend on.
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setSelectedItemId(R.id.dictionary);

        mMainPresenter.attachView(this);
        mPrefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // The tutorial opens only when the stored flag is false; a missing key reads as true and
        // is skipped. The flag is set to true with a synchronous commit before Tutorial starts, so
        // a stored false triggers it once.
        if (!mPrefs.getBoolean("userSeenTutorial", true)) {
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putBoolean("userSeenTutorial", true);
            editor.commit();
            Intent intent = new Intent(getApplicationContext(), Tutorial.class);
            startActivity(intent);
        }

        getIntent().getBooleanExtra(EXTRA_TRIGGER_SYNC_FLAG, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this activity that onCreate set up with attachView.
        mMainPresenter.detachView();
    }

    @Override
    public void showRibots(List<Ribot> ribots) {
    }

    @Override
    public void showRibotsEmpty() {

    }

    @Override
    public void showError() {
    }

    @Override
    public void onRuleSelected(RuleItem rule) {
        // A group with exactly one rule skips the list screen and opens its first rule directly,
        // using the same title and text extras as RuleDetail.onReadMoreSelected; any other count
        // passes the whole RuleItem, which RuleDetail reads back with getSerializableExtra.
        if (rule.getNumberOfRules() == 1){
            Intent intent = new Intent(getApplicationContext(), RuleFullDetail.class);
            intent.putExtra("title", rule.getRules()[0].getRuleName());
            intent.putExtra("text", rule.getRules()[0].getRuleText());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getApplicationContext(), RuleDetail.class);
            intent.putExtra("item", rule);
            startActivity(intent);
        }
    }

    @Override
    public void onDetailItemSelected(int item) {
        // Each value from 0 to 6 maps to one destination and any other value does nothing: 0, 1, 2
        // and 3 open in-app screens, 4 opens a web page, 5 an email chooser and 6 a share sheet.
        if (item == 0){
            Intent intent = new Intent(getApplicationContext(), RijecAutora.class);
            startActivity(intent);
        }else if (item == 2){
            Intent intent = new Intent(getApplicationContext(), OAutoru.class);
            startActivity(intent);
        }else if (item == 4){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.spelling-guide.example"));
            startActivity(intent);
        }else if (item == 5){
            // The selector limits the chooser to email apps; if none can handle it, the
            // ActivityNotFoundException is caught and a toast is shown instead.
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@spelling-guide.example" });
            try {
                startActivity(Intent.createChooser(intent, "Pošalji komentar..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(MainActivity.this, "Problem u otvaranju e-mail aplikacije", Toast.LENGTH_SHORT).show();
            }
        }else if (item == 3){
            Intent intent = new Intent(getApplicationContext(), komisija.class);
            startActivity(intent);
        }else if (item == 1){
            Intent intent = new Intent(getApplicationContext(), Napomena.class);
            startActivity(intent);
        }else if (item == 6){
            // Sends a plain-text link through the system chooser so the user picks the target app.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://www.spelling-guide.example";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share app..."));
        }
    }
}
