/*
 * Shows a dropdown popup for a UrlTestCaseFragment with a keep-position switch and collapse-all
 * and expand-all buttons. The popup is built on the first showMenu and reused after that. The
 * buttons call the fragment's view model through a non-null getter. onDestroyView dismisses the
 * popup and releases the fragment, so the fragment getter works only until that call.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import com.admin.feature.urltest.presentation.fragment.UrlTestCaseFragment
import kotlin.math.roundToInt

class UrlTestCaseMenu(private var _fragment: UrlTestCaseFragment?) {

    private val fragment: UrlTestCaseFragment
        get() = _fragment!!

    private var popupWindow: PopupWindow? = null

    private val onKeepPositionChanged = { compButton: CompoundButton, isChecked: Boolean ->
        if (compButton.isPressed) {
            ClickPositionStore.isKeepClickPosition = isChecked
            ClickPositionStore.recentClickPosition = null
        }
    }

    private val onCollapseAllClicked = View.OnClickListener {
        fragment.viewModel.collapseAll()
    }

    private val onExpandAllClicked = View.OnClickListener {
        fragment.viewModel.expandAll()
    }

    fun onDestroyView() {
        popupWindow?.dismiss()
        popupWindow = null
        // After this, showMenu would build a new popup, but its buttons would fail on the null
        // fragment.
        _fragment = null
    }

    fun showMenu(anchorView: View) {
        createOptionMenuPopup(anchorView)
        popupWindow?.run {
            // Calling showMenu while the popup is already showing does nothing.
            if (!isShowing) {
                // The width is fixed, taken from 200 through toPx and rounded. The height follows
                // the content.
                width = 200.toPx().roundToInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isFocusable = true
                showAsDropDown(anchorView, 0, 0, Gravity.BOTTOM or Gravity.RIGHT)
            }
        }
    }

    private fun createOptionMenuPopup(anchorView: View) {
        if (popupWindow == null) {
            val b = UrlTestMenuBinding.inflate(LayoutInflater.from(anchorView.context), null, false)
                .also {
                    // The switch reads the store only when the popup is first built, so later
                    // changes made elsewhere are not shown.
                    it.swKeepPosition.isChecked = ClickPositionStore.isKeepClickPosition
                    it.swKeepPosition.setOnCheckedChangeListener(onKeepPositionChanged)
                    it.bcCollapseAll.setOnClickListener(onCollapseAllClicked)
                    it.bcExpandAll.setOnClickListener(onExpandAllClicked)
                }
            popupWindow = PopupWindow(b.root)
        }
    }
}
