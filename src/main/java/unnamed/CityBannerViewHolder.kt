/*
 * Shows the hotel city banner in a list. It binds a city image, the hotel search form and two
 * title lines that slide into place one after the other, and it handles a city-home link and a
 * pop-up image that can be dismissed. The init block builds one animator set that is reused, and
 * onDataChanged resets the titles' positions and replays it on every bind. The link handler reads
 * the bound item back from itemView.tag.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseViewHolder7 as BindingDataViewHolder

class CityBannerViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingDataViewHolder<CityBannerBinding, HotelTopUiData>(CityBannerBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false), property) {

    /**
     * Built once per holder and restarted on each bind rather than recreated.
     */
    private val titleAnimatorSet = AnimatorSet()

    init {
        // city_banner is also the flight top's layout: the hotel's own views start gone there, and
        // the flight's image and search form take no room here.
        listOf(binding.tvMainTitle01, binding.tvMainTitle02, binding.tvMoveCityHome, binding.sdvCity, binding.vHotelSearch).forEach { it.isVisible = true }
        binding.ivCity.isGone = true
        binding.vFlightSearch.isGone = true

        val mainTitle01Animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvMainTitle01,
            PropertyValuesHolder.ofFloat("y", 0f)
        ).apply {
            duration = 1750
            interpolator = LinearInterpolator()
        }

        val mainTitle02Animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvMainTitle02,
            PropertyValuesHolder.ofFloat("y", 0f)
        ).apply {
            duration = 1750
            startDelay = 750
            interpolator = LinearInterpolator()
        }

        // Each animator has a single target value, so each title moves from its current y to 0.
        // The second title starts 750 ms after the first one ends, so the whole run takes 1750 +
        // 750 + 1750 = 4250 ms.
        titleAnimatorSet.playSequentially(mainTitle01Animator, mainTitle02Animator)

        binding.tvMoveCityHome.setOnClickListener {
            // The click does nothing if the tag is not a HotelTopUiData.
            val unitDetail = itemView.tag as? HotelTopUiData
            unitDetail?.let { detail ->
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "도시홈"))
                UrlOpener.openUrl(detail.cityHomeLink)
            }
        }

        binding.ivBannerPop.setOnClickListener {
            it.visibility = View.GONE
        }
    }

    fun closePopup() {
        // A hide is scheduled only if the pop-up is visible when this is called, and it runs 10000
        // ms later on the main thread.
        if (binding.ivBannerPop.visibility == View.VISIBLE) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.ivBannerPop.visibility = View.GONE
            }, 10000)
        }
    }

    override fun onDataChanged(data: HotelTopUiData, position: Int) {
        with(ProductImageBinder) {
            binding.sdvCity.setStoreImageData(data.imageData, 200)
        }
        binding.vHotelSearch.setData(data, logData)

        // The titles go back to their start positions before the animation starts, so every bind
        // replays the slide from the same place.
        binding.tvMainTitle01.y = 34.toPx().toFloat()
        binding.tvMainTitle02.y = 53.toPx().toFloat()
        binding.tvMainTitle01.text = data.mainTitle1
        binding.tvMainTitle02.text = data.mainTitle2

        titleAnimatorSet.start()
    }

}
