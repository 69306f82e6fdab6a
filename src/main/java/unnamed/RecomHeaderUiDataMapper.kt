/*
 * Maps an associated-item title unit to header UI data. Missing text becomes an empty string,
 * colors go through toColorIntSafe with fixed default colors, and null input gives null.
 */
package unnamed

import android.graphics.Color

import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoTitleUnit

fun getRecomHeaderUiData(data: AssoTitleUnit?): RecomHeaderUiData? {
    return data?.run {
        RecomHeaderUiData(
            this.type.orEmpty(),
            StringUtils2.toColorIntSafe(this.bgCol, Color.parseColor("#FFE651")),
            this.imgUrl.orEmpty(),
            this.mainTitle.orEmpty(),
            this.subTitle.orEmpty(),
            StringUtils2.toColorIntSafe(this.txtCol, Color.parseColor("#222222")),
            StringUtils2.toColorIntSafe(this.subTxtCol, Color.parseColor("#444444")),
            this.url.orEmpty()
        )
    }
}
