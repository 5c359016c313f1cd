/*
 * Adapter over a fixed array of RuleDetailItem handed in by its creator. The array is kept as
 * given and never replaced, so showing another list takes a new adapter. Each bound row's button
 * reports that row's item to the listener.
 */
package com.zenmelix.pravopis.ui.ruleDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.RuleDetailItem;

/**
 * One row per rule of a group: its name, the start of its text and a "read more" button.
 */
public class RuleDetailAdapter extends RecyclerView.Adapter<RuleDetailAdapter.ViewHolder> {

    private final RuleDetailItem[] mValues;
    /**
     * Must be non-null by the time a button is tapped, because the click calls it directly.
     */
    private final OnRuleDetailsListFragmentInteractionListener mListener;

    public RuleDetailAdapter(RuleDetailItem[] rules, OnRuleDetailsListFragmentInteractionListener listener) {
        mValues = rules;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rule_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click reports the item this holder was bound to. When the
        // holder is recycled, the next bind installs a new listener for its new item.
        final RuleDetailItem rule = mValues[position];
        holder.mNameView.setText(rule.getRuleName());
        holder.mTextView.setText(rule.getRuleText());
        holder.mReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onReadMoreSelected(rule);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNameView;
        public final TextView mTextView;
        public final View mReadMore;

        public ViewHolder(View view) {
            super(view);
            mNameView = view.findViewById(R.id.ruleName);
            mTextView = view.findViewById(R.id.ruleText);
            mReadMore = view.findViewById(R.id.readMore);
        }
    }
}
