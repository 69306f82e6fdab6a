package com.minolio.feature.product.review.presentation.uidata

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the review screen opens for: registering a new review or modifying one, the posting
 * class ("10" unless given) and the order, item and posting it belongs to. The ids go out as the
 * parameters of the review info request under the same names.
 */
@Parcelize
data class ReviewArgument(
    val regiModType: RegiModType,
    val postngClsCd: String = DEFAULT_POSTNG_CLS_CD,
    val ordNo: String? = null,
    val ordItemSeq: String? = null,
    val itemId: String? = null,
    val uitemId: String? = null,
    val postngId: String? = null,
    val promId: String? = null,
) : Parcelable {

    enum class RegiModType {
        REGISTER,
        MODIFY
    }

    companion object {
        private const val DEFAULT_POSTNG_CLS_CD = "10"

        /**
         * The argument for a review landing url: the ids are read from the query parameters of the
         * same names; a missing or empty postngClsCd is "10". An empty or unparsable url gives an
         * argument with [regiModType] only.
         */
        @JvmStatic
        fun create(regiModType: RegiModType, landingUrl: String?): ReviewArgument {
            val uri = landingUrl?.takeIf { it.isNotEmpty() }?.let {
                try {
                    Uri.parse(it).takeIf { parsed -> parsed.isHierarchical }
                } catch (e: Exception) {
                    null
                }
            }
            fun param(name: String): String? = uri?.getQueryParameter(name)?.takeIf { it.isNotEmpty() }
            return ReviewArgument(
                regiModType = regiModType,
                postngClsCd = param("postngClsCd") ?: DEFAULT_POSTNG_CLS_CD,
                ordNo = param("ordNo"),
                ordItemSeq = param("ordItemSeq"),
                itemId = param("itemId"),
                uitemId = param("uitemId"),
                postngId = param("postngId"),
                promId = param("promId"),
            )
        }
    }
}
