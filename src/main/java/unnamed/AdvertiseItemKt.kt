/*
 * Builds a PV-type AdvertiseItem holding one unit info from AdvertiseManager when isAdvertise is
 * true, else returns null; the second overload also passes logData.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.AdType as AdvertiseType

fun AdvertInfo.getAdvertiseItem(): AdvertiseItem? {
    return if (isAdvertise) {
        AdvertiseItem().apply {
            type = AdvertiseType.PV
            // this@getAdvertiseItem is the AdvertInfo receiver, not the AdvertiseItem being built.
            unitinfolist.add(AdvertiseManager.getUnitInfo(this@getAdvertiseItem))
        }
    } else null
}

fun AdvertInfo.getAdvertiseItem(logData: ReactingLogData?): AdvertiseItem? {
    return if (isAdvertise) {
        AdvertiseItem().apply {
            type = AdvertiseType.PV
            unitinfolist.add(AdvertiseManager.getUnitInfo(this@getAdvertiseItem, logData))
        }
    } else null
}
