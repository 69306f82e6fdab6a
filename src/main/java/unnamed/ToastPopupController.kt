/*
 * Keeps the last toast popup data and shows it through the app bar of the top-most fragment, but
 * only when that fragment is a GnbAppBarContainerFragment. setToastPopup stores and shows data
 * only when it passes isNewAndValid. Null input clears the stored data without hiding anything.
 * hideIfNotValid hides the popup once nothing is stored.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.template.data.entity.unit.popup.TToastPopupUnitDiData
import com.minolio.feature.template.presentation.TemplateFragment

class ToastPopupController(
    private var baroQuickToastPopupData: TToastPopupUnitDiData? = null
) {
    fun isNewAndValid(data: TToastPopupUnitDiData) =
        if (data == baroQuickToastPopupData) false
        else data.run {
            // The non-short-circuit `and` runs all three isValid calls, and all must return true.
            maiTitleNm1.isValid() and maiTitleNm2.isValid() and subtitlNm1.isValid()
        }

    fun setToastPopup(data: TToastPopupUnitDiData?, fragment: TemplateFragment) {
        if (data == null) {
            // This clears the data without hiding, leaving any visible popup for hideIfNotValid to
            // remove.
            baroQuickToastPopupData = null
            return
        }

        if (isNewAndValid(data)) {
            baroQuickToastPopupData = data
            showToastPopup(fragment)
        }
    }

    fun showToastPopup(fragment: TemplateFragment) {
        // Nothing shows if no data is stored, if the top fragment is another type, or if it has no
        // app bar.
        val popupData = baroQuickToastPopupData ?: return
        val appBarFloatingContainer =
            fragment.findTopMostFragment() as? GnbAppBarContainerFragment
        appBarFloatingContainer?.appBar?.showQuickPopup(popupData)
    }

    fun hideToastPopup(fragment: TemplateFragment) {
        val appBarFloatingContainer =
            fragment.findTopMostFragment() as? GnbAppBarContainerFragment
        appBarFloatingContainer?.appBar?.hideQuickPopup()
    }


    fun hideIfNotValid(fragment: TemplateFragment) {
        // The elvis operator calls hideToastPopup only when the stored data is null.
        baroQuickToastPopupData ?: hideToastPopup(fragment)
    }
}
