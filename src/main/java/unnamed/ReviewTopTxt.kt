/*
 * Wraps one string and returns it unchanged as rolling text.
 */
package unnamed

data class ReviewTopTxt(
   val txt: String
): RollingTextSource {
   override fun getRollingText(): String {
      return txt
   }
}
