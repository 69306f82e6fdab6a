package unnamed;

public final class SchemaProvider {

    /**
     * Initialised before liteSchema. It is null whenever the reflective load fails, so callers
     * must check for null.
     */
    public static final InstanceSchema fullSchema = loadFullSchema();
    public static final InstanceSchema liteSchema = new LiteSchema();

    public static InstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static InstanceSchema getLiteSchema() {
        return liteSchema;
    }

    /**
     * Attempts to load the full runtime schema. Will return null if unable to load.
     *
     * <p>Otherwise, creates a new instance of {@code NewInstanceSchemaFull}.
     *
     * @return an instance of {@code NewInstanceSchemaFull}
     */
    public static InstanceSchema loadFullSchema() {
        // Loaded by name so the class need not be on the classpath.
        String newInstanceFactoryClass =
                "com.google.crypto.tink.shaded.protobuf.NewInstanceSchemaFull";
        try {
            Class<?> clazz = Class.forName(newInstanceFactoryClass);
            // A missing class, a missing no-arg constructor or a non-InstanceSchema type each
            // throws an Exception, and every one ends in null below.
            return (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
