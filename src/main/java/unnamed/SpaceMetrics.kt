package unnamed

/**
 * A metrics about a space.
 */
public interface SpaceMetrics {
    /** The horizontal space. */
    public val horizontalSpace: Int

    /** The bottom space. */
    public val bottomSpace: Int
}
