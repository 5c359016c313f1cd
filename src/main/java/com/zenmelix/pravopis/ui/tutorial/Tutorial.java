package com.zenmelix.pravopis.ui.tutorial;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmelix.pravopis.R;

/**
 * Shown once, at the first start: a short text with a close button.
 */
public class Tutorial extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        findViewById(R.id.closeTutorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here records that the tutorial was seen. finish() only returns to the
                // screen below.
                finish();
            }
        });
    }
}
