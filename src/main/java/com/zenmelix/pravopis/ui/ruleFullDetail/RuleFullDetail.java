/*
 * Keeps no state of its own. It copies two string extras of its starting intent into the title and
 * text views, and closes when the back button is tapped.
 */
package com.zenmelix.pravopis.ui.ruleFullDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmelix.pravopis.R;

/**
 * Shows one rule in full, from the "title" and "text" extras.
 */
public class RuleFullDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_full_detail);

        TextView title = findViewById(R.id.ruleFullDetailTitle);
        // A missing extra yields null, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        TextView text = findViewById(R.id.ruleFullDetailText);
        text.setText(getIntent().getStringExtra("text"));

        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
