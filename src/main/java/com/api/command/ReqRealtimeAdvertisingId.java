/*
 * Runs AdvertisingIdHolder.setRealtimeAdvertisingId as the background work, and its result is
 * always null.
 */
package com.api.command;

import unnamed.AdvertisingIdHolder;

public class ReqRealtimeAdvertisingId extends BaseCommRequest<Object> {

    @Override
    public Object doInBackground() {
        AdvertisingIdHolder.setRealtimeAdvertisingId();
        return null;
    }
}
