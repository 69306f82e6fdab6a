/*
 * Extension functions on LogSender that send ad click or ad impression logs for an advertise item
 * found on a UI item, list item or holder. Impressions are stamped with the mall's site number,
 * the current time in milliseconds as a string, and the log data's area code.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.tool.compose.core.UiItem

fun LogSender.sendAdPayClick(uiItem: UiItem<*>?, position: ClickType, displayMall: DisplayMall, logData : ReactingLogData?) {
	uiItem?.advertiseItem?.let { adPayDto ->
		sendLog(AdvertiseClick(adPayDto, position, displayMall.siteNo, logData))
	}
}

fun LogSender.sendAdPayPV(uiItem: UiItem<*>?, displayMall: DisplayMall) {
	uiItem?.advertiseItem?.let { adPayDto ->
		if (adPayDto.adPaySendPV.value != true) {
			adPayDto.siteno = displayMall.siteNo
			adPayDto.ts = "${System.currentTimeMillis()}"
			adPayDto.areaid = uiItem.logData?.tarea_cd
			sendLog(AdvertiseLogData(adPayDto))
		}
	}
}

fun LogSender.sendLogForAd(baseItem: ListItemData?, displayMall: DisplayMall) {
	baseItem?.advertise?.let {
		it.siteno = displayMall.siteNo
		// The field is cleared before sending, so an item logs once and a later call finds null
		// and does nothing.
		baseItem.advertise = null
		it.ts = System.currentTimeMillis().toString()
		it.areaid = baseItem.logData?.tarea_cd
		sendLog(AdvertiseLogData(it))
	}
}

fun LogSender.sendLogForAd(holderInfo: HolderInfo?, displayMall: DisplayMall) {
	holderInfo?.advertiseItem?.let {
		it.siteno = displayMall.siteNo
		holderInfo.advertiseItem = null
		it.ts = System.currentTimeMillis().toString()
		it.areaid = holderInfo.logData?.tarea_cd
		sendLog(AdvertiseLogData(it))
	}
}
