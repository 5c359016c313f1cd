/*
 * Fragment that shows the dictionary as one RecyclerView section per letter, driven by a
 * DictionaryPresenter it creates and attaches in onCreate. Creating the view starts a full load
 * and shows a progress dialog that can't be cancelled. Submitting a search asks the presenter to
 * filter, and an empty query on an unfocused box reloads the full list. Each result from the
 * presenter replaces all sections, and the sections call onLoadNextPage to fetch more when the
 * last one nears its end.
 */
package com.zenmelix.pravopis.ui.dictionary;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.DictionaryItem;
import com.zenmelix.pravopis.data.model.DictionaryWord;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class DictionaryFragment extends Fragment implements DictionaryMvpView, SearchView.OnQueryTextListener, OnDictionaryNextPageListener {

    DictionaryPresenter presenter;
    ProgressDialog mDialog;

    SectionedRecyclerViewAdapter adapter;
    SearchView searchView;

    /**
     * Grid column count; 1 unless newInstance stored another value in the arguments.
     */
    private int mColumnCount = 1;
    private OnDictionaryNextPageListener mListener;
    private static final String ARG_COLUMN_COUNT = "column-count";

    RecyclerView dictRecycler;

    public DictionaryFragment() {
    }

    /**
     * Stores the column count in the arguments bundle, which the system keeps when it recreates
     * the fragment.
     */
    public static DictionaryFragment newInstance(int columnCount) {
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before any view exists and is detached only in
        // onDetach.
        presenter = new DictionaryPresenter();
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_list, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.dictionaryList);
        Context context = recyclerView.getContext();
        dictRecycler = recyclerView;

        searchView = view.findViewById(R.id.searchDictionary);
        searchView.setBackgroundColor(Color.TRANSPARENT);
        searchView.setOnQueryTextListener(this);

        adapter = new SectionedRecyclerViewAdapter();
        // An empty placeholder section lets the adapter be set before the first result arrives.
        adapter.addSection(new AlphaSection(new DictionaryWord[0], "", this));

        recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        recyclerView.setAdapter(adapter);

        presenter.getDictionary();

        mDialog = new ProgressDialog(context);
        mDialog.setMessage("Rječnik se učitava...");
        mDialog.setCancelable(false);
        // The dialog can't be cancelled, so it stays until showDictionary hides it or the view is
        // destroyed.
        mDialog.show();

        return view;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Reloads the full dictionary only when the query becomes empty and the box has no focus;
        // every other change is ignored, so a search runs only on submit.
        if ((newText.compareTo("") == 0) && (!searchView.hasFocus())) {
            searchView.clearFocus();
            presenter.getDictionary();
            mDialog.show();
        }
        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Scrolls to the top first, so the new results are seen from their start.
        dictRecycler.smoothScrollToPosition(0);
        // The presenter lowercases the term and starts from page 1.
        presenter.filterForTerm(query);
        searchView.clearFocus();
        mDialog.show();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view creates its own dialog, so the old one is dismissed with its view.
        mDialog.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        presenter.detachView();
    }

    @Override
    public void showDictionary(List<DictionaryItem> dicItems) {
        // hide keeps the dialog object, so a later show can reuse it.
        if (mDialog.isShowing()) mDialog.hide();
        // Needs a non-empty list: get(0) throws on an empty one.
        if (dicItems.get(0).getIsFromSearch()) {
            searchView.clearFocus();
        }
        // Sections are rebuilt from scratch on every result, so any merging of pages must already
        // be done in the list the presenter sends.
        adapter.removeAllSections();
        for (DictionaryItem item : dicItems) {
            adapter.addSection(new AlphaSection(item.getWords(), item.getLetter(), this));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNextPage(String title) {
        // Only the last loaded section triggers paging, and the current query tells the presenter
        // whether to page the plain list or the search.
        if ((presenter.items.size() != 0) && (presenter.items.get(presenter.items.size() - 1).getLetter() == title)) {
            presenter.getNextPage(searchView.getQuery().toString());
        }
    }
}
