/*
 * Handles the search result tutorial popup. A click calls openLnbFragment for the keywords "size"
 * and "style". Both a click and a close send two logs: one built from label strings and one from a
 * built Reacting record. The keyword is read through a Ref.ObjectRef, so each callback uses the
 * value the holder has when it fires, not the value it had when the handler was made.
 */
package com.minolio.feature.search_old.presentation.result

import com.minolio.feature.search_old.data.entity.FilterNotiInfo
import kotlin.jvm.internal.Ref
import unnamed.AreaCode
import unnamed.ReactingBuilders as ImpressionTracker
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import com.talmetec.reacting.dao.ReactingLogData as Reacting
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo as ReactingUnitBuilder
import unnamed.ReactingLogger
import unnamed.CommType as SearchEventSection
class TutorialActionHandler(private val keyword: Ref.ObjectRef<String>,
                            private val fragment: SearchResultFragment,
                            private val lnbParam: String,
                            private val filterNoti: FilterNotiInfo?) : SearchResultFragment.TutorialListener {

    override fun onTutorialClicked() {
        // Any other keyword opens nothing but is still logged below. For the two matched keywords,
        // filterNoti must be non-null or !! throws.
        if (keyword.element == "size") {
            fragment.openLnbFragment(lnbParam, 700, filterNoti!!.type)
        } else if (keyword.element == "style") {
            fragment.openLnbFragment(lnbParam, 1000, filterNoti!!.type)
        }
        ReactingLogger.sendReacting("검색결과",
                "팝업필터", String.format("%s_선택", keyword.element), keyword.element)

        // Built at call time, so query and displayMall reflect the fragment's state when the
        // log is sent.
        fun reacting(): Reacting {
            return ImpressionTracker.createBuilder(fragment, "00001_000000024", SearchEventSection.SRCHWD, fragment.query,
                    ReactingUnitBuilder("text")
                            .setUnitText(LogParam("tarea_addt_val", "신발사이즈")))
                    .setSiteNo(fragment.displayMall.siteNo)
                    .setTareaCdOld(AreaCode("검색결과", "팝업필터"))
                    .get()
        }
        // The event label is the keyword plus a fixed suffix; for example, keyword "size" gives
        // "size_선택".
        ReactingLogger.sendReacting("t00060", reacting(), String.format("%s_선택", keyword.element), keyword.element)

    }

    override fun onTutorialClosed() {
        ReactingLogger.sendReacting("검색결과",
                "팝업필터", "닫기_클릭", keyword.element)

        // Same Reacting record as in onTutorialClicked except for the unit text, so a change to
        // one usually belongs in the other too.
        fun reacting(): Reacting {
            return ImpressionTracker.createBuilder(fragment, "00001_000000024", SearchEventSection.SRCHWD, fragment.query,
                    ReactingUnitBuilder("text")
                            .setUnitText(LogParam("tarea_addt_val", "닫기")))
                    .setSiteNo(fragment.displayMall.siteNo)
                    .setTareaCdOld(AreaCode("검색결과", "팝업필터"))
                    .get()
        }
        ReactingLogger.sendReacting("t00060", reacting(), "닫기_클릭", keyword.element)

    }
}
