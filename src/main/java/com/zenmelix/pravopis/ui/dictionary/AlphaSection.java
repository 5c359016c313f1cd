/*
 * One section of a sectioned RecyclerView: a header with the section title and one row per
 * dictionary word. Each row is a spannable string. The word is in a bold face and the description
 * in a regular face, and runs of letters ending in a period are italic in both. In the
 * description, text after a "; i" marker turns bold. While rows near the end of a full page are
 * bound, the section asks the listener to load the next page for its title.
 */
package com.zenmelix.pravopis.ui.dictionary;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.CustomTypefaceSpan;
import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.DictionaryItem;
import com.zenmelix.pravopis.data.model.DictionaryWord;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlphaSection extends StatelessSection {

    private final String title;
    /**
     * Words shown as rows; a null array makes the section report no items.
     */
    private final DictionaryWord[] mValues;
    private final OnDictionaryNextPageListener mListener;

    /**
     * The faces are created once per section and reused for every row it binds.
     */
    private Typeface boldFace;
    private Typeface regularFace;
    private Typeface italicFace;

    public AlphaSection(DictionaryWord[] items, String t, OnDictionaryNextPageListener listener) {
        super(R.layout.section_item, R.layout.fragment_dictionary);

        this.mValues = items;
        this.title = t;
        this.mListener = listener;

        // Typeface.create with a family name that is not installed falls back to the default
        // family in the given style.
        boldFace = Typeface.create("sf_pro_display_heavy", Typeface.BOLD);
        regularFace = Typeface.create("sf_pro_display_regular", Typeface.NORMAL);
        italicFace = Typeface.create("sf_pro_display_regularitalic", Typeface.ITALIC);
    }

    @Override
    public int getContentItemsTotal() {
        // A null array counts as an empty section.
        return mValues == null ? 0 : mValues.length;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DictionaryWord wordItem = null;
        // request the next page when a full page is loaded and the list nears its end
        if (position == mValues.length - 11 && mValues.length % 20 == 0) {
            // With 40 words loaded, binding position 29 triggers the request; with 35 words the
            // count is not a multiple of 20, so no request is made.
            mListener.onLoadNextPage(title);
        }
        ViewHolder itemHolder = (ViewHolder) holder;
        wordItem = mValues[position];
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String word = wordItem.getWord();
        String description = wordItem.getWordDescription();
        // True only when "; i" occurs after the first character; a match at index 0 or no match
        // gives false.
        boolean hasSpecifier = description.indexOf("; i") > 0 ? true : false;
        if (description != "") {
            word += "";
        }

        // The whole word gets the bold face first, then the pattern below marks parts of it as
        // italic.
        SpannableString spanString1 = new SpannableString(word);
        int end1 = word.length();
        spanString1.setSpan(new CustomTypefaceSpan("", boldFace), 0, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Matches a run of letters (ASCII or č) that ends in a period; in "lat. x" it matches
        // "lat." from 0 to 4.
        String pattern = "([a-zA-Zč])+\\.";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(word);

        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spanString1.setSpan(new CustomTypefaceSpan("", italicFace), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        builder.append(spanString1);

        if (description != "") {
            // Soft hyphens become visible hyphens one for one, so the length stays the same and
            // the indices found below still line up.
            description = description.replace("\u00ad", "-");
            SpannableString spanString = new SpannableString(description);
            int end = description.length();
            // The regular face is applied to the whole description first, so that the italic
            // spans set after it show.
            spanString.setSpan(new CustomTypefaceSpan("", regularFace), 0, description.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The same compiled pattern is run over the description text.
            m = r.matcher(description);

            while (m.find()) {
                int start = m.start();
                end = m.end();
                spanString.setSpan(new CustomTypefaceSpan("", italicFace), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (hasSpecifier) {
                // In "ab; ij" the marker is at 2, so indices 3 to 5 (the space and "i") turn
                // italic and index 5 to the end turns bold.
                spanString.setSpan(new CustomTypefaceSpan("", italicFace), description.indexOf("; i") + 1, description.indexOf("; i") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanString.setSpan(new CustomTypefaceSpan("", boldFace), description.indexOf("; i") + 3, description.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            builder.append(spanString);
        }
        // Word and description are appended back to back, with no separator added between them.
        itemHolder.mContentView.setText(builder);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The header shows the section title, which for dictionary sections is its letter.
        headerHolder.tvTitle.setText(title);
    }

    /**
     * Row holder that looks up the content TextView once, so binding needs no further findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mContentView;
        public DictionaryItem mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mContentView = view.findViewById(R.id.content);
        }

        @Override
        public String toString() {
            // Adds the row's current text in quotes to the default holder description.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    /**
     * Holder for the section header that keeps the TextView showing the title.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;

        HeaderViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.alphabetLetter);
        }
    }
}
