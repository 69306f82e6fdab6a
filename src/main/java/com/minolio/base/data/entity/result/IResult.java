package com.minolio.base.data.entity.result;

/**
 * Common status of an API response; each implementation decides which code means success.
 */
public interface IResult {
    String getCode();

    String getMsg();

    boolean isMaintenance();

    boolean isSuccess();
}
