/*
 * Screen that shows a text from its layout, lets that text scroll inside its TextView, and closes
 * itself when the close button is tapped.
 */
package com.zenmelix.pravopis.ui;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmelix.pravopis.R;

public class komisija extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komisija);

        ImageButton closeButton = findViewById(R.id.closeKomisija);

        TextView text = findViewById(R.id.komisijaContent);
        // A plain TextView does not scroll, so without a movement method any text past its height
        // could not be reached.
        text.setMovementMethod(new ScrollingMovementMethod());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity, so the screen that started it shows again.
                finish();
            }
        });
    }
}
