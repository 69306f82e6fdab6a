/*
 * Carries a button's image, title and badge color strings; any may be null.
 */
package com.manager.gnb

import androidx.annotation.Keep

@Keep
data class BarButton(val buttonImage: String?, val buttonTitle: String?, val badgeColor: String?)
