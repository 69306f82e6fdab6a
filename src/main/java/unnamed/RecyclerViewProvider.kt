package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A page that gives its list, e.g. as the scroll target of the header above it; null without one. */
interface RecyclerViewProvider {
    val recyclerView: RecyclerView?
}
