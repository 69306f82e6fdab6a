package unnamed

import androidx.annotation.StringRes
import com.environs.SsgApplication

/**
 * Rows of the legacy event main list that only link to a page.
 */
object EventUiUtil {
    /** A row titled titleRes that opens linkUrl (nothing when it is empty). */
    fun getEventUiData(linkUrl: String?, @StringRes titleRes: Int): EventBenefitUiData =
        EventBenefitUiData(SsgApplication.getContext().getString(titleRes), linkUrl.orEmpty())
}
