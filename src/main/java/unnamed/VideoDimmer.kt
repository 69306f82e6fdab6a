/*
 * Inserts a full-size view with a translucent black background directly above the thumbnail in the
 * child order, so it covers the thumbnail.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.video.view.AutoVideoView

/**
 * 썸네일 이미지 바로 위에 딤 처리 뷰를 추가한다.
 */
fun AutoVideoView.addDimmedView() {
    val idx = indexOfChild(getThumbnailImageView())
    // Nothing is added when the thumbnail is not a child.
    if (idx > -1) {
        addView(View(context).apply {
            setBackgroundResource(R.color.black_alpha3)
        }, idx + 1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
