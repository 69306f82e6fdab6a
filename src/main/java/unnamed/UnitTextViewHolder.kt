/*
 * Binds a title row with two ask buttons. Each button's tag holds a URL set at bind time. A click
 * opens a layer web view only when the user is logged in, after sending a reacting event labeled
 * with that button's text value.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * 상품 문의 타이틀 영역
 * 로그인 상태에서 문의 버튼을 누르면 버튼 태그의 URL 로 레이어 웹뷰를 연다
 */
class UnitTextViewHolder(
    parent : ViewGroup
    , property: ViewHolderProperty): BaseViewHolder<QnaTitleBinding, QnATitleUiData, WebPageHost, ItemListener>(
        QnaTitleBinding.inflate(
            parent.getInflater(), parent, false),
            property,
){
    init {
        with(binding) {
            bcBtnAsk.setOnClickListener {
                // The tag is set in onDataChanged; a missing or non-String tag becomes null.
                val url = it.tag as? String
                openLayer(url, "상품/배송일정문의")
            }
            bcBtnEmailAsk.setOnClickListener {
                val url = it.tag as? String
                openLayer(url, "취소/교환/반품문의")
            }
        }
    }

    override fun onDataChanged(data: QnATitleUiData, position: Int) {
        with(binding) {
            tvTitle.text = data.title
            // In total mode the ask-button group and description are hidden, and the button tags
            // are not reset.
            if (data.isInTotalMode) {
                grAskButton.gone()
                tvDesc.gone()
            } else {
                grAskButton.visible()
                bcBtnAsk.tag = data.qnaUrl
                bcBtnEmailAsk.tag = data.emailQnaUrl
                tvDesc.setTextWithVisibility(data.venEarlyWorkDayTxt)
            }

        }

    }

    private fun openLayer(linkUrl: String?, unitTextValue: String) {
        // When logged out, a click does nothing: no event is sent and no layer opens.
        if (LoginHelper.isLogin()) {
            sendReacting("t00060", UnitTextInfo("tarea_addt_val", unitTextValue))
            openLayerWebView(linkUrl = linkUrl, displayMall = displayMall, actionCallback = pageHost?.getWebViewActionCallback())
        }
    }

}
