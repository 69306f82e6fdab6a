package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Base type of the adapters of the legacy list screens: the list adapters (RecyclerAdapter) and
 * the adapters of their sticky tab rows, which createStickyAdapter hands to the sticky header.
 */
abstract class ListPage<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
