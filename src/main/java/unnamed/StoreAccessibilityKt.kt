/*
 * Accessibility helpers that act only while touch exploration is on. One checks that state, one
 * installs a collection delegate on a RecyclerView, and one makes any view announce itself as a
 * selectable tab.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 접근성 켜져 있는 지
 * */
fun View.isStoreEnabledAccessibility(): Boolean {
    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    // If the manager can't be obtained, this returns false.
    return am?.isTouchExplorationEnabled ?: false
}

/**
 * 접근성이 켜져 있을 때 RecyclerView에 탭 접근성 델리게이트 설정하기
 * */
fun RecyclerView.setStoreAccessibilityDelegateAsTab() {
    // When touch exploration is off, nothing is installed and the list keeps its current delegate.
    if (this.isStoreEnabledAccessibility()) {
        setAccessibilityDelegateCompat(CollectionAccessibilityDelegate(this))
    }
}

/**
 * 컬렉션 아이템 셋팅, 탭의 접근성 설정하기
 * @param roleDescription - 접근성 탭의 롤
 * if null or empty -> R.string.accessibility_tab 사용
 * */
@JvmOverloads
fun View.setStoreAccessibilityTab(isSelected: Producer<Boolean>, getPosition: Producer<Int>, getText: Producer<String>, roleDescription: String? = null) {
    if (this.isStoreEnabledAccessibility()) {
        // This replaces any delegate already set on the view. The producers are read each time, so
        // the node reflects the current state.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                // A click also sends a selected event, so the change is reported as a selection.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    sendAccessibilityEvent(host, AccessibilityEvent.TYPE_VIEW_SELECTED)
                }
            }
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The arguments are row 0, row span 1, column = position, column span 1, not a
                // heading, and the selection state. This places the tab in one row.
                info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, getPosition(), 1, false, isSelected()))
                info.isClickable = false
                info.isSelected = isSelected()
                info.contentDescription = getText()
                info.roleDescription = getRoleDescription(roleDescription)
                // The node offers no click action and reports itself as not clickable.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                // With the text "Sale" and the role "Tab", the host's description becomes "Sale,
                // Tab".
                host.contentDescription = "${getText()}, ${getRoleDescription(roleDescription)}"
            }
            fun getRoleDescription(description: String? = null): String {
                // A null or empty argument falls back to the string resource.
                return description.takeIf { it.isNullOrEmpty() == false } ?: context.resources.getString(R.string.accessibility_tab)
            }
        })
    }
}
