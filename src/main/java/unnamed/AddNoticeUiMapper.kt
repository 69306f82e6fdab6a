/*
 * Maps notice info to UI data, returning null when the info or its title is empty, and parses its
 * HTML message into the description.
 */
package unnamed

import android.text.TextUtils

import com.minolio.feature.product.detail.data.entity.cmm.base.info.AddNoticeInfo

fun getAddNotiUiData(addNotiInfo: AddNoticeInfo?): AddNoticeUiData? {
    if (addNotiInfo == null || TextUtils.isEmpty(addNotiInfo.title)) return null

    return AddNoticeUiData().apply {
        this.addNoticeInfo = addNotiInfo
        desc = addNotiInfo.htmlMsg.fromHtml()
    }
}
