/*
 * Reacts to two broadcast actions and ignores any other. A connectivity change first records the
 * current network state, then relays a local reconnect broadcast whose IS_CONNECT extra says
 * whether the network is connected. A talk message hands the intent's data bundle to the unread
 * checker.
 */
package com.minolio.base.infrastructure.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.NetworkSettingsManager;
import unnamed.NetworkUtils;
import unnamed.TalkUnreadChecker;

public class SsgAppsBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String ACTION_SSGTALK_MESSAGE_RECEIVE = "com.minolio.base.ssgtalk.message.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (ACTION_CONNECTIVITY_CHANGE.equals(action)) {
            NetworkSettingsManager.getInstance().setCurrentNetworkState(context);
            Intent reconnectIntent = new Intent("kr.co.ssgbase.ssgtalk.intent.RECONNECT_NETWORK");

            // The network state is recorded before this check, so a null context skips only the
            // local relay.
            if (context != null) {
                reconnectIntent.putExtra("IS_CONNECT", NetworkUtils.INSTANCE.isNetworkConnected(context));
                LocalBroadcastManager.getInstance(context).sendBroadcast(reconnectIntent);
            }
        } else if (ACTION_SSGTALK_MESSAGE_RECEIVE.equals(action)) {
            Bundle bundle = intent.getBundleExtra("data");
            // A message intent with no data bundle is dropped.
            if (bundle != null) {
                TalkUnreadChecker.getInstance().notifyPushMsgEvent(bundle);
            }
        }

    }
}
