/*
 * Tab UI data for a banner whose selected state follows a shared ObservableInt: the callback sets
 * isSelected to true only when the observed value equals this tab's index.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.talmetec.reacting.dao.ReactingLogData

data class TogetherLinkTabUiData(
        val bannerName: String
) {
    var logData: ReactingLogData? = null

    var index: Int = 0
    var isSelected: Boolean = false
        set(value) {
            if (value != field) {
                field = value
            }
        }

    /**
     * Each call builds a new callback object, so keep the returned instance to remove it later.
     */
    fun getObservableCallback(): Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            (sender as? ObservableInt)?.let {
                this@TogetherLinkTabUiData.isSelected = (it.get() == this@TogetherLinkTabUiData.index)
            }
        }
    }

    override fun toString(): String {
        return "TPMTogetherLinkTabUiData(bannerName=$bannerName)"
    }
}
