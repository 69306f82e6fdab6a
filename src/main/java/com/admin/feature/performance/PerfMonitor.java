/*
 * Shows live performance figures in the current activity's action bar subtitle. start binds
 * SsgPerfService with a connection whose callback stores each reported figure in the static
 * records map and rebuilds the subtitle text there. onDisplayRecordInfo later posts that text,
 * coloured with the last stored colour, to the UI thread. The service reference is set when the
 * connection connects and cleared when it disconnects. stop blanks the subtitle and unbinds.
 */
package com.admin.feature.performance;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import android.text.SpannableString;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.environs.SsgApplication;

import java.util.HashMap;

import unnamed.AdminMenuPrefs;
import unnamed.AppConfig;
import unnamed.PerfCallback;
import unnamed.SpanUtils;
import unnamed.StringResourceIds;
import unnamed.StringUtils2;

public class PerfMonitor {
    /**
     * At most one binding is held: start unbinds any previous connection before creating a new
     * one.
     */
    public static PerfServiceConnection connection;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected.
     */
    public static SsgPerfService service;

    //store all records
    // Keys: 0 FPS, 1 memory ratio, 2 PSS, 3 status, 4 subtitle text, 5 status color
    public static HashMap<Integer, String> records = new HashMap<>();

    public static SsgPerfService getService2() {
        return service;
    }

    /**
     * Returns the raw type, so values come back as Object and the display code casts them to
     * String.
     */
    public static HashMap getRecords() {
        return records;
    }

    public static void setService(SsgPerfService s) {
        service = s;
    }

    /**
     * Does nothing when no connection is held; nulling the field stops the same connection from
     * being unbound twice, which Android rejects with an exception.
     */
    public static void unbindConnection(Context context) {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }

    public static class PerfServiceConnection implements ServiceConnection {
        public PerfCallback callback;

        public PerfServiceConnection(PerfCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast requires a same-process bind that returns SsgPerfService's LocalBinder.
            PerfMonitor.setService(((SsgPerfService.LocalBinder) service).getService());
            // Until the callback is attached, the service's samples produce no records.
            getService2().setCallback(callback);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            PerfMonitor.setService(null);
        }
    }

    public static void start(Context context) {
        // Binding happens only when the debug flag and the admin "Performance" toggle are both on.
        if (AppConfig.DEBUG && AdminMenuPrefs.getToggleState("Performance")) {
            unbindConnection(context);
            connection = new PerfServiceConnection(new PerfCallback() {
                @Override
                public void onPerfRecord(int type, String value, int color) {
                    synchronized (getRecords()) {
                    getRecords().put(type, value);

                    // Worked example: with status "normal", FPS 58, ratio "42.3%" and PSS "120
                    // MB", the text is "   <monitoring>[normal], FPS[58], <memory used
                    // ratio>[42.3%], <app used ratio>[120 MB]"; any key not yet recorded shows "?"
                    // without brackets.
                    StringBuilder recordsInfo = new StringBuilder("   ").append(SsgApplication.getContext().getString(StringResourceIds.monitoring));
                    if (getRecords().containsKey(3)) {
                        recordsInfo.append("[").append(getRecords().get(3)).append("]");
                    } else {
                        recordsInfo.append("?");
                    }
                    recordsInfo.append(", ").append("FPS");
                    if (getRecords().containsKey(0)) {
                        recordsInfo.append("[").append(getRecords().get(0)).append("]");
                    } else {
                        recordsInfo.append("?");
                    }

                    recordsInfo.append(", ").append(SsgApplication.getContext().getString(StringResourceIds.memory_used_ratio));
                    if (getRecords().containsKey(1)) {
                        recordsInfo.append("[").append(getRecords().get(1)).append("]");
                    } else {
                        recordsInfo.append("?");
                    }

                    recordsInfo.append(", ").append(SsgApplication.getContext().getString(StringResourceIds.app_used_ratio));
                    if (getRecords().containsKey(2)) {
                        recordsInfo.append("[").append(getRecords().get(2)).append("]");
                    } else {
                        recordsInfo.append("?");
                    }

                    getRecords().put(4, recordsInfo.toString());

                    // Only the latest colour is kept. The service reports the status record last
                    // before asking for display, so the subtitle takes the status colour;
                    // Color.RED becomes "#ffff0000".
                    getRecords().put(5, "#" + Integer.toHexString(color));
                    }
                }

                @Override
                public void onDisplayRecordInfo() {
                    // Called from the sampling thread, so the action bar update is posted to the
                    // activity's UI thread.
                    SsgApplication.sActivityContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Context activityContext = SsgApplication.sActivityContext;
                            if (activityContext instanceof AppCompatActivity) {
                                ActionBar actionBar = ((AppCompatActivity) activityContext).getSupportActionBar();
                                if (actionBar != null && actionBar.isShowing()) {
                                    int color;
                                    SpannableString text;
                                    // Colour and text are read under one lock, so both come from
                                    // the same update.
                                    synchronized (getRecords()) {
                                        color = StringUtils2.toColorIntSafe((String) getRecords().get(5), Color.WHITE);
                                        text = new SpannableString((CharSequence) getRecords().get(4));
                                    }
                                    // The colour covers the whole subtitle, from 0 to its length.
                                    SpanUtils.INSTANCE.applyColor(text, color, 0, text.length());
                                    actionBar.setSubtitle(text);
                                }
                            }
                        }
                    });
                }
            });
            Intent intent = new Intent(context, SsgPerfService.class);
            // BIND_AUTO_CREATE creates the service if it is not running, and its onCreate starts
            // sampling.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public static void stop(Context context) {
        if (AppConfig.DEBUG) {
            // Gated only on the debug flag, not on the toggle, so the subtitle is cleared even
            // after the toggle is turned off.
            Context activityContext = SsgApplication.sActivityContext;
            if (activityContext instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) activityContext).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setSubtitle("");
                }
            }
            unbindConnection(context);
        }
    }
}
