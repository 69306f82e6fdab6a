package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The media thumbnails of a review post row (ReviewViewHolder6). Each cell is a
 * ReviewMediaViewHolder2 of [mediaType] that logs with the row's log ([parentLogData]).
 */
class MediaThumbnailAdapter(
    private val property: BaseUnitViewHolder.ViewHolderProperty,
    private val mediaType: Int,
    var parentLogData: ReactingLogData?
) : RecyclerView.Adapter<ReviewMediaViewHolder2>() {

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
        holder.logData = parentLogData
        holder.setData(mediaList[position], position)
    }
}
