package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.api.launch.abcmm.BigEventFloatingInfoItemDiData
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.environs.SsgApplication
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.mallmain.MallMainFragment
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceState
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment
import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment
import com.tool.appbar.view.AppBarViewGroupEvent
import com.tool.appbar.view.AppBarViewServiceEvent
import unnamed.StaticDataHolder as StaticDataManager

/**
 * 플로팅 배너 관련 (DI 배너 서비스 플로팅, DI 배너 GNB 그룹 플로팅 배너, 빅이벤트 플로팅, Ai플로팅, 톡 글쓰기 플로팅, 라이브커머스 플로팅)
 * 겹치는 케이스로 인한 노출여부 판단
 *
 *  - 액세스빌리티가 활성화되어 있으면 플로팅 배너 비노출
 *  - DI 배너(서비스 플로팅), DI 배너(GNB 그룹 플로팅 배너), 라이브커머스 플로팅이 노출되면 빅이벤트 플로팅 비노출
 *  - 빅이벤트 플로팅까지 노출되지 않을 때 Ai플로팅 노출
 */

// 액세스빌리티가 활성화되어 있다면 빅이벤트 플로팅은 비노출 처리
// 라이브커머스 플로팅이 노출 중이거나 최소화 상태라면 빅이벤트 플로팅은 비노출 처리
fun checkBigEventFloating(view: View, event: BigEventFloatingInfoItemDiData): Boolean {
    // With accessibility active, the big event floating is never shown, even before the banner
    // data is checked.
    if (AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext)) return false

    // The big event floating shows only when its own data is valid and no live commerce, group or
    // service floating would take its place. The group and service lookups also return null under
    // accessibility or after being closed, which never blocks it.
    return isBigEventFloatingValid(event) &&
            !isLiveCommerceFloatingBlocked() &&
            getGroupCornrInfo(
                view,
                MainMenuRepository.groupComCornrLiveData.value as ArrayList<GroupComCornrDataInfoDiData?>?
            ) == null &&
            getServiceFloatingInfo(
                view,
                MainMenuRepository.serviceFloatingLiveData.value as ArrayList<ServiceFloatingInfoDiData?>?
            ) == null
}

fun checkValidWriteFloating(view: View): Boolean {
    // 화면 딥링크 체크
    var curUrl: String? = null
    (FragmentUtils.findFragment(view) as? FragmentContainer)?.run {
        // A missing landingUrl becomes an empty string, so the target URL match runs on "".
        curUrl = currentFragment?.arguments?.getString("landingUrl", "") ?: ""
        MainMenuRepository.talkWriteFloatingInfo?.run {
            targetUrl?.find {
                it != null && curUrl?.contains(it) == true
            }
        }
    } ?: return false
    return true
}

/**
 * 특정 사이트에서 빅이벤트 플로팅을 유효하게 표시해야 하는지 판단합니다.
 */
@Suppress("SameParameterValue")
private fun isBigEventFloatingForCurrentMall(
    view: View,
    bigEventFloatingInfo: ArrayList<BigEventFloatingInfoItemDiData?>?
): Boolean {
    // A null or empty list yields false, so it never holds back the AI floating.
    if (bigEventFloatingInfo.isNullOrEmpty()) return false
    val bigEventFloatingItem = FragmentUtils.findFragment(view)?.run {
        bigEventFloatingInfo.find { it?.siteNo == displayMall.siteNo }
    }
    // An entry found for the current siteNo still counts only if its link, image and period pass.
    return bigEventFloatingItem?.let { isBigEventFloatingValid(it) } ?: false
}

/**
 * 빅이벤트 플로팅 데이터가 표시 가능한 유효한 상태인지 검증합니다.
 *
 * 유효성 조건:
 * - linkUrl: 클릭 시 이동할 URL (필수)
 * - banrImgNm: 빅이벤트 배너 이미지 (필수)
 * - 현재 시간이 플로팅 시작/종료 시간 사이
 */
fun isBigEventFloatingValid(bigEventFloatingInfo: BigEventFloatingInfoItemDiData) =
    !bigEventFloatingInfo.linkUrl.isNullOrEmpty() && !bigEventFloatingInfo.banrImgNm.isNullOrEmpty() && isWithinFloatingPeriod(
        bigEventFloatingInfo.floatingStrtDts,
        bigEventFloatingInfo.floatingEndDts
    )

/**
 * 현재 시간이 플로팅 시작/종료 시간 사이에 있는지 확인합니다.
 */
fun isWithinFloatingPeriod(
    floatingStrtDts: String?,
    floatingEndDts: String?
): Boolean = DateUtil.checkTimeWithCurTime(floatingStrtDts, floatingEndDts, "yyyy/MM/dd HH:mm:ss")

