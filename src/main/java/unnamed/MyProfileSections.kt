/*
 * Builds the list rows for a profile screen. Each builder creates a holder through ItemViewFactory
 * from a view holder class and its UI data, and attaches a reacting log from the provider. It then
 * either returns the holder or wraps it as a section tagged with a SectionType ordinal.
 * procMyProfileInit first posts the home URL as a success state, then returns the profile section
 * followed by the category section.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileDiData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

import java.util.ArrayList

private fun talkCategorySection(profileInfoData: MyProfileInfoDiData, logMgr: ReactingLogProvider): SectionData {
    val holderInfo = ItemViewFactory.create(CategoryTabViewHolder3::class.java, getTalkCategoryUiData(profileInfoData))
    // If the builder is null, `?.get()` yields null and the non-safe `let` still runs, so the
    // section is built with a null log.
    logMgr.makeDefaultReactBuilder("00284_000001165")?.get().let {
        val withReacting = ItemViewFactory.setReacting(holderInfo, it)
        // This category tab is the only holder in this file marked sticky.
        withReacting.isSticky = true
        return ItemViewFactory.toSectionInfo(withReacting, SectionType.CATEGORY.ordinal)
    }
}

private fun profileInfoSection(profileData: MyProfileDiData?, logMgr: ReactingLogProvider): SectionData {
    val holderInfo = ItemViewFactory.create(UserProfileViewHolder::class.java, profileData.getProfileInfoUiData())
    logMgr.makeDefaultReactBuilder("00284_000001165")?.get().let {
        return ItemViewFactory.toSectionInfo(ItemViewFactory.setReacting(holderInfo, it),
            SectionType.PROFILE_INFO.ordinal)
    }
}

fun procMyProfileInit(data: MyProfileInfoDiData, logProvider: ReactingLogProvider, unitAction: MutableLiveData<DataState>): ArrayList<SectionData> {
    unitAction.postValue(DataState.Success(data.homeUrl))
    val secList = arrayListOf<SectionData>()
    secList.add(profileInfoSection(data.profile, logProvider))
    secList.add(talkCategorySection(data, logProvider))
    return secList
}

fun procMyTalkEmpty(url: String?, logProvider: ReactingLogProvider): HolderInfo {
    val holderInfo = ItemViewFactory.create(WriteButtonViewHolder::class.java, url)
    logProvider.makeDefaultReactBuilder("00284_000001165")?.get().let {
        return ItemViewFactory.setReacting(holderInfo, it)
    }
}

/**
 * Returns null for a null or empty list. Otherwise it returns one card holder per talk, in list
 * order, each with a log carrying the talk id and set to always send impressions.
 */
fun procTalkList(data: ArrayList<TalkDetailDiData>?, bridgeCallback: ScreenContext, logProvider: ReactingLogProvider): ArrayList<HolderInfo>? {
    data?.takeIf { it.isNotEmpty() }?.let { list ->
        val myTalkInfoList = arrayListOf<HolderInfo>()
        list.forEach { talk ->
            val talkUiData = getTTalkListItemUiData(talk, bridgeCallback)
            val holderInfo = ItemViewFactory.create(ItemCardHolder::class.java, talkUiData)
            logProvider.makeDefaultReactBuilder("00284_000001165", ReactingLogData.DtlInfo("dtalk", talkUiData.dispTalkId))?.
            setImpression(isAlwaysSend = true)?.get().let {
                myTalkInfoList.add(ItemViewFactory.setReacting(holderInfo, it))
            }
        }
        return myTalkInfoList
    }
    return null
}
