/*
 * Wraps one SsgConfig as an IResult with fixed checks: it is always successful, never in
 * maintenance, and has a null code and message, so getData is the only part that changes between
 * results.
 */
package com.minolio.appconfig.data.entity;

import com.minolio.base.data.entity.result.IResult;

public class GetConfig implements IResult {
    SsgConfig data;

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public boolean isMaintenance() {
        return false;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getMsg() {
        return null;
    }

    public SsgConfig getData() {
        return data;
    }

    public void setData(SsgConfig data) {
        this.data = data;
    }
}
