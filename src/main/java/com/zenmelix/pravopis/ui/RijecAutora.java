/*
 * Screen that shows its layout text with a signature image drawn over one extra character added at
 * the end. The text scrolls inside its view, and the close button ends the activity.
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

public class RijecAutora extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rijec_autora);

        ImageButton closeButton = findViewById(R.id.closeRijecAutora);
        TextView rijecAutoraDetailText = findViewById(R.id.rijecAutoraDetailText);
        rijecAutoraDetailText.setMovementMethod(new ScrollingMovementMethod());
        // Read before setText replaces it; toString keeps only the characters, so any styling in
        // the layout text is lost.
        String rijecAutoraString = rijecAutoraDetailText.getText().toString();

        SpannableStringBuilder ssb = new SpannableStringBuilder(rijecAutoraString + " ");

        // signature image replaces the trailing space
        ImageSpan imageSpan = new ImageSpan(this, R.drawable.potpis);
        // With a 10-character text the span covers index 10 to 11, which is the added space.
        ssb.setSpan(imageSpan, rijecAutoraString.length(),
                rijecAutoraString.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The builder replaces the layout's text, which now ends with the image.
        rijecAutoraDetailText.setText(ssb, TextView.BufferType.SPANNABLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends this activity, so the screen that started it shows again.
                finish();
            }
        });
    }
}
