/*
 * Stand-in for the SectionedRecyclerViewAdapter of the sectionedrecyclerviewadapter library,
 * which no registry here serves: only the members that the app's DictionaryFragment uses.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its sections one after another, each as its header row followed by its item rows.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    /**
     * Twice the section's index for its header, one more for its items, so that
     * onCreateViewHolder knows the section and the layout.
     */
    @Override
    public int getItemViewType(int position) {
        int index = sectionIndex(position);
        return 2 * index + (position == sectionStart(index) ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = sectionIndex(position);
        int offset = position - sectionStart(index);
        if (offset == 0) {
            sections.get(index).onBindHeaderViewHolder(holder);
        } else {
            sections.get(index).onBindItemViewHolder(holder, offset - 1);
        }
    }

    private int sectionIndex(int position) {
        int index = 0;
        while (position >= sectionStart(index + 1)) {
            index++;
        }
        return index;
    }

    private int sectionStart(int index) {
        int start = 0;
        for (int i = 0; i < index; i++) {
            start += 1 + sections.get(i).getContentItemsTotal();
        }
        return start;
    }
}
