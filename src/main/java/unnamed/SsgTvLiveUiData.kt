package unnamed

import com.minolio.base.data.entity.ssgtv.SsgTvLiveUnit

/** The SSG LIVE row of SSG TV; liveUnit is swapped for another category's when the user asks. */
class SsgTvLiveUiData(var liveUnit: SsgTvLiveUnit)
