package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    // Registered extensions, keyed by containing type and field number.
    public final Map<ExtensionKey, EnumHolder.Extension<?, ?>> extensions;

    public ExtensionRegistry() {
        extensions= new HashMap<>();
    }

    /**
     * Backs the registry with an immutable empty map, so any attempt to add to it throws
     * UnsupportedOperationException. The flag's value is ignored.
     */
    public ExtensionRegistry(boolean empty) {
        extensions= Collections.emptyMap();
    }

    /**
     * Find an extension by containing type and number.  Returns {@code null} if no such extension
     * exists.
     */
    public final <ContainingType extends Message> EnumHolder.Extension<ContainingType, ?>
            findExtension(ContainingType containingType, int number) {
        // The cast is unchecked. A key match is taken to mean the stored extension belongs to this
        // containing type.
        return (EnumHolder.Extension<ContainingType, ?>) extensions.get(
                new ExtensionKey(containingType, number));
    }

    // =================================================================

    /** A (Message-type, field-number) pair.  Also implements hashCode() and equals(). */
    public static final class ExtensionKey {
        public final Object target;
        public final int number;

        public ExtensionKey(Object targetName, int number) {
            this.target= targetName;
            this.number= number;
        }
        @Override public final boolean equals(Object o) {
            if (!(o instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey other= (ExtensionKey) o;
            // Targets match only if they are the same instance. Two equal but distinct objects
            // give different keys.
            return target == other.target && number == other.number;
        }
        @Override public final int hashCode() {
            // Targets are compared by identity, so they are hashed by identity as well.
            return System.identityHashCode(target) * ((1 << 16) - 1) + number;
        }
    }

    public static volatile ExtensionRegistry instance;
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);

    // Lazily loads the shared registry once, with double-checked locking.
    public static ExtensionRegistry getInstance() {
        // Reads the volatile field once, so an already loaded registry costs one read and no lock.
        ExtensionRegistry result= instance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                // Re-read under the lock, because another thread may have finished loading in the
                // meantime.
                result= instance;
                if (result == null) {
                    result= instance= RegistryLoader.load(ExtensionRegistry.class);
                }
            }
        }
        return result;
    }
}
