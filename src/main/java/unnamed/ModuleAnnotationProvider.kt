/*
 * Returns annotations of the module that owns the given class id, or null.
 */
package unnamed

interface ModuleAnnotationProvider {
   fun getAnnotationsForModuleOwnerOfClass(classId: ClassId): List<AnnotationInfo>?
}
