package unnamed

/**
 * Which review list a full-screen review view pages through: the summary's posts, all posts,
 * posts of an option filter, photo and video reviews, or one review unit (a single posting).
 */
enum class ReviewType {
    SUMMARY_POST,
    POST,
    FILTER_OPTION_POST,
    PHOTO_VIDEO,
    REVIEW_UNIT
}
