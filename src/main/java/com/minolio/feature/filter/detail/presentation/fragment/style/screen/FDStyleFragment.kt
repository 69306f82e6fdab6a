/*
 * Adds nothing to FDPagerFragment; it only gives that behaviour a separate fragment type.
 */
package com.minolio.feature.filter.detail.presentation.fragment.style.screen

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment

class FDStyleFragment : FDPagerFragment()
