package unnamed

import android.os.Parcelable

/**
 * Keeps the LNB panel's scroll state while the panel is replaced (a sub panel opened over it),
 * so the panel opens again where it was left.
 */
interface LnbFilterStackManager {
    var scrollState: Parcelable?
}
