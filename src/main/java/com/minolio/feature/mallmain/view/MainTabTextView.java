/*
 * Tab label that turns bold when selected, or stays bold when forced, and reports every selection
 * change to an optional callback.
 */
package com.minolio.feature.mallmain.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TextViewExtensionsKt;

public class MainTabTextView extends AppCompatTextView {
    public SelectedCallback callback;
    /**
     * Once true, setSelected never clears bold.
     */
    public boolean isBold = false;


    public MainTabTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectedCallBack(SelectedCallback e) {
        callback = e;
    }

    public SelectedCallback getOnSelectedCallBack() {
       return callback;
    }

    public void setForceBold(boolean forceBold) {
        isBold = forceBold;
        // Passing false leaves the current weight as is; bold only follows selection again from
        // the next setSelected call.
        if (isBold) TextViewExtensionsKt.setBold(this, true);
    }

    @Override
    public void setSelected(boolean selected) {
        if (isBold) TextViewExtensionsKt.setBold(this, true);
        else TextViewExtensionsKt.setBold(this, selected);

        // Fires on every call, even when the value is unchanged, and before the super selected
        // state is updated.
        if (callback != null) callback.onSelected(selected);
        super.setSelected(selected);
    }

    public interface SelectedCallback {
        void onSelected(boolean isSelected);
    }
}
