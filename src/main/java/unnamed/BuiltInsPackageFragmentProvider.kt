/*
 * Sets up deserialization of built-in declarations and serves package fragments read from a data
 * stream. The init block assembles a DeserializationComponents bundle from the injected services
 * plus a locally built finder, annotation loader and two class descriptor factories.
 * createClassDescriptor then asks the finder for a stream for a package name and wraps it in a
 * fragment.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver

public class BuiltInsPackageFragmentProvider(
    storageManager: StorageManager,
    finder: ClassDataFinder,
    moduleDescriptor: ModuleDescriptor,
    notFoundClasses: NotFoundClassLookup,
    additionalClassPartsProvider: ClassDescriptorProvider,
    platformDependentDeclarationFilter: FunctionAvailability,
    deserializationConfiguration: DeserializationConfiguration,
    kotlinTypeChecker: KotlinTypeChecker,
    samConversionResolver: SamConversionResolver,
) : PackageFragmentProviderBase(storageManager, finder, moduleDescriptor) {

    companion object;

    init {
        // The class data finder is given this provider, and this is also passed to the components,
        // so lookups made through them come back to this same instance.
        val protoBasedClassDataFinder = PackageClassDataFinder(this)
        val serializerProtocol = DefaultSerializerProtocol

        val protoBasedAnnotationDeserializer =
            ProtoAnnotationLoader(moduleDescriptor, notFoundClasses, serializerProtocol)
        // Deserialization errors are set not to be reported.
        val reportingMode = ErrorReportingMode.DO_NOTHING
        val fictitiousClassDescriptorFactories = listOf(
            BuiltInClassDescriptorFactory(storageManager, moduleDescriptor),
            PlatformClassDescriptorFactory(storageManager, moduleDescriptor)
        )

        components = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            deserializationConfiguration,
            protoBasedClassDataFinder,
            protoBasedAnnotationDeserializer,
            this,
            ClassifierReplacementProvider.NoReplacement,
            reportingMode,
            ScopeRecorder.NoOpScopeRecorder,
            FlexibleTypeFactory.DisabledFlexibleTypeFactory,
            fictitiousClassDescriptorFactories,
            notFoundClasses,
            ContractDeserializer.DEFAULT,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            serializerProtocol.extensionRegistry,
            kotlinTypeChecker,
            samConversionResolver,
            enumEntriesSupport = EnumEntriesSupport2
        )
    }


    /**
     * Returns null when the finder has no data for fqName, so callers must treat an unknown
     * package as absent.
     */
    public override fun createClassDescriptor(fqName: FqName): PackageFragmentBase?  {
        val stream: InputStream? = finder.findBuiltInsData(fqName)
        if (stream != null) {
            return BuiltInsPackageFragment.create(fqName, storageManager, moduleDescriptor, stream, false)
        }
        return null
    }
}
