package unnamed

/**
 * Data of the category title bar. Its subclass matches the bar's [TitleBarType]: the grocery
 * navigation, the ssg navigation or the theme title.
 */
sealed class CategoryTitleBarData
