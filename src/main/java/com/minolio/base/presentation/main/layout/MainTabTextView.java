/*
 * Tab label text view that turns bold when selected and normal otherwise, and reports each
 * selection change to an optional listener.
 */
package com.minolio.base.presentation.main.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MainTabTextView extends AppCompatTextView {

    public SelectedListener selectedCallBack;

    public MainTabTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectedListener getOnSelectedCallBack() {
        return selectedCallBack;
    }

    public void setOnSelectedCallBack(SelectedListener selectedCallBack) {
        this.selectedCallBack = selectedCallBack;
    }

    public interface SelectedListener {
        void onSelected(boolean selected);
    }

    @Override
    public void setSelected(boolean selected) {
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // The listener runs before super.setSelected, so isSelected() inside the callback still
        // returns the previous state; with no listener set, only the typeface changes.
        if (selectedCallBack != null) {
            selectedCallBack.onSelected(selected);
        }
        super.setSelected(selected);
    }
}
