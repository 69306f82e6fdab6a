/*
 * Builds benefit badge UI data from a badge type and replacement text, either passed directly or
 * read from a PDBadgeItem's type and txt fields.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDBadgeItem

internal fun getBenefitBadgeUiData(type: String?, replaceText: String?): BenefitBadgeUiData? {
    return type?.let {
        // A null or empty type returns null, so no badge is built.
        val imgType = (if (it.isNotEmpty()) it else null) ?: return@let null
        // Missing replacement text becomes an empty string.
        BenefitBadgeUiData(
            imageUrl = CdnImageHelper.getCommDeliveryIconUrl(imgType), replaceText = replaceText ?: "")
    }
}

internal fun getBenefitBadgeUiData(data: PDBadgeItem?): BenefitBadgeUiData? {
    return getBenefitBadgeUiData(data?.type, data?.txt)
}
