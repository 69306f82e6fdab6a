/*
 * Log severities ranked 0 to 4, each paired with a display symbol.
 */
package unnamed

internal enum class LogLevel(val level: Int, val symbol: String) {
    V(0, "[\uD83D\uDCAC]"),
    D(1, "[\u2139\uFE0F]"),
    I(2, "[\uD83D\uDD2C]"), // Info
    W(3, "[\u26A0\uFE0F]"), // Warning
    E(4, "[\u203C\uFE0F]"); // Error
}
