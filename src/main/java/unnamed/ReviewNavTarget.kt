/*
 * Describes the navigation targets for the review screens as a sealed hierarchy, so a `when` over
 * a target can cover every case without an else branch. The review and Q&A targets each carry
 * their own sealed argument type.
 */
package unnamed

import androidx.annotation.IntRange
import androidx.core.util.Pair
import com.melvetix.data.DisplayMall
import unnamed.ReviewReqUiData as MediaReviewReqData

sealed class ReviewNavTarget {
  data class AllReviews(val args: ReviewArgs) : ReviewNavTarget()

  sealed class ReviewArgs {
    data class DEAL(
      val reviewFilterType: Pair<String, String>? = null,
      val initialPosition: Int = -1
    ) : ReviewArgs()

    data class PROD(
      val reviewFilterType: Pair<String, String>? = null,
      val isItemMpngReviewYn: Boolean = false
    ) : ReviewArgs()
  }

  data class AllMediaReviews(
    val displayMall: DisplayMall,
    val reqData: MediaReviewReqData,
    @IntRange(from = 0L) val initialIndex: Int = 0
  ) : ReviewNavTarget()

  data class AllQnAs(val args: QnaArgs) : ReviewNavTarget()

  sealed class QnaArgs {
    object DefaultQnaArgs : QnaArgs()

    data class DEAL(
      val initialPosition: Int = -1
    ) : QnaArgs()
  }
}
