/*
 * Handles a product action's error by choosing a response from its type code: a plain alert, a
 * login prompt, an adult-verification web layer, or a prompt that opens a URL. processError is the
 * entry point. The private helpers turn dialog clicks and layer closing into calls to the caller's
 * onFinish or showAlertMessage. A null action or an unmatched type falls back to showing the
 * action's message.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction
import com.web.presentation.constants.WebViewInfo
import unnamed.FragmentStackManager2.isTopFragmentInStack
import unnamed.LoginHelper.isLogin
import unnamed.UrlOpener as UrlLauncher
import unnamed.LayerWebViewFragmentManager as LayerManager

/**
 * Each matched branch returns early. For example, type "0004" with a blank url just calls onFinish
 * and shows no dialog.
 */
fun processError( fragmentState: FragmentState, action: PDAction?, onFinish : Producer< Unit >, showAlertMessage : ParamFunction< String?, Unit > ) {
    val message = action?.message
    val url = action?.url

    if( action != null) {
        when (action.type) {
            "0001" -> {
                showAlertMessage.invoke( message )
                return
            }
            "0002" -> {
                // OK starts the login request and Cancel calls onFinish. With a blank message no
                // dialog appears, and the login request runs at once.
                showLoginAlert( fragmentState.fragmentActivity, message, { requestLogin( showAlertMessage ) }, { invokeFinish( onFinish ) } )
                return
            }
            "0003" -> {
                fragmentState.fragmentActivity?.run {
                    // onFinish runs when a LoginWrapperFragment is on top of the stack, and the
                    // URL is still checked afterwards.
                    if( isTopFragmentInStack( this, LoginWrapperFragment::class.java ) ) {
                        onFinish.invoke()
                    }
                    if ( !url.isNullOrBlank() ) {
                        LayerManager.addLayerWebViewFragment(
                            WebViewInfo( Uri.parse( url ).buildUpon().appendQueryParameter( "retURL", "ssg://status/adultSuccess" ).build().toString() ).apply {
                                forceTitle = SsgApplication.getContext().getString( R.string.auth_adult )
                            },
                            BaseFragment.createBundle( fragmentState.displayMall ),
                            LayerConfig.Builder().setLayerOption( SwipeBackConfig.Builder().setOffsetLeft( 0 ).isDraggable( false ).build() ).setOnCloseEventListener { showAdultAlert( showAlertMessage ) }.build()
                        )
                        return
                    }
                }
                // With no activity or a blank URL, this branch ends without showing the message.
                return
            }
            "0004" -> {
                if( url.isNullOrBlank() ) {
                    onFinish.invoke()
                } else {
                    // No cancel button is given, so the dialog offers only OK, which calls
                    // onFinish and then opens the URL.
                    showLoginAlert( fragmentState.fragmentActivity, message, { launchBrowser( onFinish, url ) } )
                }
                return
            }
        }
    }
    // Reached for a null action or any type code not listed above. The message may be null.
    showAlertMessage.invoke( message )
}

private fun requestLogin( nz : ParamFunction< String?, Unit > ) {
    // The lambda passed to isLogin shows the login-cancel text through the alert callback.
    isLogin { showLoginCanceledAlert( nz ) }
}

private fun invokeFinish(  lz : Producer< Unit > ) = lz.invoke()

private fun showLoginCanceledAlert( nz : ParamFunction< String?, Unit > ) {
    nz.invoke( SsgApplication.getContext().getString( R.string.alert_cancel_login_cancel ) )
}

private fun launchBrowser(  lz : Producer< Unit >, url : String ) {
    // The caller's finish step runs before the URL is opened.
    lz.invoke()
    UrlLauncher.openUrl( url )
}

private fun showAdultAlert( nz : ParamFunction< String?, Unit > ) {
    nz.invoke( SsgApplication.getContext().getString( R.string.alert_cancel_adult_auth ) )
}

private fun onPositiveClick( lz : Producer< Unit >, dialog: DialogInterface, which: Int ) = lz.invoke()

private fun onNegativeClick( lz : Producer< Unit >, dialog: DialogInterface, which: Int ) = lz.invoke()

/**
 * A blank or null message skips the dialog and runs ok at once. Literal backslash-n sequences in
 * the message become spaces.
 */
private fun showLoginAlert( context: Context?, message : String?, ok : Producer< Unit >, cancel : Producer< Unit >? = null ) {
    if( !message.isNullOrBlank() ) {
        // Without a context no dialog can be shown, so nothing runs.
        AlertDialogBuilder( context ?: return )
            .setMessage( message.replace(  "\\n",  " " ) )
            .setPositiveButton( R.string.ok ) { dialog, which -> onPositiveClick( ok, dialog, which) }
            .apply {
                // A negative button is added only when a cancel action is supplied.
                if (cancel != null) setNegativeButton( R.string.cancel) { dialog, which -> onNegativeClick( cancel, dialog, which) }
            }
            .show()
    } else {
        ok.invoke()
    }
}
