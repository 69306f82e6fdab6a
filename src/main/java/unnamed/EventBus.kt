package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.IdentityHashMap

/**
 * Process-wide bus that delivers named events to the [EventTag] methods of registered objects.
 *
 * Sent on the main thread, an event is delivered before [send] returns, so an object that
 * unregisters right after sending still receives it. Sent from another thread, it is delivered
 * on the main thread. Each handler method is called once per event, however often its object was
 * registered.
 */
class EventBus private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Handler methods per registered object, keyed by identity. */
    private val subscribers = IdentityHashMap<Any, MutableSet<Method>>()

    /**
     * Registers the [EventTag] methods that [subscriber]'s class and its superclasses declare, up
     * to and including [upToClass], or all of them without one.
     */
    @JvmOverloads
    fun register(subscriber: Any, upToClass: Class<*>? = null) {
        val methods = findHandlers(subscriber.javaClass, upToClass)
        if (methods.isEmpty()) {
            return
        }
        synchronized(subscribers) {
            subscribers.getOrPut(subscriber) { LinkedHashSet() }.addAll(methods)
        }
    }

    /**
     * Removes the handlers that the same call to [register] added; the object is dropped once
     * none are left.
     */
    @JvmOverloads
    fun unRegister(subscriber: Any, upToClass: Class<*>? = null) {
        val methods = findHandlers(subscriber.javaClass, upToClass)
        synchronized(subscribers) {
            val registered = subscribers[subscriber] ?: return
            registered.removeAll(methods)
            if (upToClass == null || registered.isEmpty()) {
                subscribers.remove(subscriber)
            }
        }
    }

    /** Sends [eventTag] with no data. */
    fun send(eventTag: String) {
        post(eventTag, null, false)
    }

    /** Sends [eventTag] with [data], which one-parameter handlers receive. */
    fun send(eventTag: String, data: Any?) {
        post(eventTag, data, true)
    }

    private fun post(eventTag: String, data: Any?, hasData: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(eventTag, data, hasData)
        } else {
            mainHandler.post { deliver(eventTag, data, hasData) }
        }
    }

    private fun deliver(eventTag: String, data: Any?, hasData: Boolean) {
        val targets = mutableListOf<Pair<Any, Method>>()
        synchronized(subscribers) {
            for ((subscriber, methods) in subscribers) {
                for (method in methods) {
                    if (method.getAnnotation(EventTag::class.java)?.eventTag == eventTag) {
                        targets.add(Pair(subscriber, method))
                    }
                }
            }
        }
        for ((subscriber, method) in targets) {
            // A handler unregistered by an earlier handler of the same event is skipped.
            val stillRegistered = synchronized(subscribers) { subscribers[subscriber]?.contains(method) == true }
            if (stillRegistered) {
                invoke(subscriber, method, eventTag, data, hasData)
            }
        }
    }

    private fun invoke(subscriber: Any, method: Method, eventTag: String, data: Any?, hasData: Boolean) {
        try {
            when (method.parameterTypes.size) {
                0 -> method.invoke(subscriber)
                else -> {
                    val type = boxed(method.parameterTypes[0])
                    if (data != null && !type.isInstance(data)) {
                        Log.w(TAG, "$eventTag: ${method.name} takes ${type.name}, not ${data.javaClass.name}")
                        return
                    }
                    if (data == null && method.parameterTypes[0].isPrimitive) {
                        Log.w(TAG, "$eventTag: ${method.name} needs a value${if (hasData) "" else ", none was sent"}")
                        return
                    }
                    method.invoke(subscriber, data)
                }
            }
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "$eventTag: cannot call ${method.name}", e)
        }
    }

    private fun findHandlers(type: Class<*>, upToClass: Class<*>?): List<Method> {
        val methods = mutableListOf<Method>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (method in current.declaredMethods) {
                if (method.isAnnotationPresent(EventTag::class.java) && method.parameterTypes.size <= 1 &&
                    !isOverridden(method, methods)
                ) {
                    method.isAccessible = true
                    methods.add(method)
                }
            }
            if (current == upToClass) {
                break
            }
            current = current.superclass
        }
        return methods
    }

    private fun isOverridden(method: Method, found: List<Method>): Boolean =
        !Modifier.isPrivate(method.modifiers) && !Modifier.isStatic(method.modifiers) && found.any {
            it.name == method.name && it.parameterTypes.contentEquals(method.parameterTypes)
        }

    private fun boxed(type: Class<*>): Class<*> = when (type) {
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        java.lang.Character.TYPE -> java.lang.Character::class.java
        else -> type
    }

    companion object {
        private const val TAG = "EventBus"

        private val instance = EventBus()

        @JvmStatic
        fun get(): EventBus = instance
    }
}
