/*
 * Exposes a fixed reference to the Memory class and a flag the static block sets to false.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryAccess {
	public static final Class<?> memoryClass;
	public static final boolean enabled;
	
	public static Class<?> getMemoryClass() {
		return memoryClass;
	}
	
	static {
		enabled = false;
		
		memoryClass = Memory.class;
	}
}
