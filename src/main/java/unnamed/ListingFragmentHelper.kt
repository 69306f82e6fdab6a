/*
 * Binds a GlobalViewModel's LiveData to the fragment's view lifecycle, so observers stop when the
 * view is destroyed. The loading flag drives the loading view, popups are shown, and a finish
 * signal closes the screen. The second overload runs the first, then feeds each list page to the
 * helper's adapter, updating the footer before the list.
 */
package unnamed

import com.minolio.base.presentation.BaseFragment
import com.melvetix.recycler.helper.GlobalRecyclerViewHelper
import com.melvetix.vm.GlobalViewModel
import unnamed.HolderInfo as FooterInfo

fun <T : BaseFragment> GlobalViewModel.initSetting(f: T) {
    isLoading.observe(f.viewLifecycleOwner) {
        if (it) {
            f.loadingView?.showLoading()
        } else {
            f.loadingView?.abort()
        }
    }

    popup.observe(f.viewLifecycleOwner) {
        it?.show()
    }

    finishPopup.observe(f.viewLifecycleOwner) {
        // A valid message gets a dialog whose OK button goes back; any other message goes back at
        // once.
        if (it?.second.isValid()) {
            f.context?.let { context ->
                CustomAlertDialog.Builder(context)
                    .setTitle(it?.first ?: "")
                    .setMessage(it?.second)
                    .setPositiveButton(StringResourceIds.ok) { _, _ ->
                        f.onBackPressed()
                    }
                    .show()
            }
        } else {
            f.onBackPressed()
        }
    }
}

fun <T : BaseFragment> GlobalViewModel.initSetting(f: T, helper: GlobalRecyclerViewHelper?) {
    initSetting(f = f)
    if (helper != null)
        listAndHasNext.observe(f.viewLifecycleOwner) { infoPair ->
            f.runWithLock {
                helper.getAdapter()?.updateFooterInfo(FooterInfo(FooterViewHolder2::class.java, infoPair.second))
                helper.getAdapter()?.submitList(infoPair.first.toMutableList()) {
                    // This runs only after submitList commits, so the data-set flag and hasNext
                    // match the shown items; a null hasNext keeps the old value.
                    _adapterDataSet.setOrPostValue(true)
                    infoPair.second?.let { _hasNext.value = it }
                }
            }
        }
}
