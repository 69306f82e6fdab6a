package unnamed

/**
 * The user agreed to log in (from the "log in?" confirm dialog).
 */
fun interface LoginClickListener {
    fun onLoginClick()
}
