/*
 * A ConstraintLayout that passes each configuration change to one optional listener instead of
 * handling it itself.
 */
package com.tool.view;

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
     * Only one listener is held, and setCallback replaces it, so passing null stops forwarding.
     */
    public ConfigurationListener callback;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(callback != null)
            callback.onConfigurationChanged(newConfig);
    }

    public void setCallback(ConfigurationListener callback) {
        this.callback = callback;
    }

    public ConfigureConstraintLayout(Context context) {
        super(context);
    }

    public ConfigureConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigureConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ConfigureConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Receives the new Configuration each time the layout is told the device configuration
     * changed.
     */
    public interface ConfigurationListener{
        void onConfigurationChanged(Configuration config);
    }
}
