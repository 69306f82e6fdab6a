package unnamed

import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson

/**
 * Told when a child row (a lower category) of the left-menu list is tapped.
 */
interface ChildClickListener {
    fun onChildClicked(result: LeftMenuJson?)
}
