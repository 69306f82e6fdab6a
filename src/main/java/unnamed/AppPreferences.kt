package unnamed

/**
 * Property-style access for Kotlin callers to settings kept elsewhere: the advertising id and the
 * store review flag in [SsgPrefs], the PCID in [AuthPrefs].
 */
object AppPreferences {

    var advertisingId: String?
        get() = SsgPrefs.getAdvertisingId()
        set(value) = SsgPrefs.setAdvertisingId(value)

    var pcid: String?
        get() = AuthPrefs.pcid
        set(value) {
            AuthPrefs.pcid = value
        }

    fun setGoogleStoreReviewCallYN(called: Boolean) {
        SsgPrefs.setGoogleStoreReviewCallYN(called)
    }
}
