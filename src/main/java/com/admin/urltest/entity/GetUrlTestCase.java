/*
 * Wraps one UrlTestCase as an IResult whose checks are fixed: isSuccess is always true,
 * isMaintenance is always false, and getCode and getMsg always return null, so only the payload
 * read through getData varies.
 */
package com.admin.urltest.entity;

import com.minolio.base.data.entity.result.IResult;

public class GetUrlTestCase implements IResult {
    UrlTestCase data;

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

    public UrlTestCase getData() {
        return data;
    }

    public void setData(UrlTestCase data) {
        this.data = data;
    }
}
