/*
 * Shows the information tab as a grid of title rows. It creates and attaches its own
 * DetailsPresenter in onCreate and asks it for details each time the view is built. The result
 * arrives through showDetails, which swaps the backing list and redraws the adapter. The host
 * activity must implement OnDetailSelectedListener, which gets the tapped row's current position.
 * Detaching clears the listener and detaches the presenter.
 */
package com.zenmelix.pravopis.ui.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelix.pravopis.R;
import com.zenmelix.pravopis.data.model.Detail;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rows of the information tab that DetailsPresenter gives; a tapped row's position goes
 * to the activity.
 */
public class StarItemFragment extends Fragment implements DetailsMVPView {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * This stays 1, a single column, when the fragment has no arguments.
     */
    private int mColumnCount = 1;
    private OnDetailSelectedListener mListener;
    private DetailsPresenter presenter;
    private List<Detail> mValues = new ArrayList<>();
    private final RecyclerView.Adapter<ViewHolder> adapter = new DetailsAdapter();

    /**
     * Puts the column count into the arguments bundle, which the system keeps when it recreates
     * the fragment, rather than passing it to a constructor.
     */
    public static StarItemFragment newInstance(int columnCount) {
        StarItemFragment fragment = new StarItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DetailsPresenter();
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        // Attached here, before onCreateView calls getDetails, so the presenter has a view to
        // report to.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_list must be a RecyclerView for this cast to hold.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), mColumnCount));
        recyclerView.setAdapter(adapter);
        presenter.getDetails();
        return recyclerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // OnDetailSelectedListener.
        mListener = (OnDetailSelectedListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        presenter.detachView();
    }

    @Override
    public void showDetails(List<Detail> items) {
        // Keeps the given list itself, not a copy; the adapter reads it on every bind and every
        // count.
        mValues = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetailsEmpty() {
    }

    @Override
    public void showError() {
    }

    public interface OnDetailSelectedListener {
        void onDetailItemSelected(int item);
    }

    private class DetailsAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_star_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mTitleView.setText(mValues.get(position).title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, not the bound one, so a row that moved after
                    // binding reports where it is now.
                    mListener.onDetailItemSelected(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitleView;

        ViewHolder(View view) {
            super(view);
            // The whole fragment_star_item layout must be a single TextView.
            mTitleView = (TextView) view;
        }
    }
}
