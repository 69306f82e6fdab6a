/*
 * Abstract subtype of KeyParameters that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseEntry extends KeyParameters {
}
