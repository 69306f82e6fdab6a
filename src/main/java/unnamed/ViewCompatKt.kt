/*
 * Exposes View.isAttachedToWindow under a compat-named extension property.
 */
package unnamed

import android.view.View

val View.isAttachedToWindowCompat: Boolean
    get() = this.isAttachedToWindow
