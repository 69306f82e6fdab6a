/*
 * The default command body only logs an error and returns null; subclasses override
 * doInBackground.
 */
package com.api.command;

import unnamed.LogUtil;

public class ReqCommand<RET> extends BaseCommRequest<RET> {

    @Override
    public RET doInBackground() {
        LogUtil.e("Override the doBackground() method!!!!!!!");
        return null;
    }
}
