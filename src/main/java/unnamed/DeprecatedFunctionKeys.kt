/*
 * Exposes one shared, bodiless anonymous object that implements pk2.a for lq4.
 */
package unnamed

val DEPRECATED_FUNCTION_KEY: pk2.a<lq4> = object : pk2.a<lq4> {}
