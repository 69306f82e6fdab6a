/*
 * Holds one shared marker symbol named as a resume token.
 */
package unnamed

object ResumeTokens {
    @JvmField
    val RESUME_TOKEN = MarkerSymbol("RESUME_TOKEN")
}
