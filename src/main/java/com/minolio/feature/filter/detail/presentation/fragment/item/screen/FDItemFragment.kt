/*
 * Reuses the pager fragment as is, adding no members of its own.
 */
package com.minolio.feature.filter.detail.presentation.fragment.item.screen

import com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen.FDPagerFragment

class FDItemFragment : FDPagerFragment()
