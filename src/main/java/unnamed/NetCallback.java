/*
 * Callback set for a network call: start, success or error, and a finish step shared by both
 * outcomes.
 */
package unnamed;

import retrofit2.Response;

public interface NetCallback<RESP> {
    /**
     * 通信開始
     */
    void onNetStart();

    /**
     * 通信完了 (成功／失敗共通)
     */
    void onNetFinish();

    /**
     * 通信成功
     */
    void onNetSuccess(RESP response);

    /**
     * 通信エラー発生
     */
    void onNetError(final int msgId, final Response responseBody);

    /**
     * Every method is empty, so a subclass overrides only the callbacks it needs.
     */
    class NetCallbackAdapter<RESP> implements NetCallback<RESP> {
        @Override
        public void onNetStart() {
        }

        @Override
        public void onNetFinish() {
        }

        @Override
        public void onNetSuccess(RESP response) {
        }

        @Override
        public void onNetError(int msgId, Response response) {
        }
    }
}
