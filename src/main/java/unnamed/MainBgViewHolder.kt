/*
 * Binds the top banner of a flight screen: a background image, an optional city-info tap area with
 * a closable pop-up image, two title lines and the search block. onDataChanged drives each bind.
 * bindMainBg starts the first title's rise, and that animation's end listener chains into
 * startAnimMainTitle2 for the second line. The two nullable AnimatorSet fields act as in-progress
 * markers: a rebind while a set is still held starts nothing new. Each set's end listener clears
 * its field, so a later bind can play the sequence again.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.view.isGone

import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.nontemplate.trip.flight.data.entity.top.MainBgImg
import unnamed.FlightTopInfoSearchUiData as FlightTopSearchUiData
import unnamed.BaseViewHolder7 as BindingDataViewHolder

class MainBgViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingDataViewHolder<CityBannerBinding, FlightTopSearchUiData>(
    CityBannerBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
    property
) {
    /**
     * Non-null from the moment the first title's set is built until that set ends. bindMainBg only
     * builds a new set while this is null.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var mainTitleAnimator: AnimatorSet? = null
    /**
     * Plays the same role for the second title: it is set in startAnimMainTitle2 and cleared by
     * SubTitleAnimatorListener when that set ends.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var subTitleAnimator : AnimatorSet? = null

    private fun bindSearch(data: FlightTopSearchUiData) {
        vBinding.vFlightSearch.bind(data, displayMall, logData) // 검색영역
    }

    private fun bindMainBg(mainBgImg: MainBgImg) {
        vBinding.apply {
            // 배경
            ImageLoader.loadImage(200, ivCity, mainBgImg.imgUrl.orEmpty(), null)

            // Without a URL no listener is attached here. The area is hidden just below instead,
            // so it cannot be tapped.
            if (!mainBgImg.cityHomeUrl.isNullOrEmpty()) {
                layoutCityInfo.setOnClickListener{ openCityHome(mainBgImg, it) }
            }

            // 이미지 플로팅
            layoutCityInfo.isGone = mainBgImg.cityHomeUrl.isNullOrEmpty() // 트래블서비스, 도시소개 있을 때만 보여짐
            ivBannerPop.isGone = mainBgImg.cityHomeUrl.isNullOrEmpty()

            // 메인문구
            tvMainTitle01.text = mainBgImg.maiTitleNm1.orEmpty()
            tvMainTitle02.text = mainBgImg.maiTitleNm2.orEmpty()

            // 애니메이션
            if(mainTitleAnimator == null) {
                // Both titles start hidden so neither shows at its resting spot before its own
                // animation begins. Each set's start listener makes its line visible.
                tvMainTitle01.visibility = View.GONE
                tvMainTitle02.visibility = View.GONE
                // The first line is pushed down to 34.toPx() and animated back to y 0 over 1750 ms
                // at constant speed.
                tvMainTitle01.y = 34.toPx()
                val animatorY = PropertyValuesHolder.ofFloat("y", 0.toPx())
                val yAnim01 = ObjectAnimator.ofPropertyValuesHolder(tvMainTitle01, animatorY).setDuration(1750)
                val animSet01 = AnimatorSet().apply {
                    interpolator = LinearInterpolator()
                }
                mainTitleAnimator = animSet01
                animSet01.play(yAnim01)
                animSet01.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(p0: Animator) {
                        tvMainTitle01.visibility = View.VISIBLE
                    }
                    // Clearing the field lets a later bind replay the sequence. Starting the
                    // second line only here makes the two rises run one after the other.
                    override fun onAnimationEnd(p0: Animator) {
                        mainTitleAnimator = null
                        startAnimMainTitle2(tvMainTitle02)
                    }
                    override fun onAnimationCancel(p0: Animator) {}
                })
                if(animSet01.isRunning) return else animSet01.start()
            }
        }
    }

    /**
     * Sends a reacting event with code t00014, carrying img.cityKrnNm as its text entry, before
     * opening the city home URL.
     */
    private fun openCityHome(img: MainBgImg, v: View) {
        val textInfo = arrayOf(UnitTextInfo("text", img.cityKrnNm))
        sendReacting("t00014", textInfo)

        UrlOpener.openUrl(img.cityHomeUrl)
    }

    private fun hideView(v: View) {
        v.isGone = true
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun startAnimMainTitle2(tvMainTitle02: TextView) {
        if (subTitleAnimator == null) {
            // The second line starts lower, at 53.toPx(), and rises to y 0. This set starts when
            // the first ends at 1750 ms, and it has a 750 ms delay and 1750 ms duration. So the
            // second line moves from about 2500 ms to 4250 ms after the first set started.
            tvMainTitle02.y = 53.toPx()
            val animatorY = PropertyValuesHolder.ofFloat("y", 0.toPx())
            val yAnim02 = ObjectAnimator.ofPropertyValuesHolder(tvMainTitle02, animatorY)
            yAnim02.startDelay = 750
            yAnim02.duration = 1750
            val animSet02 = AnimatorSet().apply {
                interpolator = LinearInterpolator()
            }
            subTitleAnimator = animSet02
            animSet02.play(yAnim02)
            // A named listener holding this holder clears subTitleAnimator on end, doing for the
            // second set what the anonymous listener does for the first.
            animSet02.addListener(SubTitleAnimatorListener(tvMainTitle02, this))
            if(animSet02.isRunning) return else animSet02.start()
        }
    }

    /**
     * Nested rather than inner, so it reaches the holder only through the reference passed in.
     */
    class SubTitleAnimatorListener(
        private val titleView: TextView,
        private val holder: MainBgViewHolder
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(p0: Animator) {
            titleView.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(p0: Animator) {
            holder.subTitleAnimator = null
        }
        override fun onAnimationCancel(p0: Animator) {}
    }

    override fun onDataChanged(data: FlightTopSearchUiData, position: Int) {
        // With no background data, the image, titles and city area keep whatever an earlier bind
        // left in them.
        data.mainBgImg?.let { bindMainBg(it) } // 배경이미지
        // The close listener is set on every bind and hides only the tapped pop-up image. A later
        // bind with a city URL shows it again.
        vBinding.ivBannerPop.setOnClickListener { hideView(it) } // 닫기
        bindSearch(data) // 검색 영역
    }

}
