/*
 * Adds a typed data payload, with a getter only, to OApiResult's status and message.
 */
package com.minolio.base.data.entity.common;

import com.minolio.base.data.entity.result.OApiResult;

public class GetOCommonData<DataEntity> extends OApiResult {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }
}
