/*
 * Binds like and ranking views and hides each one whose data is missing. The like button shows
 * only for a non-blank like id, and the ranking view only for a non-null item.
 */
package unnamed

import android.view.View
import com.api.like.data.LikeInfo
import com.minolio.feature.product.unit.view.like.LikeButton
import com.minolio.feature.product.unit.view.ranking.RankingView

fun setDeptStoreLikeInfo(btnLike: LikeButton, likeInfo: LikeInfo?) {
    // Shifts the button right by its own left padding, then binds it like any store button.
    btnLike.translationX = btnLike.paddingLeft.toFloat()
    setStoreLikeInfo(btnLike, likeInfo)
}

fun setStoreLikeInfo(btnLike: LikeButton, likeInfo: LikeInfo?) {
    val isLikeAvailable: Boolean = (likeInfo?.likeId?.isNotBlank() == true)

    if (isLikeAvailable && likeInfo != null) {
        btnLike.visibility = View.VISIBLE
        LikeHelper.updateLikeStatus(likeInfo, btnLike)
    } else {
        btnLike.visibility = View.GONE
    }
}

fun setStoreRankInfo(rankingView: RankingView, item: RankingDao?) {
    if (item == null) {
        rankingView.visibility = View.GONE
    } else {
        // The data is set before the view is made visible.
        rankingView.setData(item)
        rankingView.visibility = View.VISIBLE
    }
}
