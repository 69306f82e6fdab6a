package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.launch.option.data.GroceryFoodNonOperatingPopupInfoDiData
import com.environs.SsgApplication
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.main.MainActivity
import unnamed.MainMenuRepository as GetFrontCommonDataWorker

/**
 * 이마트몰 공통 사이트 유효성 검증 Helper
 *
 * - 장보기(grocery) 사이트(siteNo == "7025")의 유효/무효 상태를 판단하고
 *   GnbType 변경, DisplayMall 교체, 안내 다이얼로그 표시 등 공통 로직을 제공합니다.
 */
object GrocerySiteValidator {

    // 장보기 안내 다이얼로그에 표시할 정보
    var invalidSiteData: GroceryFoodNonOperatingPopupInfoDiData? = null

    // invalid 상태 다이얼로그 참조
    private var invalidDialog: Dialog? = null

    /**
     * 해당 BaseFragment 의 DisplayMall 이 장보기(grocery) 사이트가 아니면 true 반환
     */
    private fun isNotGrocerySite(baseFragment: BaseFragment): Boolean =
        baseFragment.displayMall.siteNo != "7025"

    /**
     * 스택에서 장보기가 아닌 최상위 프래그먼트의 siteNo 로 DisplayMall 을 만든다. (없으면 패키지 몰의 siteNo)
     */
    private fun displayMallOfDefaultHome(): DisplayMall {
        // Looks for the top-most stacked fragment that is not on site 7025, so the default home
        // never resolves back to grocery.
        val topFragment = FragmentStackManager2.getTopFragmentInStack(SsgApplication.sActivityContext) { isNotGrocerySite(it) }
        // Uses the package mall's siteNo when no such fragment exists in the stack.
        val siteNo = topFragment?.displayMall?.siteNo ?: MallManager.getPackageMall().siteNo
        return DisplayMall(siteNo)
    }

    /**
     * 장보기(grocery) 사이트이면서 유효하지 않은 상태인지 여부
     */
    private fun isInvalidGroceryMall(displayMall: DisplayMall): Boolean =
        displayMall.siteNo == "7025" && !GetFrontCommonDataWorker.isGrocerySiteValid

    /**
     * displayMall 의 유효성에 따라 gnbType 을 반영하고 GnbType 변경 시 콜백을 호출합니다.
     *
     * [baseFragment] GnbType 을 관리하는 BaseFragment
     * [onChangedDisplayMall] 안내 상태의 웹뷰에서 displayMall 이 기본값으로 바뀔 때 호출
     * [onChangedGnbType] GnbType 이 변경될 때 호출 (oldGnbType, newGnbType)
     */
    private fun applyGnbTypeChange(
        baseFragment: BaseFragment,
        onChangedDisplayMall: (mall: DisplayMall) -> Unit,
        onChangedGnbType: (oldGnbType: GnbType, newGnbType: GnbType) -> Unit,
    ) {
        val prevGnbType = baseFragment.displayMall.gnbType
        // Read before the display mall can be replaced, so both the web view or dialog choice and
        // the system bar update use the position at entry.
        val fromTop = baseFragment.isTopFragment(baseFragment)

        // GnbType 결정
        val newGnbType: GnbType = if (isInvalidGroceryMall(baseFragment.displayMall)) {
            // 장보기(grocery) 사이트지만 유효하지 않을 경우
            if (fromTop) {
                val currentFragment = baseFragment.findTopMostFragment()
                when {
                    // The web view leaves grocery for the default home mall. Arguments get the
                    // same mall as the field so they do not still hold 7025.
                    currentFragment != null && currentFragment.isWebViewFragment() -> {
                        // 안내 상태 + 현재 웹뷰 → 기본 홈 displayMall 로 변경 및 콜백 호출
                        displayMallOfDefaultHome().also { mall ->
                            baseFragment.arguments?.run { putDisplayMall(displayMall = mall) }
                            baseFragment.displayMall = mall
                            onChangedDisplayMall(mall)
                        }
                    }

                    // Only a root fragment (no parent) shows the dialog. Child fragments keep the
                    // invalid mall and show nothing.
                    baseFragment.parentFragment == null -> {
                        // 안내 상태 + 최상위 프래그먼트 → 안내 다이얼로그 표시
                        showInvalidSiteDialog()
                    }
                }
            }
            // Read after a possible replacement, so this is the new mall's gnbType. It is still
            // compared against prevGnbType taken from the old mall.
            baseFragment.displayMall.gnbType
        } else {
            createGnbType(baseFragment.displayMall)
        }

        // 최상위 프래그먼트의 시스템 바 테마 변경
        if (baseFragment.parentFragment == null && fromTop) {
            // Runs on every validity change for a root top fragment, even when gnbType stays the
            // same.
            baseFragment.onChangeSystemBarTheme()
        }

        // GnbType 변경 시 프래그먼트에 반영 및 콜백 호출
        if (prevGnbType != newGnbType) {
            baseFragment.displayMall.gnbType = newGnbType
            onChangedGnbType(prevGnbType, newGnbType)
        }
    }

