package unnamed

import com.api.share.ShareInfoDiData

/**
 * The share content of a screen header as the title bar's SHARE button takes it: the server's
 * sns fields, read through ShareInfo.
 */
class ShareInfoUiData(val origin: ShareInfoDiData) : ShareInfo by origin
