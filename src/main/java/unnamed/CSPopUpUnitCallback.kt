package unnamed

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem

/** Told when the user opens a bot message's dialog buttons (the counselor popup). */
interface CSPopUpUnitCallback {
    fun onCallbackPopupUnit(cSBotItem: CSBotItem?)
}
