package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that only wraps its view, for rows that bind nothing (empty, no-result or unknown
 * types).
 */
class ItemViewHolder4(itemView: View) : RecyclerView.ViewHolder(itemView)