    /**
     * 장보기 사이트 유효성이 바뀌었을 때 최상위 DisplayMall 을 갱신한다.
     * 무효 상태이면 기본 홈 displayMall 로 교체하고, 그 외에는 gnbType 을 다시 계산한다.
     */
    private fun syncTopDisplayMall() {
        val topDisplayMall = MallManager.getTopDisplayMall()
        // Top malls other than emart mall or grocery are left untouched.
        if (topDisplayMall.isEmartMallOrGrocery()) {
            when {
                isInvalidGroceryMall(topDisplayMall) -> {
                    // An invalid grocery top mall is swapped whole for the default home mall
                    // instead of only getting a new gnbType.
                    MallManager.topDisplayMall = displayMallOfDefaultHome()
                }

                else -> {
                    // gnbType 은 Normal, Tab 일 경우에만 다시 계산하고 그 외에는 재정의하지 않음
                    val prevGnbType: GnbType = topDisplayMall.gnbType
                    if (prevGnbType is GnbType.Normal || prevGnbType is GnbType.Tab) {
                        val gnbType = createGnbType(topDisplayMall)
                        if (prevGnbType != gnbType) {
                            topDisplayMall.gnbType = gnbType
                        }
                    }
                }
            }
        }
    }

    /**
     * 장보기 사이트 유효성 LiveData 를 관찰하여 최상위 DisplayMall 을 갱신한다.
     */
    @JvmStatic
    fun registerSiteValidObserver(activity: MainActivity) {
        GetFrontCommonDataWorker
            .isGrocerySiteValidLiveData
            .observeWithoutInitialCallback(activity) {
                // The emitted value is ignored; validity is re-read inside the sync.
                syncTopDisplayMall()
            }
    }

    /**
     * 이마트몰의 장보기(grocery)사이트가 안내 상태인 상황에서 최상단의 프래그먼트일 때,
     * 사이트 안내 다이얼로그를 표기해주는 함수
     */
    private fun showInvalidSiteDialog() {
        val nnActivity = SsgApplication.sActivityContext ?: return
        // A dialog that is already showing blocks a second one. A stale, non-showing reference
        // does not block.
        invalidDialog?.let {
            if (it.isShowing) return
        }
        // Any text may be null when invalidSiteData was never set.
        invalidDialog = DialogBuilder()
            .setTitle(invalidSiteData?.maiTitleNm1)
            .setSubTitle(invalidSiteData?.maiTitleNm2)
            .setOnDismissListener { onInvalidDialogDismissed(it) }
            .setNegativeButton(invalidSiteData?.subtitlNm1) { dialog, _ ->
                onInvalidDialogNegativeClicked(nnActivity, dialog)
            }
            .apply {
                // The link button is added only for a non-empty lnkdUrl other than "#".
                invalidSiteData?.lnkdUrl?.takeIf { it.isNotEmpty() && it != "#" }?.let {
                    setLinkButton(invalidSiteData?.desc) { view -> onInvalidDialogLinkClicked(nnActivity, view) }
                }
            }
            .show()
    }

