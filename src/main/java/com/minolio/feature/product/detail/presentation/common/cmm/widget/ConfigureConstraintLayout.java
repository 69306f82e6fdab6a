/*
 * A ConstraintLayout that hands every configuration change it receives to one optional callback,
 * so the code that owns the view can react to configuration changes.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ConfigureConstraintLayout extends ConstraintLayout {

    /**
     * Implemented by whoever wants to hear configuration changes. Only one callback is held at a
     * time, and setting another replaces it.
     */
    public interface ConfigureCallback {
        void onConfigurationChanged(Configuration newConfig);
    }

    public ConfigureCallback callback;

    public ConfigureConstraintLayout(Context context) {
        super(context);
    }    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // With no callback set, the change is dropped here.
        if (callback != null) callback.onConfigurationChanged(newConfig);
    }

    public void setCallback(ConfigureCallback callback) {
        this.callback = callback;
    }



    public ConfigureConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigureConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form relies on the ConstraintLayout constructor that takes a default
     * style resource, hence the API level annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ConfigureConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
