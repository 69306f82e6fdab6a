package unnamed;

/** A factory for extension registries. */
public final class ExtensionRegistryFactory {

  /** Construct a new, empty instance. */
  public static ExtensionRegistry3 create() {
    // Falls back to a local registry when the reflective factory is unavailable or fails.
    ExtensionRegistry3 result = invokeStaticFactory("newInstance");
    return result == null ? new ExtensionRegistry3() : result;
  }

  /**
   * Get the unmodifiable singleton empty instance.
   */
  public static ExtensionRegistry3 createEmpty() {
    ExtensionRegistry3 result = invokeStaticFactory("getEmptyRegistry");
    return result == null ? ExtensionRegistry3.EMPTY : result;
  }

  /**
   * Resolved once at class initialization; null when the full protobuf runtime is not on the
   * classpath.
   */
  public static final Class<?> registryClass = loadRegistryClass();

  public static Class<?> loadRegistryClass() {
    try {
      return Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * Any reflection failure, including a wrong return type, yields null so callers use their
   * fallback.
   */
  public static final ExtensionRegistry3 invokeStaticFactory(String methodName) {
    if (registryClass == null) {
      return null;
    }
    try {
      java.lang.reflect.Method method = registryClass.getDeclaredMethod(methodName);
      return (ExtensionRegistry3) method.invoke(null, (Object[]) null);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns true if the registry is an instance of the full extension registry class, when that
   * class is present.
   */
  public static boolean isInstance(ExtensionRegistry3 registry) {
    // registry must be non-null; always false when the full class is absent.
    return registryClass != null && registryClass.isAssignableFrom(registry.getClass());
  }
}
