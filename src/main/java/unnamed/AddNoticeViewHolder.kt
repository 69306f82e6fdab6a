/*
 * Binds a notice row by setting the title and description, and shows the icon only when the notice
 * has a non-empty URL. In that case the notice object is stored in the icon's tag, so that a click
 * can log an event and open the URL in a web layer.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.AddNoticeInfo

class AddNoticeViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty):
    BaseViewHolder<AddNoticeBinding, AddNoticeUiData, WebPageHost, ItemListener>(
    AddNoticeBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        binding.run {

            ivIcon.setOnClickListener {v ->
                v.sendClickEvent()
            }
        }
    }

    override fun onDataChanged(data: AddNoticeUiData, position: Int) {
        binding.run {
            val addNoticeInfo = data.addNoticeInfo
            tvTitle.text = addNoticeInfo?.title.orEmpty()
            if (addNoticeInfo?.url.isNullOrEmpty()) {
                ivIcon.isVisible = false
            } else {
                ivIcon.isVisible = true
                ivIcon.tag = addNoticeInfo // 아이콘 클릭시 url 사용위해 태그에 넣음
            }
            tvDesc.text = data.desc
        }
    }

    /**
     * Reads the notice back from the view's tag, so a tag that is not an AddNoticeInfo makes the
     * click do nothing.
     */
    private fun View.sendClickEvent() {
        (tag as? AddNoticeInfo)?.let {
            sendReacting("t00020", UnitTextInfo("text", it.title))
            ProductWebLayerHelper.addFragment(it.url, displayMall)
        }
    }
}
