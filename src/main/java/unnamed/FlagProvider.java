/*
 * Declares four boolean queries, named by rank, that implementations answer.
 */
package unnamed;

public interface FlagProvider {
    boolean isPrimary();

    boolean isSecondary();

    boolean isTertiary();

    boolean isQuaternary();
}