/**
 *  라이브커머스 플로팅이 노출 가능하거나 최소화 상태이면 true (다른 플로팅 비노출)
 */
@Suppress("SameParameterValue")
fun isLiveCommerceFloatingBlocked() = isLiveCommerceFloatingShow(MainMenuRepository.liveCommerceFloatInfo) || LiveCommerceWebViewFragment.getInstance()?.isDragViewMinimizeSize == true

/**
 * 현재 화면이 라이브커머스 플로팅 비노출 대상 화면인지 판단
 * @param fragment
 * @return boolean
 */
fun isLiveCommerceFloatingBlackList(fragment: Fragment): Boolean {
    var curFragment = fragment
    // A GnbAppBarContainerFragment is judged by its containee; with no containee, the container
    // itself is tested.
    if (curFragment is GnbAppBarContainerFragment) {
        curFragment.containeeHelper.containeeFragment?.let {
            curFragment = it
        }
    }
    return (curFragment is AnimationHost || curFragment is PlanShopDetailFragment)
}

/**
 * 방송 시간 내이고 라이브 방송 중이 아닐 때 라이브커머스 플로팅을 노출 할수 있는지 판단
 * @param liveCommerceFloatInfo
 * @return boolean
 */
fun isLiveCommerceFloatingShow(liveCommerceFloatInfo: LiveCommerceFloatInfoDiData?): Boolean =
    liveCommerceFloatInfo?.let {
        // It needs both conditions: the current time is within the broadcast window and the
        // broadcast is not on air.
        DateUtil.checkTimeWithCurTime(
            liveCommerceFloatInfo.brocStrtDts,
            liveCommerceFloatInfo.brocEndDts,
            "yyyy/MM/dd HH:mm:ss"
        ) && !LiveCommerceState.getInstance().getLiveOnAir()
    } ?: false

/**
 * 다른 플로팅(빅이벤트, 라이브커머스, 그룹플로팅, 서비스플로팅)이 노출되지 않을 때 AI 플로팅 노출 여부 판단
 * @param view : View
 * @return boolean
 */
fun isCheckTorsaLor(view: View): Boolean {
    if (AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext)) return false

    // The AI floating is the lowest priority. It shows only when no other floating applies, and
    // then only if the screen and member are eligible.
    return !isBigEventFloatingForCurrentMall(
        view,
        MainMenuRepository.bigEventFloatingLiveData.value as ArrayList<BigEventFloatingInfoItemDiData?>?
    ) &&
            !isLiveCommerceFloatingBlocked() &&
            getGroupCornrInfo(
                view,
                MainMenuRepository.groupComCornrLiveData.value as ArrayList<GroupComCornrDataInfoDiData?>?
            ) == null &&
            getServiceFloatingInfo(
                view,
                MainMenuRepository.serviceFloatingLiveData.value as ArrayList<ServiceFloatingInfoDiData?>?
            ) == null &&
            isTorsaLorEligible(view)
}

/**
 * 현재 화면과 로그인 회원이 AI 플로팅 노출 대상인지 판단
 * @param view : View
 * @return boolean
 */
fun isTorsaLorEligible(view: View): Boolean {
    var isTorsaLorView = false
    val curFragment = FragmentUtils.findFragment(view)
    if (curFragment is MallMainFragment) {
        //  노출 지정한 몰에서만 동작
        if (curFragment.displayMall.siteNo != "6005") return false

        curFragment.let { mallMainFragment ->
            // 노출 대상은 앱 로그인 회원 중 아래 대상자
            //   (1, 전체) 로그인 회원 전체
            //   (2, B2E) 임직원 멤버십 회원
            //   (3, MemberShip) (2005/2006/2007) 멤버십 회원
            if (StaticDataManager.staticData?.torsaLor?.isAll == true) {
                // The flags are checked in order isAll, isB2E, isMemberShip, and the first true
                // flag decides. Every branch requires login.
                isTorsaLorView = AppLoginFacade.isLogin()
            } else if (StaticDataManager.staticData?.torsaLor?.isB2E == true) {
                isTorsaLorView = AppLoginFacade.isLogin() && isEmployeeMember()
            } else if (StaticDataManager.staticData?.torsaLor?.isMemberShip == true) {
                isTorsaLorView = AppLoginFacade.isLogin() && (MainMenuRepository.userInfo?.mbrspMbrDivCd == "2005" ||
                        MainMenuRepository.userInfo?.mbrspMbrDivCd == "2006" || MainMenuRepository.userInfo?.mbrspMbrDivCd == "2007")
            } else {
                // 노출 대상 설정이 없으면 비노출
                isTorsaLorView = false
            }
        }
    } else {
        isTorsaLorView = false
    }
    return isTorsaLorView
}

