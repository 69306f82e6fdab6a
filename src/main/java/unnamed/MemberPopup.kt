/*
 * Shows a cancelable dialog with a remote image and two buttons. Each button's type either sends a
 * request with the top display mall's site number or opens its URL.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface

import com.api.launch.option.data.MemberPopupItemDiData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.datastore.ReqMemPopupDynamic
import unnamed.FrescoImageLoader as AhImageLoader

private fun handleButtonClick(buttonType: String?, buttonUrl: String?) {
    // On a nullable String, equals is false for null, so a null type opens the URL.
    if (buttonType.equals("A")) {
        ReqMemPopupDynamic(buttonUrl).send(ViewSiteParam(MallManager.topDisplayMall.siteNo))
    } else {
        UrlOpener.openUrl(buttonUrl)
    }
}

private fun onFirstButtonClick(data: MemberPopupItemDiData, di: DialogInterface, i: Int) {
    handleButtonClick(data.btnClickType1, data.btnClickActionUrl1)
}

private fun onSecondButtonClick(data: MemberPopupItemDiData, di: DialogInterface, i: Int) {
    handleButtonClick(data.btnClickType2, data.btnClickActionUrl2)
}

fun showMemberPopup(context: Context, data: MemberPopupItemDiData) {
    CustomAlertDialog.Builder(context)
        .setView(SimpleDraweeView(context).apply {
            val w = data.width.toIntDef(0)
            val h = data.height.toIntDef(0)
            // A zero width or height falls back to 0.81. For example, width 300 and height 400
            // give 0.75.
            aspectRatio = if (w == 0 || h == 0) 0.81f else w.toFloat() / h

            AhImageLoader.loadImage(
                100,
                this,
                data.imgUrl,
                null
            )
        })
        .setCancelable(true)
        .setNegativeButton(data.btnTitle1) { dialog, which ->
            onFirstButtonClick(data, dialog, which)
        }
        .setPositiveButton(data.btnTitle2) { dialog, which ->
            onSecondButtonClick(data, dialog, which)
        }
        .show()
}
