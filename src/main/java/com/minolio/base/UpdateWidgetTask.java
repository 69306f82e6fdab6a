/*
 * Runnable that redraws, through the widget's updateWidgetViews, the instances captured in a
 * WidgetInfoCallback.
 */
package com.minolio.base;

public class UpdateWidgetTask implements Runnable {

    private final WidgetInfoCallback callback;

    public UpdateWidgetTask(WidgetInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.widget.updateWidgetViews(callback.context, callback.manager, callback.appWidgetIds);
    }

}
