/*
 * Gives the title bar the reacting depths for a category option by splitting the item's
 * reactPrefix once, then returning its first and second parts.
 */
package com.minolio.base.presentation.dc

import com.minolio.base.data.entity.template.TOptionItem as TOptnListItem
import unnamed.OptionReacting
import unnamed.ReactingDepthUtil

class CategoryReacting(item: TOptnListItem) : OptionReacting {
    /**
     * Split once at construction, so both getters return the parts as they stood then.
     */
    val depth1And2 = ReactingDepthUtil.splitDepth1AndDepth2(item.reactPrefix)
    override fun getReactingDepth1(): String {
        return depth1And2.first
    }

    override fun getReactingDepth2(): String {
        return depth1And2.second
    }
}