/**
 * 현재 화면(templateWebUrl)에 해당하는 DI 배너 서비스 플로팅 정보
 * @param view : View
 * @return 노출할 서비스 플로팅 정보, 없으면 null
 */
fun getServiceFloatingInfo(view: View, serviceFloatingInfos: ArrayList<ServiceFloatingInfoDiData?>?): ServiceFloatingInfoDiData? {
    if (AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext)) return null
    if (AppBarViewServiceEvent.isClosed) return null

    var result: ServiceFloatingInfoDiData? = null
    val curFragment = FragmentUtils.findFragment(view)
    if (curFragment == null) return result

    // 몰 메인이 아닌 컨테이너 화면에서 templateWebUrl에 대상 URL이 포함되고 노출기간 내인 정보만 노출
    if (curFragment !is MallMainFragment && curFragment is FragmentContainer) {
        // Service floating is matched by templateWebUrl, not landingUrl. A missing value becomes
        // an empty string.
        val curUrl = curFragment.currentFragment?.arguments?.getString("templateWebUrl", "") ?: ""
        serviceFloatingInfos?.run {
            // Only the first entry that matches the URL, has both titles and is within its period
            // is returned.
            firstOrNull {
                it?.targetUrl?.let { targetUrl -> curUrl.contains(targetUrl) } == true &&
                        !it?.mainTitle.isNullOrEmpty() &&
                        !it?.subTitle.isNullOrEmpty() &&
                        isWithinFloatingPeriod(it?.floatingStrtDts, it?.floatingEndDts)
            }?.run {
                result = this
            }
        }
    }

    return result
}

/**
 * 현재 몰에 해당하는 DI 배너 그룹(GNB) 플로팅 배너 정보
 * @param view : View
 * @return 노출할 그룹 플로팅 배너 정보, 없으면 null
 */
fun getGroupCornrInfo(view: View, groupCornrDataInfos: ArrayList<GroupComCornrDataInfoDiData?>?): GroupComCornrDataInfoDiData? {
    if (AccessibilityUtils.checkAccessibilityPermissions(SsgApplication.sActivityContext)) return null
    if (AppBarViewGroupEvent.isClosed) return null

    var result: GroupComCornrDataInfoDiData? = null
    val curFragment = FragmentUtils.findFragment(view)
    if (curFragment == null) return result

    // 사이트 6001 정보는 이마트몰에서, 그 외는 같은 사이트에서 노출
    groupCornrDataInfos?.run {
        firstOrNull {
            // Entries for site 6001 are matched by the current mall being an emart mall, not by an
            // equal siteNo.
            if (it?.siteNo == "6001") {
                (curFragment.displayMall.isEmartMall())
            } else {
                it?.siteNo == curFragment.displayMall.siteNo
            }
        }?.run {
            result = this
        }
    }
    // Only the first site match is validated. If it fails the screen or period checks, null is
    // returned even when a later entry would pass.
    result = getGroupCornrInfo(view, result)
    return result
}

/**
 * DI 배너 그룹(GNB) 플로팅 배너 정보가 현재 화면에 노출 가능한지 판단
 *  - 몰 메인 화면(6005 또는 이마트몰)에서만 노출
 *  - 메인/서브 타이틀이 있고 노출기간 범위 내에서 노출
 * @param view : View
 * @return 노출할 그룹 플로팅 배너 정보, 없으면 null
 */
fun getGroupCornrInfo(view: View, groupCornrDataInfo: GroupComCornrDataInfoDiData?): GroupComCornrDataInfoDiData? {
    val curFragment = FragmentUtils.findFragment(view)
    var result: GroupComCornrDataInfoDiData? = null
    var mallMainFragment: MallMainFragment? = null
    if (curFragment is MallMainFragment) {
        //  노출 지정한 몰에서만 동작
        if (curFragment.displayMall.siteNo == "6005" || curFragment.displayMall.isEmartMall()) {
            mallMainFragment = curFragment
        }
    }

    // Without a mall main fragment for 6005 or an emart mall, the result stays null.
    mallMainFragment?.let {
        groupCornrDataInfo?.let { groupDataInfo ->
            if (groupDataInfo.mainTitle.isNullOrEmpty()) return result
            if (groupDataInfo.subTitle.isNullOrEmpty()) return result
            // 노출기간을 체크하여 범위 내에서 노출
            if (!isWithinFloatingPeriod(
                    groupDataInfo.floatingStrtDts,
                    groupDataInfo.floatingEndDts
                )
            )
                return result
        }
        // This is reached only after the title and period checks pass, or when the input is null,
        // which keeps the result null.
        result = groupCornrDataInfo
    }

    return result
}
