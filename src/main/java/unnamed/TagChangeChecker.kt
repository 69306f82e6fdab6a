/*
 * Tells whether a view's tag, plain or keyed, holds a different object than the item, storing the
 * item when it does; a null item never counts.
 */
package unnamed

import android.view.View

object TagChangeChecker {

	fun isChanged(view: View, item: Any?): Boolean {
		if (item == null) return false

		val tag = view.tag
		// Comparison is by identity, so an equal but distinct object still counts as a change.
		if (tag != null && tag === item) return false

		view.tag = item
		return true
	}

	fun isChanged(view: View, item: Any?, tagId: Int): Boolean {
		if (item == null) return false

		val tag = view.getTag(tagId)
		if (tag != null && tag === item) return false

		view.setTag(tagId, item)
		return true
	}
}