    private fun openInvalidSiteSubtitleUrl() {
        UrlOpener.openUrl(invalidSiteData?.subtitlNm2)
    }
    private fun openInvalidSiteLink() {
        UrlOpener.openUrl(invalidSiteData?.lnkdUrl)
    }
    private fun onInvalidDialogDismissed(dialog: DialogInterface?) {
        // Clears the reference only when it is the dismissed dialog, so a late dismissal of an
        // older dialog cannot drop a newer one.
        if (invalidDialog == dialog) invalidDialog = null
    }

    private fun onInvalidDialogNegativeClicked(nnActivity: FragmentActivity, dialog: DialogInterface) {
        val logData = ReactingBuilders
            .createBuilder("GroceryInvalidDialogFragment", MallManager.getTopDisplayMall(), "00287_000000210")
            .setDtlInfo(
                ReactingLogData.DtlInfo("text").apply {
                    setUnitText(UnitTextInfo("tarea_addt_val", "이몰홈_바로가기"))
                }
            )
            .get()
        sendReacting("t00060", logData)

        // 스택에서 장보기(7025) 몰 제거
        FragmentStackManager2.removeMall(nnActivity, "7025")
        // Posted to the main looper so the URL opens after the 7025 removal and after this click
        // handler returns.
        Handler(Looper.getMainLooper()).post { openInvalidSiteSubtitleUrl() }
    }

    private fun onInvalidDialogLinkClicked(nnActivity: FragmentActivity, view: View) {
        val logData = ReactingBuilders
            .createBuilder("GroceryInvalidDialogFragment", MallManager.getTopDisplayMall(), "00287_000000210")
            .setDtlInfo(
                ReactingLogData.DtlInfo("text").apply {
                    setUnitText(UnitTextInfo("tarea_addt_val", "미니미식관_기획전"))
                }
            )
            .get()
        sendReacting("t00060", logData)

        // 스택에서 장보기(7025) 몰 제거
        FragmentStackManager2.removeMall(nnActivity, "7025")
        // Posted for the same reason as the negative button: it runs after the removal and the
        // click handler.
        Handler(Looper.getMainLooper()).post { openInvalidSiteLink() }
    }

    /**
     * 최상위 프래그먼트가 장보기 안내 상태이면 안내 다이얼로그를 다시 보여주는 함수
     */
    fun onResumeMust(baseFragment: BaseFragment?) {
        baseFragment ?: return
        // 최상단 프래그먼트이면서 장보기(grocery) > 안내일 때 다이얼로그 다시 보여줌
        if (baseFragment.parentFragment == null && isInvalidGroceryMall(baseFragment.displayMall,)) {
            showInvalidSiteDialog()
        }
    }

    /**
     * 이마트몰/장보기의 Normal, Tab GnbType 프래그먼트에서 장보기 사이트 유효성 LiveData 를 관찰하여
     * GnbType 변경을 반영합니다.
     */
    fun registerDisplayMallObserver(
        baseFragment: BaseFragment?,
        onChangedDisplayMall: (mall: DisplayMall) -> Unit,
        onChangedGnbType: (oldGnbType: GnbType, newGnbType: GnbType) -> Unit,
    ) {
        baseFragment ?: return

        val displayMall = baseFragment.displayMall
        // Registers only when the mall at call time is emart mall or grocery with Normal or Tab.
        // viewLifecycleOwner requires the fragment's view to exist.
        if (displayMall.isEmartMallOrGrocery() && (displayMall.gnbType is GnbType.Normal || displayMall.gnbType is GnbType.Tab)) {
            GetFrontCommonDataWorker
                .isGrocerySiteValidLiveData
                .observeWithoutInitialCallback(baseFragment.viewLifecycleOwner) {
                    applyGnbTypeChange(baseFragment, onChangedDisplayMall, onChangedGnbType)
                }
        }
    }
}
