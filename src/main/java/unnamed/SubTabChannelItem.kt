package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData

/** One channel tab of the SSG TV sub tab row, as the API gave it. */
class SubTabChannelItem(val origin: SsgTvSubTabItemDiData)
