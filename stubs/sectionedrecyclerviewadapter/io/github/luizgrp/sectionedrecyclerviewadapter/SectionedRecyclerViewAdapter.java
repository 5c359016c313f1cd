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
        int[] at = locate(position);
        return 2 * at[0] + (at[1] == 0 ? 0 : 1);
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
        int[] at = locate(position);
        if (at[1] == 0) {
            sections.get(at[0]).onBindHeaderViewHolder(holder);
        } else {
            sections.get(at[0]).onBindItemViewHolder(holder, at[1] - 1);
        }
    }

    /**
     * The index of the section that holds the position, and the position inside it (0 is its
     * header), in one walk over the sections.
     */
    private int[] locate(int position) {
        int index = 0;
        while (position > sections.get(index).getContentItemsTotal()) {
            position -= 1 + sections.get(index).getContentItemsTotal();
            index++;
        }
        return new int[] {index, position};
    }
}
