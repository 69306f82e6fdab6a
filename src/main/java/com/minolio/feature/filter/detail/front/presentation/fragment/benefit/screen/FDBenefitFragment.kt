/*
 * Declares a screen that adds nothing to FilterDetailFrontContentFragment and inherits its
 * behavior unchanged.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.benefit.screen

import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment

class FDBenefitFragment : FilterDetailFrontContentFragment()
