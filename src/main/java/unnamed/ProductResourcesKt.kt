package unnamed

import android.content.res.Resources

/**
 * Extension forms of the product detail header sizes in ProductViewUtilsKt, for callers that read
 * them off a Resources. They live in their own file: an extension property named translationY
 * would compile to the same static getTranslationY(Resources) as the plain function there.
 */

/**
 * How far the product detail header moves when it hides: the title-bar height, negated.
 */
internal val Resources.translationY: Int
    get() = getTranslationY(this)

internal fun Resources.getTitleAndCmptHeaderHeight(): Int = getTitleAndCmptHeaderHeight(this)
