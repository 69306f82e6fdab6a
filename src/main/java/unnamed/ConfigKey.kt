/*
 * Runtime-retained annotation for classes, holding one string key readable through reflection.
 */
package unnamed

import java.lang.annotation.Documented

@Documented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey(val value: String)
