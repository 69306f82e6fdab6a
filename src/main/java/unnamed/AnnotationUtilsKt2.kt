/*
 * Wraps an annotation array's entries in QuavifenAnnotation: either every entry, or the first
 * whose class-id FqName matches.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

fun Array<Annotation>.findAnnotation(fqName: FqName): QuavifenAnnotation? =
    find { it.annotationClass.java.getClassId().asSingleFqName() == fqName }?.let { QuavifenAnnotation(it) }

fun Array<Annotation>.getAnnotations(): List<QuavifenAnnotation> = this.map { QuavifenAnnotation(it) }
