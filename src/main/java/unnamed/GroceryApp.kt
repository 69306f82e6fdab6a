package unnamed

/** Kotlin form of [AppConfig.isGroceryApp]. */
fun isGroceryApp(): Boolean = AppConfig.isGroceryApp()
