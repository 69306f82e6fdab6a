/*
 * Binds one promotion item to a list row: layout, texts, button art, image and a countdown to the
 * promotion's end. The row's shape depends on the data's swipe flag, and each rebind runs setData
 * in full. The click handler and the countdown finish callback both read the bound data from
 * itemView.tag. When the countdown finishes, it changes that same object to closed and rebinds, so
 * the end date text replaces the timer.
 */
package unnamed

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.viewlib.CountDownTextView
import kotlin.math.roundToInt
import unnamed.ResourceUtil as AppResources

/**
 * 테스터 존
 */
class TesterZoneViewHolder(parent: ViewGroup, property: ViewHolderProperty) : BaseViewHolder8<TesterZoneInnerBinding, TesterZoneContentUiData>(
    TesterZoneInnerBinding.inflate(
        LayoutInflaterProvider.getInflater(parent), parent, false
    ), property) {

    init {
        // The click does nothing unless itemView.tag holds a TesterZoneContentUiData. When it
        // does, the click sends a reacting event and then opens the linked URL.
        itemView.setOnClickListener {
            if (itemView.tag is TesterZoneContentUiData) {
                val dao = itemView.tag as TesterZoneContentUiData
                if (dao.promId.isEmpty())
                    // The title text is attached to the event only when promId is empty; otherwise
                    // the event goes out with no text info.
                    sendReacting("t00001", arrayOf(UnitTextInfo("text", dao.promNm)))
                else sendReacting("t00001", arrayOf())
                UrlOpener.openUrl(dao.lnkdUrl)
            }
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        // Pause and resume are forwarded to the countdown view so its timer follows the row's
        // lifecycle.
        m().tvCountDown.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        m().tvCountDown.onResumeView()
    }

    fun setData(data: TesterZoneContentUiData) {
        // The swipe layout has no padding, a fixed width of 280 passed through toPx, and each text
        // 1 sp smaller (13/15) than the full-width layout (14/16).
        if (data.isSwipe) {
            m().clRoot.setPadding(0, 0, 0, 0)
            val layoutParams = m().clRoot.layoutParams
            layoutParams.width = DimensionUtils.toPx(280).roundToInt()
            layoutParams.height = WRAP_CONTENT
            m().clRoot.layoutParams = layoutParams
            m().tvMainTitle.setTextSize(COMPLEX_UNIT_SP, 13f)
            m().tvCountDown.setTextSize(COMPLEX_UNIT_SP, 15f)
            m().tvPromotionEndDate.setTextSize(COMPLEX_UNIT_SP, 15f)

        } else {
            // The edge dimension is read raw and converted to px, then used as left and right
            // padding; top and bottom use 10 and 20 passed through toPx.
            val edge: Int = DensityUtils.toPx(FontUtils.getRawDimension(itemView.context.resources, R.dimen.edge))
                .roundToInt()
            m().clRoot.setPadding(
                edge,
                DimensionUtils.toPx(10).roundToInt(),
                edge,
                DimensionUtils.toPx(20).roundToInt()
            )

            val layoutParams = m().clRoot.layoutParams
            layoutParams.width = MATCH_PARENT
            layoutParams.height = WRAP_CONTENT
            m().clRoot.layoutParams = layoutParams

            m().tvMainTitle.setTextSize(COMPLEX_UNIT_SP, 14f)
            m().tvCountDown.setTextSize(COMPLEX_UNIT_SP, 16f)
            m().tvPromotionEndDate.setTextSize(COMPLEX_UNIT_SP, 16f)
        }
        m().tvMainTitle.text = data.promNm
        m().tvBtnNm.text = data.btnNm
        // The button text falls back to white when the data gives no color.
        m().tvBtnNm.setTextColor(data.btnTextColor ?: AppResources.getColor(R.color.white))

        val btnBackDrawable = data.btnBackDrawable
        // A local drawable resource takes priority: it shows ivBackground and hides the remote
        // button image, otherwise the remote image is shown.
        if (btnBackDrawable != null) {
            m().ivBackground.visibility = View.VISIBLE
            m().sdvBtnImage.visibility = View.GONE
            m().ivBackground.setImageDrawable(ContextCompat.getDrawable(m().ivBackground.context, btnBackDrawable))

        } else {
            m().ivBackground.visibility = View.GONE
            m().sdvBtnImage.visibility = View.VISIBLE
        }

        AccessibilityUtils.setContentDescription(m().rlTesterBtn, data.btnNm)
        AccessibilityUtils.setContentDescription(m().sdvImage, data.imgRplcTextNm)

        // A blank image URL clears the image, so a reused row cannot keep the previous item's
        // picture.
        if (!StringUtils.isBlank(data.imgFileNm.imageUrl))
            ImageLoader.setStoreImageData(m().sdvImage, data.imgFileNm, 200)
        else
            m().sdvImage.setImageDrawable(null)

        // The button background image is loaded in both branches, even when sdvBtnImage is hidden.
        ImageLoader.setStoreImageData(m().sdvBtnImage, data.btnBgImg, 200, true)

        m().tvCountDown.setDatePattern("D-%d", true)
        m().tvCountDown.setTimePattern("%02d:%02d:%02d")
        bindCountDown(data, countDownListener)

    }

    // 카운트다운이 끝나면 종료 상태로 바꾸고 다시 그린다
    private val countDownListener: CountDownTextView.CountDownListener = object : CountDownTextView.CountDownListener {
        // The tagged data object is mutated in place, so isOpen = false makes the rebind below
        // take the closed branch and show the end date text.
        override fun onCountDownFinish(tag: Any, endTimeMillis: Long) {
            if (itemView.tag is TesterZoneContentUiData) {
                (itemView.tag as TesterZoneContentUiData).run {
                    isOpen = false
                    endMillis = endTimeMillis
                }
                bindCountDown(itemView.tag as TesterZoneContentUiData, this)
            }

        }

    }

    /**
     * Each call ends in one of three states: no end date hides both views and stops the timer,
     * open runs the timer, and closed stops it and shows the formatted end date.
     */
    fun bindCountDown(data: TesterZoneContentUiData, countDownListener: CountDownTextView.CountDownListener) {
        if (data.endDate != null) {
            if (data.isOpen) {
                m().tvCountDown.startTimer(data.endMillis, countDownListener, this)
                m().tvCountDown.visibility = View.VISIBLE
                m().tvPromotionEndDate.visibility = View.GONE
            } else {
                m().tvCountDown.stopTimer()
                m().tvCountDown.visibility = View.GONE
                m().tvPromotionEndDate.visibility = View.VISIBLE
                m().tvPromotionEndDate.text = String.format(
                    itemView.context.getString(R.string.template_tester_end), data.endDate)
            }
        } else {
            m().tvCountDown.stopTimer()
            m().tvCountDown.visibility = View.GONE
            m().tvPromotionEndDate.visibility = View.GONE
        }
    }
    override fun onDataChanged(data: TesterZoneContentUiData, position: Int) {
        setData(data)
    }
}
