/*
 * Source-retained annotation holding three chat bot type strings; entries builds a new list of
 * them on each read.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class ChatBotType {
    companion object {
        const val DEFAULT = "default"
        const val CS_BOT = "ssgCs"
        const val SHOPPING_AI = "ssgShopping"
        val entries: List<String>
            get() = listOf(DEFAULT, CS_BOT, SHOPPING_AI)
    }
}
