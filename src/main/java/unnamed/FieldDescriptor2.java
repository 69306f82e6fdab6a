package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A field name and optional annotations attached to it.
 */
public final class FieldDescriptor2 {

    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * @param name       field name
     * @param properties annotations attached to a field
     */
    public FieldDescriptor2(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        // The map is stored as given. of() and build() pass unmodifiable maps, but direct callers
        // may pass a mutable one that can still change.
        this.properties = properties;
    }

    /**
     * @param name field name
     * @return {@link FieldDescriptor2} without annotations
     */
    @NonNull
    public static FieldDescriptor2 of(@NonNull String name) {
        return new FieldDescriptor2(name, Collections.<Class<?>, Object>emptyMap());
    }

    /**
     * Start constructing a {@link FieldDescriptor2}
     *
     * @param name field name
     */
    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    /**
     * @return field name
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * @param annotationClass annotation that can be attached to a field
     * @param <T>             annotation type
     * @return annotation instance attached to a field with given annotation type
     */
    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> annotationClass) {
        // Unchecked cast. It holds only while each key is the annotation type of its value, which
        // Builder guarantees. Returns null when no annotation of that type is attached.
        return (T) properties.get(annotationClass);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FieldDescriptor2)) {
            return false;
        }

        FieldDescriptor2 that = (FieldDescriptor2) o;

        // Two descriptors are equal only if the name and the whole annotation map match.
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Combines the same two fields equals compares, keeping hashCode consistent with it.
        result = 31 * result + properties.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the annotation values only, not their type keys.
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values()
                + "}";
    }

    /**
     * Assists in constructing {@link FieldDescriptor2} instances.
     */
    public static final class Builder {

        public final String name;
        public Map<Class<?>, Object> properties;

        public Builder(String name) {
            this.name = name;
            // The map is created on first use. build() without any property yields the shared
            // empty map.
            this.properties = null;
        }

        /**
         * Attach an annotation to a field
         *
         * @param annotation {@link Annotation} instance to attach
         * @param <T>        annotation type
         */
        @NonNull
        public <T extends Annotation> Builder withProperty(@NonNull T annotation) {
            if (properties == null) {
                properties = new HashMap<>();
            }

            // Keyed by annotation type, so a second annotation of the same type replaces the
            // first.
            properties.put(annotation.annotationType(), annotation);

            return this;
        }

        /**
         * @return {@link FieldDescriptor2} instance
         */
        @NonNull
        public FieldDescriptor2 build() {
            // Copying before wrapping means later withProperty calls on this builder cannot change
            // an already built descriptor.
            return new FieldDescriptor2(name,
                    properties == null ?
                            Collections.<Class<?>, Object>emptyMap()
                            : Collections.unmodifiableMap(new HashMap<>(properties))
            );
        }

    }

}
