package unnamed

/** A page of a mall pager that is told when its tab gets selected or its tab's top is tapped. */
interface PageTabListener {
    fun onPageTabSelected()
    fun onTopClick()
}
