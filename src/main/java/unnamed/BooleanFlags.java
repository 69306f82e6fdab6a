/*
 * Declares two boolean queries, isVisible and isEnabled, for implementers to answer.
 */
package unnamed;

public interface BooleanFlags {

    boolean isVisible();

    boolean isEnabled();
}
