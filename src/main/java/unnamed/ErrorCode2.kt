/*
 * Lists the error categories, from an unknown cause to an illegal state.
 */
package unnamed

enum class ErrorCode2 {
    Unknown,
    Cancelled,
    TokenNotFound,
    NotSupported,
    BadParameter,
    IllegalState;
}
