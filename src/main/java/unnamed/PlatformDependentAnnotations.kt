/*
 * Publishes the platformDependent value from ofh.a as a top-level property.
 */
package unnamed

val PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME: jn6 = ofh.a.platformDependent
