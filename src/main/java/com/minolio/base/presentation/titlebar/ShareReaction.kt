/*
 * Supplies reacting depths for a share button. Depth 1 and depth 2 come from the option item's
 * reactPrefix, and depth 3 is a fixed label.
 */
package com.minolio.base.presentation.titlebar

import com.minolio.base.data.entity.template.TOptionItem as TOptnListItem
import unnamed.OptionReacting
import unnamed.Pair2
import unnamed.ReactingDepthUtil

class ShareReaction(item: TOptnListItem) : OptionReacting {
    /**
     * The prefix is split once, at construction. Later changes to the item's reactPrefix are not
     * seen.
     */
    private val splitPrefix: Pair2<String, String> = ReactingDepthUtil.splitDepth1AndDepth2(item.reactPrefix)

    val depth1And2: Pair2<String, String>
        get() = splitPrefix

    override fun getReactingDepth1(): String {
        return splitPrefix.first
    }

    override fun getReactingDepth2(): String {
        return splitPrefix.second
    }

    override fun getReactingDepth3(): String {
        return "공유하기_클릭"
    }
}
