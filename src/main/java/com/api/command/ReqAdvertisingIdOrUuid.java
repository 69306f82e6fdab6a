/*
 * Returns AdvertisingIdHolder.getAdvertisingIdOrUuid for the application context as the background
 * result.
 */
package com.api.command;

import com.environs.SsgApplication;

import unnamed.AdvertisingIdHolder;

public class ReqAdvertisingIdOrUuid extends BaseCommRequest<String> {

    @Override
    public String doInBackground() {
        return AdvertisingIdHolder.getAdvertisingIdOrUuid(SsgApplication.getContext());
    }
}
