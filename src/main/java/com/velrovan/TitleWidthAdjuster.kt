/*
 * Finishes the app bar layout for one index when called with an index, a left margin and a banner
 * flag. When the flag is set and banrImgNm is non-empty, it prefetches that image first and shows
 * sdImg only if loading succeeded; otherwise sdImg is hidden. When the flag is clear, it narrows
 * the title instead. Every path ends by prefetching banner info and, inside the event's coroutine
 * scope, applying sdImg visibility and calling expand with the banner result.
 */
package com.velrovan

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velrovan.entity.GroupComCornrDataInfo
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class TitleWidthAdjuster(
    private val imageInfo: GroupComCornrDataInfo,
    private val event: AppBarViewGroupEvent,
    private val info: GroupComCornrDataInfo
) : Lambda<Unit>(3), Function3<Int, Int, Boolean, Unit> {

    override fun invoke(
        index: Int,
        leftMargin: Int,
        bannerVisibleOnRight: Boolean
    ) {

        if(bannerVisibleOnRight) {
            val bannerUrl = imageInfo.banrImgNm
            if (!bannerUrl.isNullOrEmpty()) {
                val currentContext: Context = event.context

                // The image result is kept so the nested banner callback can set sdImg visibility
                // afterwards.
                event.prefetchImage(currentContext, bannerUrl) { imageLoaded ->
                    event.prefetchBanner(info){ banner ->
                        event.scope.launch {
                            event.binding.sdImg.visibility = if (imageLoaded) View.VISIBLE else View.GONE
                            event.expand(index, hasSubIcon = banner)
                        }
                    }
                }
            } else {
                event.prefetchBanner(info) { banner ->
                    event.scope.launch {

                        event.binding.sdImg.visibility = View.GONE
                        event.expand(index, hasSubIcon = banner)
                    }
                }
            }

        }else{
            val titleParams: ViewGroup.LayoutParams = event.binding.tvTitle.layoutParams as ViewGroup.LayoutParams
            titleParams.width = if(event.binding.tvTitle.paint!=null){
                // Width is the measured text less leftMargin, e.g. 200 px text with a 40 px margin
                // gives 160.
                event.binding.tvTitle.paint.measureText(event.binding.tvTitle.text.toString()).toInt() - leftMargin
            }else {
                0
            }
             // Reassigning layoutParams makes the view apply the new width.
             event.binding.tvTitle.layoutParams = titleParams

            event.prefetchBanner(info){ banner ->
                event.scope.launch {
                    event.binding.sdImg.visibility = View.GONE
                    event.expand(index, hasSubIcon = banner)
                }
            }
        }
    }
}
