/*
 * View holder for a report button: a tap logs an event, prompts for login, and on success opens
 * the URL from the item view's tag in a layer web view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ViewHolderContract

class ReportItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderContract.ViewHolderProperty
): BaseViewHolder<ItemReportBinding, String, WebPageHost, ItemListener>(
    binding =  ItemReportBinding.inflate(getInflater(parent), parent, false),
    property = property
) {

    init {
        binding.bcReport.setOnClickListener(::onReportClick)
    }

    /**
     * 신고하기 버튼 클릭 이벤트 핸들러
     */
    private fun onReportClick(v: View) {
        // A missing or non-String tag ends the click silently.
        val reportUrl = itemView.tag as? String? ?: return
        val itemListener = itemListener ?: return
        // A listener with no state also drops the click.
        if (itemListener.state == null) {
            return
        }
        // The event is logged before the login prompt, so the click is recorded even when login
        // later fails.
        sendReacting("t00060", UnitTextInfo("tarea_addt_val", "신고하기"))
        LoginHelper.showLogin(null, null, object : LoginCallback3 {
            override fun finishLogin(loginSuccess: Boolean) {
                // Opens only after a successful login.
                if (!loginSuccess) return
                openLayerWebView(
                    reportUrl,
                    displayMall, uiHandle?.getWebViewActionCallback()
                )
            }
        })
    }

    override fun onDataChanged(data: String, position: Int) {}
}
