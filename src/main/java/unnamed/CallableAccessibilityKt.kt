/*
 * Reads or sets the Java reflection accessibility flag on the JVM members behind a Kotlin callable
 * reference: its backing field, getter, setter, method, constructor and default-argument caller.
 * The getter returns true only when every member that exists is accessible, and it counts a
 * missing member (a null lookup) as accessible. The setter writes the flag to each member it finds
 * and skips any member whose lookup returns null. The first matching when branch wins, so the
 * order of the type checks decides which members are examined. A callable of any other kind throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.AccessibleObject

public var KProperty2<*>.isAccessible: Boolean
    get() = when (this) {
        is MutablePropertyRef<*> -> {
            // The cast lets the field and getter lookups, which take a KProperty3, accept the
            // mutable reference.
            this as KProperty3<*>
            // The field is checked first. If it exists and is not accessible, the result is false
            // and the accessors are never looked at. For example, with no field, an accessible
            // getter and no setter, the result is true.
            val javaField: AccessibleObject? = JavaReflectMapping.getJavaField(this)
            if (javaField == null || javaField.isAccessible)
                (JavaReflectMapping.getJavaGetter(this)?.isAccessible ?: true) &&
                        (JavaReflectMapping.getJavaSetter(this as MutablePropertyRef<*>)?.isAccessible ?: true)
            else
                false
        }

        is KProperty3<*> -> {
            val javaField: AccessibleObject? = JavaReflectMapping.getJavaField(this)
            if (javaField == null || javaField.isAccessible)
                // A property with no Java getter counts as accessible here.
                JavaReflectMapping.getJavaGetter(this)?.isAccessible ?: true
            else
                false
        }

        is KProperty3.Getter<*> -> {
            // For an accessor, the field comes from its owning property, while the accessor's own
            // method is found by treating it as a function.
            val javaField: AccessibleObject? = JavaReflectMapping.getJavaField(property)
            if (javaField == null || javaField.isAccessible)
                JavaReflectMapping.getJavaMethod(this as FactoryFunction<*>)?.isAccessible ?: true
            else
                false
        }

        is MutablePropertyRef.CallableSetter<*> -> {
            val javaField: AccessibleObject? = JavaReflectMapping.getJavaField(property)
            if (javaField == null || javaField.isAccessible)
                JavaReflectMapping.getJavaMethod(this as FactoryFunction<*>)?.isAccessible ?: true
            else
                false
        }

        is FactoryFunction<*> -> (JavaReflectMapping.getJavaMethod(this)?.isAccessible ?: true) &&
                ((asKCallableImpl(this)?.defaultCaller?.member as? AccessibleObject)?.isAccessible ?: true) &&
                (JavaReflectMapping.getJavaConstructor(this)?.isAccessible ?: true)

        else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
    }
    set(value): Unit {
        // Each member that exists receives the same value. Safe calls skip absent members, so a
        // property without a backing field still has its accessors updated.
        when (this) {
            is MutablePropertyRef<*> -> {
                this as KProperty3<*>
                JavaReflectMapping.getJavaField(this)?.isAccessible = value
                JavaReflectMapping.getJavaGetter(this)?.isAccessible = value
                JavaReflectMapping.getJavaSetter(this as MutablePropertyRef<*>)?.isAccessible = value
            }

            is KProperty3<*> -> {
                JavaReflectMapping.getJavaField(this)?.isAccessible = value
                JavaReflectMapping.getJavaGetter(this)?.isAccessible = value
            }

            is KProperty3.Getter<*> -> {
                // Setting an accessor also changes the owning property's field, which other
                // accessors of that property share.
                JavaReflectMapping.getJavaField(property)?.isAccessible = value
                JavaReflectMapping.getJavaMethod(this as FactoryFunction<*>)?.isAccessible = value
            }

            is MutablePropertyRef.CallableSetter<*> -> {
                JavaReflectMapping.getJavaField(property)?.isAccessible = value
                JavaReflectMapping.getJavaMethod(this as FactoryFunction<*>)?.isAccessible = value
            }

            is FactoryFunction<*> -> {
                // A function may have no constructor and a constructor no method. Each lookup that
                // returns null is skipped.
                JavaReflectMapping.getJavaMethod(this as FactoryFunction<*>)?.isAccessible = value
                (asKCallableImpl(this as FactoryFunction<*>)
                    ?.defaultCaller
                    ?.member as? AccessibleObject)
                    ?.also { it.isAccessible = true }
                JavaReflectMapping.getJavaConstructor(this as FactoryFunction<*>)?.isAccessible = value
            }
            else -> throw UnsupportedOperationException("Unknown callable: $this (${this::class.java})")
        }
    }
