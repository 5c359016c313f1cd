/*
 * Shows one rule group passed in by MainActivity, with its title, rule count, an image chosen by
 * name and a single-column list of its rules. A read-more tap on a list entry comes back through
 * onReadMoreSelected, which opens RuleFullDetail with that rule's title and text, and the back
 * button just finishes the activity.
 */
package com.zenmelix.pravopis.ui.ruleDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.RuleDetailItem;
import com.zenmelix.pravopis.data.model.RuleItem;
import com.zenmelix.pravopis.ui.ruleFullDetail.RuleFullDetail;

public class RuleDetail extends AppCompatActivity implements RuleMvpView, OnRuleDetailsListFragmentInteractionListener {

    RuleDetailAdapter adapter;
    RulePresenter presenter;
    RecyclerView ruleDetailRecycler;

    private OnRuleDetailsListFragmentInteractionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RulePresenter();
        // The "item" extra must hold a RuleItem, as MainActivity.onRuleSelected supplies; it
        // replaces the presenter's default and feeds every view set below.
        presenter.details = (RuleItem) getIntent().getSerializableExtra("item");
        setContentView(R.layout.activity_rule_detail);
        final RecyclerView recyclerView = findViewById(R.id.ruleDetailList);
        TextView ruleDetailTitle = findViewById(R.id.ruleDetailTitle);
        ruleDetailTitle.setText(presenter.details.getTitle());
        TextView ruleDetailNumberOfRules = findViewById(R.id.ruleDetailNumberOfRules);
        // For example, a group of 3 rules shows "3 pravila".
        ruleDetailNumberOfRules.setText(Integer.toString(presenter.details.getNumberOfRules()) + " pravila");
        Button backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageView imgView = findViewById(R.id.ruleDetailImage);

        try {
            // Looks up the R.drawable field whose name equals getImageName and uses its resource
            // id; if no such field exists, the exception is printed and the image view keeps what
            // the layout gave it.
            imgView.setImageResource(R.drawable.class.getField(presenter.details.getImageName()).getInt(null));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mListener = this;

        Context context = recyclerView.getContext();
        ruleDetailRecycler = recyclerView;
        // The adapter gets this activity as its listener, so read-more taps return to
        // onReadMoreSelected.
        adapter  = new RuleDetailAdapter(presenter.details.getRules(), mListener);
        // A span count of 1 makes the grid a single vertical column.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onReadMoreSelected(RuleDetailItem rule) {
        Intent intent = new Intent(getApplicationContext(), RuleFullDetail.class);
        intent.putExtra("title", rule.getRuleName());
        intent.putExtra("text", rule.getRuleText());
        startActivity(intent);
    }
}
