package com.minolio.base.presentation.ssgtalk.database;

/**
 * Hears of one query of the local talk store, on the main thread: the start and the end of the
 * loading, and between them the result or the error of the query of the given type.
 */
public interface SSGDBListener {
    void onStartLoading();

    void onFinishLoading();

    void onResultSuccess(String type, Object value);

    void onResultError(String type, Object value);
}
