package unnamed;

/**
 * Holds no members, and being final it cannot be extended.
 */
public final class Constants {}
