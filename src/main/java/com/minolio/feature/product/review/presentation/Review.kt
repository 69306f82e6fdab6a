/*
 * Defines a sealed view mode with two Parcelable singleton cases, ONLY_STAR and FULL, so it can be
 * put in a Bundle.
 */
package com.minolio.feature.product.review.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class Review {
    sealed class ViewMode {
        @Parcelize
        object ONLY_STAR : ViewMode(), Parcelable

        @Parcelize
        object FULL : ViewMode(), Parcelable
    }

}
