/*
 * Valid means non-null with a likeId that is neither null nor empty.
 */
package unnamed

import com.api.like.data.LikeInfo

fun LikeInfo?.isValid(): Boolean {
    return this != null && !likeId.isNullOrEmpty()
}
