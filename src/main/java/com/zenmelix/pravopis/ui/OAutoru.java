/*
 * Screen that reads the text already set in its layout's TextView, adds an inline image after it,
 * and puts the combined spannable text back. The text scrolls inside its view, and the close
 * button ends the activity.
 */
package com.zenmelix.pravopis.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmelix.pravopis.R;

public class OAutoru extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oautoru);
        TextView text = findViewById(R.id.oAutoruContent);
        text.setMovementMethod(new ScrollingMovementMethod());
        // The layout text is read before setText replaces it, so the image goes after the original
        // content; toString keeps only the characters and drops any styling.
        String textString = text.getText().toString();

        ImageButton closeButton = findViewById(R.id.closeOAutoru);

        text.setMovementMethod(new ScrollingMovementMethod());

        // The builder starts as a plain copy of the text, so the image span is the only span in
        // it.
        SpannableStringBuilder ssb = new SpannableStringBuilder(textString);
        // The author's image is appended after the text, on a space of its own.
        ImageSpan authorImage = new ImageSpan(this, R.drawable.senaid_image);
        ssb.append(" ", authorImage, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // SPANNABLE keeps the text as a Spannable, so the image span stays attached to its
        // character.
        text.setText(ssb, TextView.BufferType.SPANNABLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity, so the screen that started it shows again.
                finish();
            }
        });
    }
}
