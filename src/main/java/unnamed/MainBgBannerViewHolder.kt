/*
 * Binds a city banner row: a background image, an optional tappable city-info area, two title
 * lines and a flight search view. setData is the entry point, and it rebinds only when
 * TagChangeChecker reports that the data changed for itemView. The first title slides in under
 * mainTitleAnimator. When that animation ends it calls startAnimMainTitle2, which slides the
 * second title in under subTitleAnimator, so the two run one after the other. The two nullable
 * animator fields live across binds and keep a rebind from starting a second run while one is in
 * flight.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.MainBgImg

class MainBgBannerViewHolder(val binding: CityBannerBinding, val displayMall: DisplayMall) :
    BaseViewHolder5(binding.root) {

    override fun tryChangeRecyclable() = TODO()

    fun bindMainBg(mainBgImg: MainBgImg) {
        // 메인 배경 이미지
        FrescoImageLoader.loadImage(200, binding.ivCity, mainBgImg.imgUrl ?: "", null)

        // 도시 홈 링크 (선택)
        if (!mainBgImg.cityHomeUrl.isNullOrEmpty()) {
            // Set only when cityHomeUrl is non-empty. It sends a reacting event with cityKrnNm as
            // its text before opening the URL.
            binding.layoutCityInfo.setOnClickListener {
                sendReacting(
                    "t00014", UnitTextInfo(
                        "text",
                        mainBgImg.cityKrnNm
                    )
                )
                UrlOpener.openUrl(mainBgImg.cityHomeUrl)
            }
        }
        // The city info area and the popup icon share the same visibility condition.
        binding.layoutCityInfo.visibility = if (!mainBgImg.cityHomeUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.ivBannerPop.visibility = if (!mainBgImg.cityHomeUrl.isNullOrEmpty())View.VISIBLE else View.GONE

        // 메인 타이틀 텍스트
        binding.tvMainTitle01.text = mainBgImg.maiTitleNm1 ?: ""
        binding.tvMainTitle02.text = mainBgImg.maiTitleNm2 ?: ""

        // 애니메이션 시작
        if (mainTitleAnimator == null) {
            // Both titles start hidden, and each becomes visible only when its own animator
            // starts, so the second stays hidden until the first has finished.
            binding.tvMainTitle01.visibility = View.GONE
            binding.tvMainTitle02.visibility = View.GONE

            // y is the view's position inside its parent: the first title moves from 34dp down to
            // 0dp linearly over 1750 ms.
            binding.tvMainTitle01.y = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 34)
            val pvhY = PropertyValuesHolder.ofFloat(
                "y",
                DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 0)
            )
            val yAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.tvMainTitle01, pvhY).apply {
                duration = 1750
            }

            mainTitleAnimator = AnimatorSet().apply {
                interpolator = LinearInterpolator()
            }
            mainTitleAnimator?.play(yAnimator)
            mainTitleAnimator?.addListener(

                object : AnimatorListenerAdapter() {
                    // The field is cleared before chaining, so a later bind with new data can
                    // replay the whole sequence.
                    override fun onAnimationEnd(animation: Animator) {
                        mainTitleAnimator = null
                        startAnimMainTitle2(binding.tvMainTitle02)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        binding.tvMainTitle01.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                }
            )
            if (mainTitleAnimator?.isRunning == true) {
                return
            }
            mainTitleAnimator?.start()
        }
    }

    fun startAnimMainTitle2(tv: TextView) {
        // Skips when a second-title animation is already in flight.
        if (subTitleAnimator == null) {
            // The second title starts at 53dp, waits 750 ms, then moves to 0dp over 1750 ms. It
            // appears 750 ms after the first title's run ends and finishes 2500 ms after that.
            tv.y = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 53)
            val yAnimator = ObjectAnimator.ofPropertyValuesHolder(
                tv,
                PropertyValuesHolder.ofFloat(
                    "y",
                    DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 0)
                )
            ).apply {
                startDelay = 750
                duration = 1750
            }

            subTitleAnimator = AnimatorSet().apply {
                interpolator = LinearInterpolator()
            }
            subTitleAnimator?.play(yAnimator)
            subTitleAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cleared so that a later call can build and start a fresh animation.
                    subTitleAnimator = null
                }

                override fun onAnimationStart(animation: Animator) {
                    tv.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
            if (subTitleAnimator?.isRunning == true) {
                return
            }
            subTitleAnimator?.start()
        }
    }


    /**
     * Non-null only from creation until onAnimationEnd, and used as the in-flight flag by
     * bindMainBg.
     */
    private var mainTitleAnimator: AnimatorSet? = null
    private var subTitleAnimator: AnimatorSet? = null
    fun bindFlightSearch(data: FlightTopInfoSearchUiData) {
        binding.vFlightSearch.bind(data = data, displayMall, logData)
    }


    /**
     * Nothing is rebound when the data is unchanged, so rebinding the same item neither replays
     * the animation nor resets listeners.
     */
    fun setData(data: FlightTopInfoSearchUiData) {
        if (TagChangeChecker.isChanged(itemView, data)) {
            data.mainBgImg?.let {
                bindMainBg(mainBgImg = it)
            }
            // A tap only hides the popup icon; bindMainBg shows it again on a later changed-data
            // bind whose cityHomeUrl is non-empty.
            binding.ivBannerPop.setOnClickListener {
                it.visibility = View.GONE
            }
            bindFlightSearch(data = data)
        }
    }
}
