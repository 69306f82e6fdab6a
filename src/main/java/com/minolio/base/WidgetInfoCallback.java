/*
 * Result callback for the widget's info request, created in BaseAppWidget.onUpdate with the
 * provider, context, manager and widget ids. On success it stores the subscription auth value from
 * the app-start data and then posts the redraw.
 */
package com.minolio.base;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

import com.minolio.base.data.datastore.ReqInfo3;
import com.minolio.base.data.entity.Info3AppStart;
import com.minolio.base.data.entity.LaunchInfo3;
import com.api.abcmm.GetCommonData;

import unnamed.SsgPrefs;
import unnamed.DataRequest;

public class WidgetInfoCallback extends DataRequest.ResultCallback<ReqInfo3, GetCommonData<LaunchInfo3>> {

    final BaseAppWidget widget;
    final Context context;
    final AppWidgetManager manager;

    final int[] appWidgetIds;

    public WidgetInfoCallback(BaseAppWidget widget, Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.widget = widget;
        this.context = context;
        this.manager = appWidgetManager;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public void onResultSuccess(boolean isImmediate, ReqInfo3 request, GetCommonData<LaunchInfo3> result) {
        // A null result or data skips both storing and redrawing.
        if (result != null && result.getData() != null) {
            Info3AppStart info3AppStart = result.getData().getAppStart();
            if (info3AppStart != null) {
                SsgPrefs.setHtua(info3AppStart.getSubsAuth());
            }
            // The no-argument Handler uses the Looper of the thread delivering this callback, so
            // the redraw runs later on that thread.
            new Handler().post(new UpdateWidgetTask(this));
        }
    }

}
