package kr.co.minolio

import android.os.Looper
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's part for Retrofit: on a device it hands call results to the main thread, which the
 * app's request callbacks rely on. It knows a device by the VM name ("Dalvik"), read once when its
 * Platform class loads, and then binds to the main looper. Robolectric runs on the JVM, so before
 * each test this loads that class in the test's sandbox under Android's VM name (preparing the
 * main looper first if this is the sandbox's first test), and puts the JVM's name back for
 * everything else. Registered in META-INF/services.
 */
class AndroidVm : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Looper.getMainLooper() == null) {
            Looper.prepareMainLooper()
        }
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
