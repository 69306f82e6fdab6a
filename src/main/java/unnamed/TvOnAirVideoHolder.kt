/*
 * Binds a broadcast video item that plays at a 16:9 ratio and counts down to the broadcast end
 * time. Each bind parses the end date and starts the countdown, and shows a default time text when
 * parsing fails or gives nothing. When the countdown finishes, the item data kept in the view tag
 * goes to the template event handler. Pause and resume reach the countdown view after the base
 * class handles them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.viewlib.CountDownTextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.BaseViewHolder7 as BaseViewHolder

/**
 * TV ON AIR(방송광고)
 */
class TvOnAirVideoHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<TvOnAirBinding, TTvOnAirVideoUiData>(
        TvOnAirBinding.inflate(getInflater(parent), parent, false), property
    ), CountDownTextView.CountDownListener {

    init {
        // 타이머 설정
        binding.vCountDownView.setTimePattern("%02d:%02d:%02d")
        // 비디오 설정
        binding.avvVideo.apply {
            // 비디오 리스너
            setVideoListener(property.videoListener)
            // 비율 설정 (< 1.77777778f -> 비디오 높이가 비율에 의해서 결정 된다.. >)
            setAspectRatio(1.7777778f) // 16.0 :9.0 // 가로와 세로 // 가로 * 9.0f / 16.0f
        }
    }

    override fun getVideoView(): View {
        return binding.avvVideo
    }

    /**
     * The data comes from itemView.tag, not from the callback's tag argument, and the handler is
     * called only when that tag is a TTvOnAirVideoUiData.
     */
    override fun onCountDownFinish(tag: Any?, endTimeMillis: Long) {
        // 데이터 가져와서 핸들러에 넘긴다.
        itemView.tag?.let {
            // 데이터 확인
            it.takeIf { tag -> tag is TTvOnAirVideoUiData }?.let { data ->
                // 템플릿 핸들러 가져오기
                templateEventHandler?.onTvOnAirFinished(
                    data as TTvOnAirVideoUiData, requireIndexInfo()
                )
            }
        }
    }

    override fun onPauseView() {
        super.onPauseView()
        binding.vCountDownView.onPauseView()
    }

    override fun onResumeView() {
        super.onResumeView()
        binding.vCountDownView.onResumeView()
    }

    // yyyyMMddHHmmss
    @Throws(ParseException::class)
    fun parseEndDate(strDate: String): Long {
        // A null parse result becomes -1, which startCountDown treats as no valid end time.
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(strDate)?.time ?: -1L
    }

    fun startCountDown(endDate: String) {
        try {
            // Both a -1 result and a ParseException lead to the same default text, so the
            // countdown never starts without a parsed end time.
            parseEndDate(endDate).takeIf { it != -1L }?.let {
                // 타이머 시작
                binding.vCountDownView.startTimer(it, this) // 카운트다운 설정
            } ?: run {
                // 기본값으로 대체
                binding.vCountDownView.setText(R.string.template_unit_tv_on_air_video_default_time)
            }
        } catch (e: ParseException) {
            // 기본값으로 대체
            binding.vCountDownView.setText(R.string.template_unit_tv_on_air_video_default_time)
        }
    }

    override fun onDataChanged(data: TTvOnAirVideoUiData, position: Int) {
        // 카운트 다운 시작
        startCountDown(endDate = data.brocEndDts)
        // 비디오 데이터
        binding.avvVideo.setData(data.videoData, logData)
    }

    /**
     * Only data flagged as updated is rebound. The flag is cleared first, so another duplicate
     * bind does not restart the countdown or reset the video.
     */
    override fun onDataDuplicated(data: TTvOnAirVideoUiData, position: Int) {
        data.takeIf { it.isUpdated }?.let {
            it.isUpdated = false
            onDataChanged(data, position)
        }
    }
}
