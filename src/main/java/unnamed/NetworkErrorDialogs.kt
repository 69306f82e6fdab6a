/*
 * Shows network error dialogs through DialogHelper, skipping them while another dialog is already
 * showing. Title and message depend on whether the network is connected at that moment. Both
 * variants retry through AppLoginFacade.netErrorRetry; the retry-and-close variant also takes a
 * fail action that clears the network error state and then runs the caller's optional extra step.
 */
package unnamed

import android.content.DialogInterface
import com.environs.SsgApplication

object NetworkErrorDialogs {
    private fun runRetryFailAction(processAfterRetryFail: Producer<Unit>?) {
        AppLoginFacade.netErrorRemove()
        processAfterRetryFail?.invoke()
    }

    private fun onFinishAppRetryClick(dialog: DialogInterface, which: Int) {
        AppLoginFacade.netErrorRetry()
    }

    fun showDialogFinishAppAndRetry() {
        DialogHelper.run {
            // Because run is inline, this return exits showDialogFinishAppAndRetry itself, not
            // just the lambda.
            if (isShowingDialog()) return

            val connected = NetworkUtils2.isNetworkConnected(SsgApplication.getContext())
            showDialogFinishAppAndRetry(
                getTitle(connected),
                getMessage(connected, R.string.network_error_msg_01),
                ::onFinishAppRetryClick
            )
        }
    }

    private fun onRetryCloseClick(dialog: DialogInterface, which: Int) {
        AppLoginFacade.netErrorRetry()
    }

    /**
     * @processAfterRetryFail 네트워크 재연결 실패후 추가로 처리할 엑션.
     * */
    fun showDialogRetryAndClose(processAfterRetryFail: Producer<Unit>?) {
        DialogHelper.run {
            if (isShowingDialog()) return

            val connected = NetworkUtils2.isNetworkConnected(SsgApplication.getContext())
            showDialogRetryAndClose(
                getTitle(connected),
                getMessage(connected, R.string.network_error_msg_01),
                ::onRetryCloseClick,
                { runRetryFailAction(processAfterRetryFail) }
            )
        }
    }
}
