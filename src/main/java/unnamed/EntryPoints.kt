/*
 * Resolves Hilt entry point interfaces from an activity, application, fragment or view by
 * forwarding to dagger.hilt.EntryPoints, imported here as ComponentLookup. The reified overloads
 * pass T::class.java to the Class-taking versions, which are @JvmStatic so Java callers can use
 * them without going through the object instance.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints as ComponentLookup

@Suppress("unused")
object EntryPoints {
    @JvmStatic
    fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T =
        ComponentLookup.get(activity, entryPoint)

    /**
     * Any Context works here, because its applicationContext is unwrapped to the Application
     * through Contexts.getApplication before the lookup.
     */
    @JvmStatic
    fun <T> fromApplication(context: Context, entryPoint: Class<T>): T =
        ComponentLookup.get(Contexts.getApplication(context.applicationContext), entryPoint)

    @JvmStatic
    fun <T> fromFragment(fragment: Fragment, entryPoint: Class<T>): T =
        ComponentLookup.get(fragment, entryPoint)

    @JvmStatic
    fun <T> fromView(view: View, entryPoint: Class<T>): T =
        ComponentLookup.get(view, entryPoint)

    inline fun <reified T : Any> fromActivity(activity: Activity): T = fromActivity(activity, T::class.java)

    inline fun <reified T : Any> fromApplication(context: Context): T =
        fromApplication(context, T::class.java)

    inline fun <reified T : Any> fromFragment(fragment: Fragment): T = fromFragment(fragment, T::class.java)

    inline fun <reified T : Any> fromView(view: View): T = fromView(view, T::class.java)
}
