/*
 * Sends one title-bar reacting log event whose unit-text entries always carry unitTextValue.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * 타이틀 바의 리액팅 로그를 남긴다
 */
fun sendTitleReacting(unitTextValue: String, screenNm: String?, logData: ReactingLogData?) {
    val reactingInfoList : Array<UnitTextInfo>
    // A null or empty screenNm adds no text entry; otherwise it follows tarea_addt_val.
    if(screenNm.isNullOrEmpty())
        reactingInfoList = arrayOf(UnitTextInfo("tarea_addt_val", unitTextValue))
    else
        reactingInfoList = arrayOf(UnitTextInfo("tarea_addt_val", unitTextValue), UnitTextInfo("text", screenNm))
    sendReacting("t00060", logData, *reactingInfoList)
}
