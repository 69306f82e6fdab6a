/*
 * Closed set of board tab kinds, each a singleton whose toString returns a fixed label;
 * ReviewTab's label is "ReView".
 */
package unnamed

sealed class BoardTabType {
    data object DefaultTab : BoardTabType() {
        override fun toString() = "Default"
    }
    data object QnaTab : BoardTabType() {
        override fun toString() = "Qna"
    }
    data object ReviewTab : BoardTabType() {
        override fun toString() = "ReView"
    }
}
