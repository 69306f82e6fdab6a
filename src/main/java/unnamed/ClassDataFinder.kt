/*
 * Finds class data by ClassId among one package fragment's class protos. The protos are indexed
 * once, keyed by resolving each fqName through the string table, and unknown ids return null.
 */
package unnamed

class ClassDataFinder(
    proto: PackageFragmentProto,
    private val nameResolver: StringTable,
    private val metadataVersion: MetadataVersionInfo,
    private val classSource: ParamFunction<ClassId, SourceElement>
) : ClassDataProvider {
    private val classProtos: Map<ClassId, ClassProto> =
        proto.class_List.associateBy { nameResolver.getClassId(it.fqName) }

    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = classProtos[classId] ?: return null

        // The source element is fetched through classSource on each lookup.
        return ClassData(nameResolver, classProto, metadataVersion, classSource(classId))
    }

    fun getAllClassIds(): Collection<ClassId> = classProtos.keys
}
