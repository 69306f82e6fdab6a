package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * One thumbnail per review post of a [ReviewPostUiData]: the post's representative media (the
 * last summary media of a special review, code "80", else its first media). Each cell is a
 * ReviewMediaViewHolder2 of [mediaType] that opens the review's full screen at that post, and logs
 * with the owning row's log.
 */
class ReviewMediaThumbnailAdapter(
    private val property: BaseUnitViewHolder.ViewHolderProperty,
    private val mediaType: Int
) : RecyclerView.Adapter<ReviewMediaViewHolder2>() {

    private var parentLogData: ReactingLogData? = null

    private var reviewData: ReviewPostUiData? = null

    private val mediaList = arrayListOf<RecipeStepItem>()

    fun setParentLogData(logData: ReactingLogData?) {
        parentLogData = logData
    }

    /**
     * Posts without any media add no thumbnail.
     */
    fun setData(data: ReviewPostUiData) {
        reviewData = data
        mediaList.clear()
        data.postList.forEach { post ->
            val media = if (post.postngClsCd == "80") {
                post.summaryMediaList?.lastOrNull()
            } else {
                post.totalMediaList?.firstOrNull()
            }
            media?.let { mediaList.add(it) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mediaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewMediaViewHolder2 =
        ReviewMediaViewHolder2(parent, property).also { it.mediaType = mediaType }

    override fun onBindViewHolder(holder: ReviewMediaViewHolder2, position: Int) {
        holder.reviewUiData = reviewData
        holder.logData = parentLogData
        holder.setData(mediaList[position], position)
    }
}
