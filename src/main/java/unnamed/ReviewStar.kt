/*
 * Sets up and fills the review star block: rating, review count and a horizontal thumbnail strip.
 * initReviewStar must run first. It installs the thumbnail adapter that setReviewStarData later
 * looks up, and it binds the two click targets to the given callbacks, which default to doing
 * nothing. setReviewStarData hides the whole block when data is null.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.StarUiData as StarReviewUiData

fun emptyReviewAction(){}
fun emptyImageReviewAction(){}

fun invokeMoveReview(action: () -> Unit,it:View){
    action.invoke()
}

fun invokeMoveImageReview(action: () -> Unit,it:View){
    action.invoke()
}

fun ReviewStarBinding.initReviewStar(property: ViewHolderProperty,
                                     moveReview: () -> Unit = { emptyReviewAction() },
                                     moveImageReview: () -> Unit = { emptyImageReviewAction() }){
    with(rvThumbnails){
       // Reverse layout is on, so the first thumbnail sits at the end of the row.
       layoutManager =  LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        DensityUtils.dpToPx(context,5).let {
            addItemDecoration(LinearSpacingItemDecoration(0, it))
        }

        val thumbnailAdapter = BaseSectionAdapter<String>(property).apply {
            setAutoOnlyOne(ThumbnailViewHolder::class.java)
        }

        adapter = thumbnailAdapter
    }

    bcReviewCount.setOnClickListener {
        invokeMoveReview(moveReview,it)
    }

    vThumbnails.setOnClickListener {
        invokeMoveImageReview(moveImageReview,it)
    }
}


fun ReviewStarBinding.setReviewStarData(data: StarReviewUiData?){
    data?.apply {
        tvReviewPoint.text = avgscr.toString()
        bcReviewCount.text = regCont
        // isShowReviewOkay decides only whether the root is enabled. The root is still made
        // visible.
        root.isEnabled = isShowReviewOkay
        // The accessibility text uses an empty string when avgscr is null.
        AccessibilityUtils.setContentDescription(tvReviewPoint, root.context.getString(StringResources.accessibility_itemdetail_star, "${avgscr ?: ""}"))

        if (!imgThumbList.isNullOrEmpty()) {
            (rvThumbnails.adapter as? BaseSectionAdapter<String>)?.setData(imgThumbList)
            grThumbnails.visibility = View.VISIBLE
        } else {
            grThumbnails.visibility = View.GONE
        }
        root.visibility = View.VISIBLE
    }?: run {
        root.visibility = View.GONE
    }
}
