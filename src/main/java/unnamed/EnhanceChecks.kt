/*
 * Every flexibility position except INFLEXIBLE counts as one to enhance.
 */
package unnamed

fun FlexibilityPosition.shouldEnhance() = (this != FlexibilityPosition.INFLEXIBLE)
