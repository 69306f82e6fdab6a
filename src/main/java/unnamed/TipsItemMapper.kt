package unnamed

import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.mapper.GlobalMapperView
import kotlin.math.roundToInt
import unnamed.TImgTagUrlTagItemUiData as ImageTagItemUiData

/**
 * 이미지 태그 아이템
 *
 * flag:isWhiteColor
 * 배경 & 폰트 및 전면 색상 처리 분기
 */
class TipsItemMapper :
    GlobalMapperView.Adapter2<
            TipsItemMapper.TipsItemHolder,
            ImageTagItemUiData>() {

    /**
     * 배경컬러
     * 흰색 또는 검정(알파: 255 * 0.95 == 242.25 -> roundToInt 242(0xF2))
     *  - setAlphaComponent(투명도)
     *  - roundToInt(#.5 이상 올림)
     */
    @ColorInt
    override fun getItemBackgroundColor(data: ImageTagItemUiData): Int =
        if (data.isWhiteColor) Color.WHITE
        else ColorUtils.setAlphaComponent(Color.BLACK, 242.25f.roundToInt())

    override fun onBindHolder(holder: TipsItemHolder, data: ImageTagItemUiData) {
        holder.setData(data)
    }

    /**
     * Passing false does not attach the view to parent, which only supplies layout params.
     */
    override fun onCreateHolder(parent: ViewGroup): TipsItemHolder {
        // 1. 바인딩(Binding)
        val binding = ImageTagItemBinding.inflate(getInflater(parent), parent, false)
        // 2. 뷰홀더(ViewHolder)
        return TipsItemHolder(vBinding = binding)
    }

    class TipsItemHolder(val vBinding: ImageTagItemBinding) : GlobalMapperView.ViewHolder(vBinding.root) {
        // 선언: item Click.
        /*
         * 아이템 클릭
         *
         * reacting(아날리틱스) > sendReacting(t00067)
         * open url > linkUrl
         */
        init {
            itemView.setOnClickListener {
                // The item is read from the tag at click time, so a click follows the last stored
                // item; a missing or other-typed tag makes the click do nothing.
                val item = itemView.tag as? ImageTagItemUiData

                item?.let {
                    // a. 아날리틱스: 등록
                    sendReacting("t00067", item.logData, arrayOf<UnitTextInfo>())

                    // b. 링크 URL: 오픈
                    UrlOpener.openUrl(item.linkUrl)
                }
            }
        }

        // 1. 데이터 세팅: set data.
        fun setData(itemData: ImageTagItemUiData) {
            // Views are rewritten only when TagChangeChecker reports a change; otherwise the text
            // and colour stay as they are.
            if (TagChangeChecker.isChanged(itemView, itemData)) {
                with(vBinding) {
                    // 1. 텍스트 및 컬러 처리
                    tvMain.text = itemData.dispTxt
                    // The text colour is the opposite of the background: black on white, white on
                    // the 0xF2-alpha black.
                    tvMain.setTextColor(if (itemData.isWhiteColor) Color.BLACK else Color.WHITE)
                }
            }
        }
    }
}
