package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * A pair with name specification
 */
public interface NamedValueItem : NamedItem2 {
    /**
     * Both name and value may be null, so callers must handle absent entries.
     */
    override val name: Name?

    public val value: Any?
}
