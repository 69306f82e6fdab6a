/*
 * Shows one spinner of TabItem entries beside a view-type button and reports changes to a
 * CommonFilterEventListener. spinnerPosition records the last position seen, whether the user
 * chose it or setSpinnerSelection set it. The selection listener drops any position equal to
 * spinnerPosition. A view-type toggle re-sends the current item when it is past the first.
 * Analytics go through ReactingLogger only when an OptionReacting has been set.
 */
package com.minolio.base.presentation.common.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import unnamed.CommonFilterEventListener;
import unnamed.SortListAdapter;
import kr.co.minolio.R;
import unnamed.OptionReacting;
import unnamed.ReactingLogger;
import unnamed.TabItem;

public class StickyFilterLayout extends BaseFilterLayout {
    public ArrayList<TabItem> itemList;
    public SortListAdapter<TabItem> adapter;
    public DynamicSpinner spinner;

    public int spinnerPosition;
    public CommonFilterEventListener eventListener;

    public OptionReacting reacting;

    public StickyFilterLayout(Context context) {
        this(context, null, 0);
    }

    public StickyFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts at 0, so the spinner's first report of position 0 is dropped and no event fires
        // for the initial item.
        spinnerPosition = 0;

        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.layout_common_filter_sticky, this);
        spinner = findViewById(R.id.dynamic_spinner);
        viewTypeIcon = findViewById(R.id.btn_type);

        adapter = new SortListAdapter<>(getContext(), new ArrayList<>());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(spinnerSelectListener);

        viewTypeIcon.setOnClickListener(viewTypeClickListener);
        setViewType(false, "thmb");
    }

    public void setFilterEventListener(CommonFilterEventListener l) {
        eventListener = l;
    }

    public void setIReacting(OptionReacting option) { this.reacting = option; }

    public void setItemLists(ArrayList<TabItem> l) {
        // spinnerPosition is left as it is, so later events index the new list with the old
        // position.
        itemList = l;
        if(adapter != null)
            adapter.setItems(l);
    }

    public void setSpinnerSelection(int pos) {
        // The position is recorded after setSelection, so when the spinner reports pos,
        // spinnerSelectListener finds it equal and sends no event.
        if(spinnerPosition == pos) {
            return;
        }

        spinner.setSelection(pos);

        spinnerPosition = pos;
    }

    public void setViewTypeVisible(int visibility) {
        if(viewTypeIcon != null)
            viewTypeIcon.setVisibility(visibility);
    }

    @Override
    public void onRefresh() {
        if(viewTypeIcon != null)
            setViewType(false, "");
    }

    public OnClickListener viewTypeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setViewType(true, "");
            if(eventListener != null) {
                if(reacting != null)
                    ReactingLogger.sendReacting(reacting.getReactingDepth1(), reacting.getReactingDepth2(), "뷰타입", reacting.getReactingDepth4());
                eventListener.onViewTypeChanged(viewType);

                // Position 0 is not re-sent. For example, with spinnerPosition 2 the toggle also
                // reports itemList.get(2) after the view-type change.
                if(spinnerPosition > 0)
                    eventListener.onFilterItemSelected(spinnerPosition, itemList.get(spinnerPosition));
            }
        }
    };

    public AdapterView.OnItemSelectedListener spinnerSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(parent.getId() == R.id.dynamic_spinner) {
                // Drops repeats and the initial report. spinnerPosition is updated even without a
                // listener, so a listener attached later starts from the current position.
                if(spinnerPosition != position) {
                    if(eventListener != null) {
                        if(reacting != null)
                            ReactingLogger.sendReacting(reacting.getReactingDepth1(), reacting.getReactingDepth2(), "카테고리_선택", reacting.getReactingDepth4());
                        eventListener.onFilterItemSelected(position, itemList.get(position));
                    }
                    spinnerPosition = position;
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
}
