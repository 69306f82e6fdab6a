/*
 * Inflates a filter bar with one switch and reports its toggles to a DeptItemShowListener. A tap
 * flips the switch's selected state and passes the new value to onShowOnlyDeptItem.
 * setCheckDeptShow sets the state from outside without notifying anyone.
 */
package com.minolio.base.presentation.malltemplate.small.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tool.switchcompat.SsgSwitch;

import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;

public class SmallBestFilterLayout extends LinearLayout implements View.OnClickListener {

    public DeptItemShowListener deptItemShowListener;

    public SsgSwitch deptCheck;
    public DisplayMall dataFilter;

    public SmallBestFilterLayout(Context context, DisplayMall filter) {
        this(context, null, filter);
    }

    public SmallBestFilterLayout(Context context, @Nullable AttributeSet attrs, DisplayMall filter) {
        this(context, attrs, -1, filter);
    }

    public SmallBestFilterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, DisplayMall filter) {
        super(context, attrs, defStyleAttr);
        // The filter is stored before init runs, and nothing in this class reads it afterwards.
        dataFilter = filter;
        init(context);
    }


    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_common_filter_best_small, this);

        deptCheck = rootView.findViewById(R.id.check_department);
        deptCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check_department) {
            // A tap changes nothing until a listener is set, because the selection flips only
            // together with the notification. This keeps the switch and the listener in step.
            boolean isCheckDeptShow = !deptCheck.isSelected();
            if (deptItemShowListener != null) {
                deptCheck.setSelected(isCheckDeptShow);
                deptItemShowListener.onShowOnlyDeptItem(isCheckDeptShow);
            }
        }
    }

    /**
     * Changes only the displayed state and never calls the listener.
     */
    public void setCheckDeptShow(boolean isCheck) {
        if(deptCheck != null) {
            deptCheck.setSelected(isCheck);
        }
    }

    public void setOnDeptIemShowListener(DeptItemShowListener listener) {
        deptItemShowListener = listener;
    }

    public interface DeptItemShowListener {
        void onShowOnlyDeptItem(boolean isChecked);
    }
}
