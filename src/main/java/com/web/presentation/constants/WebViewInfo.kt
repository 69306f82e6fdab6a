/*
 * Bundles a WebUrlInfo with display options (zoom, a forced title and an optional view kind) and
 * parcels them in a fixed sequence: the url fields first, then zoom as an int, then the title,
 * then a presence flag ahead of the kind name. The creator reads the same sequence back and hands
 * the url part to WebUrlInfo's creator, so both sides must change together.
 */
package com.web.presentation.constants

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import unnamed.UrlType
import com.web.infrastructure.abcmm.constants.WebViewType

@SuppressLint("ParcelCreator")
data class WebViewInfo(
    val urlInfo: WebUrlInfo,
    var isZoomable: Boolean = true,
    var forceTitle: String? = null,
    private val _webViewType: WebViewType? = null
) : Parcelable {

    val webViewType: WebViewType?
        get() = _webViewType

    companion object CREATOR : WebViewInfoCreator()

    @JvmOverloads
    constructor(url: String = "") : this(
        WebUrlInfo(
            urlType = UrlType.NORMAL,
            url = url
        )
    )

    /** A page of the given kind; without a url, a NORMAL url of "". */
    constructor(webViewType: WebViewType, urlInfo: WebUrlInfo = WebUrlInfo(urlType = UrlType.NORMAL, url = "")) :
        this(urlInfo, _webViewType = webViewType)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        urlInfo.writeToParcel(dest, flags)
        dest.writeInt(if (isZoomable) 1 else 0)
        dest.writeString(forceTitle)
        // A 0/1 flag marks whether a kind name follows, because a bare name cannot stand for null;
        // a null kind writes only 0.
        if (_webViewType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString((_webViewType as WebViewType).name)
        }
    }

    open class WebViewInfoCreator : Parcelable.Creator<WebViewInfo> {
        override fun createFromParcel(parcel: Parcel): WebViewInfo {
            return WebViewInfo(
                WebUrlInfo.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else WebViewType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<WebViewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
