package unnamed

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * Accessibility helpers shared by views and screens.
 */
object AccessibilityUtils {

    /**
     * True while a screen reader is running, i.e. accessibility is on and touch exploration
     * (TalkBack and the like) is enabled. A null context gives false.
     */
    @JvmStatic
    fun checkAccessibilityPermissions(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    /**
     * Has the running screen reader announce [message]. Nothing is sent when accessibility is off
     * or the message is empty.
     */
    @JvmStatic
    fun sendAccessibilityEvent(context: Context?, message: String?) {
        if (message.isNullOrEmpty()) return
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return
        if (!manager.isEnabled) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            className = javaClass.name
            packageName = context.packageName
            text.add(message)
        }
        manager.sendAccessibilityEvent(event)
    }

    /**
     * Sets the text a screen reader reads for [view]; null clears it. A null view is ignored.
     */
    @JvmStatic
    fun setContentDescription(view: View?, description: CharSequence?) {
        view?.contentDescription = description
    }

    @JvmStatic
    fun setContentDescription(view: View?, @StringRes descriptionRes: Int) {
        view ?: return
        view.contentDescription = view.context.getString(descriptionRes)
    }

    /**
     * Includes [view] in (true) or leaves it out of (false) what a screen reader reads.
     */
    @JvmStatic
    fun setImportantForAccessibility(view: View, important: Boolean) {
        view.importantForAccessibility = if (important) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Prepares a list item view for a screen reader: the item is read as one unit.
     */
    @JvmStatic
    fun initAccessView(view: View) {
        setImportantForAccessibility(view, true)
    }

    /**
     * The bridge callback of the screen that holds [view]: the nearest fragment, going up through
     * parent fragments, that is a [BridgeCallback]. Null when the view is not inside a fragment
     * (e.g. not attached yet) or no fragment on the way up is one.
     */
    @JvmStatic
    fun findViewTreeBridgeCallback(view: View): BridgeCallback? {
        var fragment: Fragment? = try {
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: IllegalStateException) {
            null
        }
        while (fragment != null && fragment !is BridgeCallback) {
            fragment = fragment.parentFragment
        }
        return fragment as? BridgeCallback
    }

    /**
     * Sets what a screen reader reads for a toggle-like [view]: its [contentDescription] followed
     * by the state text of [toggleUiState] (e.g. "Red, 선택 상태"). A null or empty description
     * leaves only the state.
     */
    @JvmStatic
    fun setAccessibility(view: View, contentDescription: String?, toggleUiState: ToggleUiState) {
        view.contentDescription = listOf(contentDescription, toggleUiState.text)
            .filterNot { it.isNullOrEmpty() }
            .joinToString(", ")
    }

    /**
     * Same for a view of the given [type]: a selectable item reads its selection state after the
     * description; a checkable one keeps the plain description and is reported to the screen
     * reader as checkable, checked when [isOn].
     */
    @JvmStatic
    fun setAccessibility(view: View, contentDescription: String?, type: AccessibilityType, isOn: Boolean) {
        when (type) {
            AccessibilityType.SelectableItem ->
                setAccessibility(view, contentDescription, ToggleUiState.Selected(isOn))
            AccessibilityType.Checkable -> {
                view.contentDescription = contentDescription
                ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.isCheckable = true
                        info.isChecked = isOn
                    }
                })
            }
        }
    }

    /**
     * After an lnb filter item was clicked: announces the item's new state, taken from [view]'s
     * selection (the caller has already toggled it), and keeps it in the view's description so
     * a screen reader re-reads it on focus. The name read before the state is the view's own text
     * (a TextView's text, else its description without the state an earlier click added). [item] is the clicked
     * item's data, accepted for every lnb item type; the view already shows what is read.
     */
    @JvmStatic
    fun lnbClickedAccessAction(view: View, @Suppress("UNUSED_PARAMETER") item: Any?) {
        announceToggle(view, ToggleUiState.Selected(view.isSelected))
    }

    /**
     * Radio-style variant of [lnbClickedAccessAction]: the announced state is [isChecked] rather
     * than the view's selection.
     */
    @JvmStatic
    fun lnbClickedAccessActionRadio(view: View, @Suppress("UNUSED_PARAMETER") item: Any?, isChecked: Boolean) {
        announceToggle(view, ToggleUiState.Selected(isChecked))
    }

    private fun announceToggle(view: View, state: ToggleUiState) {
        if (!checkAccessibilityPermissions(view.context)) return
        // A description set by an earlier click ends with its state; only the name part is kept.
        val name = (view as? TextView)?.text?.toString()
            ?: view.contentDescription?.toString()
                ?.removeSuffix(ToggleUiState.Selected(true).text)
                ?.removeSuffix(ToggleUiState.Selected(false).text)
                ?.removeSuffix(", ")
        setAccessibility(view, name, state)
        sendAccessibilityEvent(view.context, view.contentDescription?.toString())
    }

    /**
     * What a screen reader should read for an ad indicator: its description while it is shown,
     * "" while it is hidden (or absent).
     */
    @JvmStatic
    fun getAdIconReplaceText(adIconView: View?): String =
        if (adIconView?.visibility == View.VISIBLE) adIconView.contentDescription?.toString().orEmpty() else ""

    /**
     * Labels a pager page with its texts joined by single spaces; null and empty texts are left
     * out.
     */
    @JvmStatic
    fun setViewPagerPageAccessibility(view: View, vararg targetTexts: String?) {
        setContentDescription(view, targetTexts.filterNot { it.isNullOrEmpty() }.joinToString(" "))
    }

    /**
     * Stops screen readers from announcing list and item position for each page of [viewPager]:
     * replaces the accessibility delegate of its inner RecyclerView.
     */
    @JvmStatic
    fun removeViewPagerAccessibility(viewPager: ViewPager2) {
        ViewPagerHelper.getRecyclerView(viewPager)?.let {
            ViewCompat.setAccessibilityDelegate(it, NoCollectionAccessibilityDelegate())
        }
    }

    private class NoCollectionAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Cleared after super, which fills them in.
            info.setCollectionInfo(null)
            info.setCollectionItemInfo(null)
        }
    }

    /** Puts a ripple over [view]'s background as touch feedback; see [View.setRippleBackground]. */
    @JvmStatic
    fun setRippleBackground(view: View) = view.setRippleBackground()

    /**
     * Rounds [view]'s corners by [radius] px (clipping its content to them). With [color] given,
     * the background becomes a plain shape of that colour with the same corners.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundCorner(view: View, radius: Float, @ColorInt color: Int? = null) {
        if (color != null) {
            view.background = GradientDrawable().apply {
                cornerRadius = radius
                setColor(color)
            }
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        view.clipToOutline = radius > 0f
    }
}

/**
 * Extension form of [AccessibilityUtils.setImportantForAccessibility] for view code.
 */
fun View.setImportantForAccessibility(important: Boolean) =
    AccessibilityUtils.setImportantForAccessibility(this, important)
