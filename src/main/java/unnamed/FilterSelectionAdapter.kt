package unnamed

/**
 * Despite its name, this is a LockFreeQueue of SubmittedTask built with false, not a RecyclerView
 * adapter.
 */
class FilterSelectionAdapter:LockFreeQueue<SubmittedTask>(false)
