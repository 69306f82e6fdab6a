package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The thumbnails of a review post. Each cell is a ReviewMediaViewHolder2 of [mediaType], which
 * opens the review's full screen at its own media; the cells log with the owning row's log
 * ([parentLogData]) and open [reviewData] as it stands when they are bound.
 */
class ReviewMediaAdapter(
    private val property: BaseUnitViewHolder.ViewHolderProperty,
    private val mediaType: Int
) : RecyclerView.Adapter<ReviewMediaViewHolder2>() {

    var parentLogData: ReactingLogData? = null

    var reviewData: ReviewPostUiData? = null

    private val mediaList = arrayListOf<RecipeStepItem>()

    fun setData(list: List<RecipeStepItem>) {
        mediaList.clear()
        mediaList.addAll(list)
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
