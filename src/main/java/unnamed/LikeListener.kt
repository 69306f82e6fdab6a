/*
 * Callbacks for three outcomes: a failure, a removed like and an inserted like.
 */
package unnamed

interface LikeListener {

    fun onFail()

    fun onLikeRemoved()

    fun onLikeInserted()
}
