/*
 * Maps review common data to register-button UI data. The result is null when the data or its
 * registration URL is null or empty.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp

fun getReviewCustomInfoRegisterUiData(data: ReviewCommonGrp?): ReviewCustomInfoRegisterUiData?
        = data?.run {
    // A null button name falls back to a string resource from the application context.
    custFitInfoRegUrl?.takeIf { it.isNotEmpty() }?.let { url ->
        ReviewCustomInfoRegisterUiData(
            custFitInfoRegUrl = url,
            custFitInfoRegNm = custFitInfoRegNm ?: SsgApplication.getContext().getString(StringResources.product_review_custom_info_register_button),
            custFitInfoRegCntt = custFitInfoRegCntt
        )
    }
}
