package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Adapter over a plain list of DATA (not HolderInfo rows) whose holders the subclass creates
 * itself. A holder that is a BaseUnitViewHolder gets the row's log data and the row itself through
 * setData; every holder then goes to [onBindHolder].
 */
abstract class BaseModuleAdapter<VH : RecyclerView.ViewHolder, DATA>(
    protected val bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener
) : RecyclerView.Adapter<VH>() {

    /**
     * Handed to the holders the subclass creates.
     */
    val property = BaseUnitViewHolder.ViewHolderProperty(bridgeCallback, videoEventListener)

    abstract val currentList: List<DATA>

    override fun getItemCount(): Int = currentList.size

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Runs after the row has been handed to the holder.
     */
    abstract fun onBindHolder(holder: VH, position: Int)

    /**
     * The log data of the row at [position], given to its holder on bind.
     */
    abstract fun getLogData(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData?

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    /**
     * Positions past the end of the list bind no row, but still reach onBindHolder.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as? BaseUnitViewHolder)?.let { unitHolder ->
            unitHolder.logData = getLogData(holder, position)
            safeGet(currentList, position)?.let { data ->
                unitHolder.setData(HolderInfo(null, data), position)
            }
        }
        onBindHolder(holder, position)
    }

    /**
     * A shown holder resumes and its impression is queued on the screen.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        (holder as? BaseUnitViewHolder)?.let { unitHolder ->
            unitHolder.onAttachedToWindow()
            enqueueImpression(bridgeCallback, unitHolder.logData)
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        (holder as? BaseUnitViewHolder)?.onDetachedFromWindow()
    }
}
