/*
 * Lists rule groups in a grid and asks a new RulesInteractor for them each time its view is built.
 * The interactor calls back into rulesRetrieved, which replaces the array and redraws; until then
 * the list is empty. Each row shows the group's title, its rule count and a drawable found by name
 * through reflection. A tap hands the group to the host activity, which must implement
 * OnListFragmentInteractionListener.
 */
package com.zenmelix.pravopis.ui.rules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.RuleItem;
import com.zenmelix.pravopis.interactors.RulesInteractor;
import com.zenmelix.pravopis.interactors.RulesInteractorOutput;

/**
 * Lists the rule groups that RulesInteractor fetches; a tapped group goes to the activity.
 */
public class RulesFragment extends Fragment implements RulesInteractorOutput {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * 1 means a single column; the value stays 1 when no arguments were set.
     */
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    /**
     * Starts empty rather than null so getItemCount works before the first answer.
     */
    private RuleItem[] mValues = new RuleItem[0];
    private final RecyclerView.Adapter<ViewHolder> adapter = new RulesAdapter();

    public static RulesFragment newInstance(int columnCount) {
        RulesFragment fragment = new RulesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), mColumnCount));
        recyclerView.setAdapter(adapter);
        // Runs again every time the view is recreated; the answer comes back through
        // rulesRetrieved.
        new RulesInteractor(this).getRules();
        return recyclerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement the listener
        // interface.
        mListener = (OnListFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void rulesRetrieved(RuleItem[] rules) {
        // The whole array is replaced, so the whole adapter is redrawn rather than single rows.
        mValues = rules;
        adapter.notifyDataSetChanged();
    }

    public interface OnListFragmentInteractionListener {
        void onRuleSelected(RuleItem rule);
    }

    private class RulesAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_rule, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final RuleItem rule = mValues[position];
            holder.mTitleView.setText(rule.getTitle());
            // For example, a group of 12 rules shows "12 pravila".
            holder.mNumberView.setText(Integer.toString(rule.getNumberOfRules()) + " pravila");
            // As in RuleDetail: the drawable named by imageName, an unknown name shows none.
            holder.mImageView.setImageDrawable(null);
            try {
                // Reads the resource id from the public static int field of R.drawable whose name
                // equals imageName. getInt takes null because the field is static.
                holder.mImageView.setImageResource(R.drawable.class.getField(rule.getImageName()).getInt(null));
            } catch (IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the item this holder was bound to, captured at bind time.
                    mListener.onRuleSelected(rule);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.length;
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitleView;
        final TextView mNumberView;
        final ImageView mImageView;

        ViewHolder(View view) {
            super(view);
            mTitleView = view.findViewById(R.id.ruleTitle);
            mNumberView = view.findViewById(R.id.ruleNumberOfRules);
            mImageView = view.findViewById(R.id.ruleImage);
        }
    }
}
