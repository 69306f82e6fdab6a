package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Reacting log of a click on a mall (site) entry of the site lists.
 */
object SiteClickLogger {

    /**
     * Sends the click with the list's log data; the entry's title goes along as the area's added
     * value, and a null or empty title sends none.
     */
    fun sendReactingSiteClick(logData: ReactingLogData?, siteTitle: String?) {
        val unitTextInfos = if (siteTitle.isNullOrEmpty()) {
            emptyArray()
        } else {
            arrayOf(UnitTextInfo("tarea_addt_val", siteTitle))
        }
        sendReacting("t00001", logData, *unitTextInfos)
    }
}
