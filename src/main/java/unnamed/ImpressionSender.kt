package unnamed

/**
 * Impression logs of the legacy list rows: a presenter marks a row with its area (the old area log
 * path), and the row's adapter sends that area once, when the row is first bound.
 */
class ImpressionSender {

    /**
     * Marks [item] to log its impression under the area [reactingDepth1] + [infraCode] (e.g.
     * "ForYou|" and the server's area code); a row without an area code or not [required] is not
     * logged.
     */
    fun initImpressionBaseItem(item: ListItem, reactingDepth1: String?, infraCode: String?, required: Boolean) {
        if (!required || infraCode.isNullOrEmpty()) return
        item.set(TAG_IMPRESSION_AREA, reactingDepth1.orEmpty() + infraCode)
        item.setImpression(false)
    }

    /** Sends the impression of a marked [item] for the screen's mall, once per row. */
    fun sendImpression(bridgeCallback: ScreenContext?, item: ListItem) {
        val area = item.get(TAG_IMPRESSION_AREA) as? String ?: return
        if (item.impression) return
        item.setImpression(true)
        val param = TrackingParam().apply { domainSiteNo = bridgeCallback?.displayMall?.siteNo }
        ReactingLogger.sendReacting(area, null, null, "", param)
    }

    companion object {
        private const val TAG_IMPRESSION_AREA = "TAG_IMPRESSION_AREA"
    }
}
