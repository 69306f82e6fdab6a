/*
 * Abstract subclass of KeyParameters that adds no members of its own.
 */
package unnamed;

public abstract class ProtoBaseSupport extends KeyParameters {

}
