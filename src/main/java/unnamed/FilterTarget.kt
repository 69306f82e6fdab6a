package unnamed

/** Which part of the LNB filter panel a request is about: the selected filters or a sub panel. */
enum class FilterTarget {
    Selected,
    Category,
    Brand
}
