/*
 * Immutable serializable line and column pair with value equality, so positions with equal line
 * and column are equal and hash alike.
 */
package unnamed

import java.io.Serializable

class Position(
    line: Int,
    column: Int
) : Serializable {
    val line: Int = line

    val column: Int = column
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false

        if (line != other.line) return false
        if (column != other.column) return false

        return true
    }

    override fun hashCode(): Int {
        var result = line
        result = 31 * result + column
        return result
    }

    override fun toString(): String {
        return "Position(line=$line, column=$column)"
    }

    companion object {
        /**
         * Sentinel with both coordinates -1; by value it equals any other Position(-1, -1).
         */
        val NO_POSITION: Position = Position(-1, -1)
    }
}
