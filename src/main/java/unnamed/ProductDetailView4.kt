package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.collection.ArrayMap
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction

/**
 * PD 정보를 처리하기 위한 view 인터페이스
 *
 */
interface ProductDetailView4 : ProductDetailView5<DealDetailViewType.Section> {

    /**
     * 유틸로그 생성을 위한 rB 를 생성한다.
     */
    override fun createPDLogBuilder(screen: ScreenContext, tag: String?): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        screen: ScreenContext,
        tag: String?,
        dtlInfo: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        screen: ScreenContext,
        tag: String?,
        commtype: CommType?
    ): ReactingBuilders.ReactBuilder?

    override fun createPDLogBuilder(
        screen: ScreenContext,
        tag: String?,
        commtype: CommType?,
        dtlInfo: ReactingLogData.DtlInfo
    ): ReactingBuilders.ReactBuilder?

    /**
     * 반응형 유틸로그
     */
    override fun sendTracking(params: TrackingParam)


    /**
     * 범위의 아이템만 변경한다.
     */
    override fun notifyItemRangeChanged(dataType: DealDetailViewType.Section)

    /**
     * Full refresh, unlike notifyItemRangeChanged, which covers only the items of one data type.
     */
    override fun notifyDataSetChanged()

    override fun isEmptyChild(): Boolean

    override fun onSuccess()
    /**
     * Both message and action may be null, and implementations must accept either.
     */
    override fun onError(message: String?, action: PDAction?)
    override fun showLoadingView()
    override fun hideLoadingView()

    /**
     * - 옵션바 확장 관련
     */
    val optionBarController: OptionBarController?

    /**
     * 옵션바 초기화
     *
     * @param stockAction  재고조회 api 실행 객체
     * @param stockData    구매 관련 재고 및 가격 정보
     * @param brazeProperty 브레이즈 속성
     */
    fun initOptionBar(
        stockAction: DealOptionManager?,
        stockData: DealCartParamBuilder?,
        brazeProperty: ArrayMap<String, Any>?
    )

    /**
     * 옵션바 열기
     */
    fun openOptionBar()

    /**
     * 스티키 정보 파싱 처리
     */
    fun setStickyData(
        stickyData: ProdStickyData?,
        logData: ReactingLogData?
    )

    /**
     * Message may be null; isFinish is passed through to the implementation unchanged.
     */
    override fun showAlertMessage(message: String?, isFinish: Boolean)
    override fun showConfirmDialog(
        message: String?,
        confirmEvent: DialogInterface.OnClickListener?,
        isCancel: Boolean
    )

    override fun getContext(): Context?
}
