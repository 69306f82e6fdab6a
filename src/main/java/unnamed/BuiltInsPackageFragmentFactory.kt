/*
 * Builds a package fragment provider for the built-in packages by loading one serialized resource
 * per package name, grouping the fragments that load into a composite provider, and wiring them to
 * one shared set of deserialization components. The override fixes the package names to the
 * standard built-ins set and reads resources through the loader held by this instance. Fragments
 * are initialized only after the components exist, because those components refer back to the same
 * composite provider the fragments belong to.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

public class BuiltInsPackageFragmentFactory : PackageFragmentProviderFactory {
    private val resourceLoader = ResourceLoader()

    fun createBuiltInPackageFragmentProvider(
            storageManager: StorageManager,
            module: ModuleDescriptor,
            packageFqNames: Set<FqName>,
            classDescriptorFactories: Iterable<ClassDescriptorFactory>,
            platformDependentDeclarationFilter: FunctionAvailability,
            additionalClassPartsProvider: ClassDescriptorProvider = ClassDescriptorProvider.EmptyClassDescriptorProvider,
            isFallback: Boolean,
            loadResource: (String) -> InputStream?): PackageFragmentProvider {

        // mapNotNull drops every package whose resource is missing, so an absent file yields no
        // fragment rather than an error, and an empty name set gives an empty composite.
        val packages = packageFqNames.mapNotNull {fqName ->
            val path = BuiltInSerializerProtocol.getBuiltInsFilePath(fqName)
            loadResource(path)?.let {inputStream ->
                BuiltInsPackageFragment.create(fqName, storageManager, module, inputStream, isFallback)
            }
        }
        val packageFragmentProvider = CompositePackageFragmentProvider(packages)
        val notFoundClasses = NotFoundClassLookup( storageManager, module)
        // The composite serves as both the class data source and the package lookup, so
        // deserialization resolves names only against the fragments loaded above.
        val components = DeserializationComponents(
                storageManager,
                module,
                AnnotationResolver.Default,
                PackageClassDataFinder(packageFragmentProvider),
                ProtoAnnotationLoader(module, notFoundClasses, BuiltInSerializerProtocol),
                packageFragmentProvider,
                ClassifierReplacementProvider.NoReplacement,
                ErrorReporter.DO_NOTHING,
                ScopeRecorder.NoOpScopeRecorder,
                FlexibleTypeFactory.DisabledFlexibleTypeFactory,
                classDescriptorFactories,
                notFoundClasses,
                DeserializationConfig.DEFAULT,
                additionalClassPartsProvider,
                platformDependentDeclarationFilter,
                BuiltInSerializerProtocol.extensionRegistry,
                lazyResolverProvider = LazyResolverProvider(storageManager, listOf())
        )
        // This must run after the components are built: each fragment needs them, and they need
        // the finished provider, so initializing earlier would leave fragments without their
        // components.
        packages.forEach { it.initialize(components) }
        return packageFragmentProvider
    }

    /**
     * Delegates with the standard built-ins package names and this instance's resource loader, so
     * callers cannot choose which packages are loaded or where resources come from.
     */
    override fun createPackageFragmentProvider(
            storageManager: StorageManager,
            builtInsModule: ModuleDescriptor,
            classDescriptorFactories: Iterable<ClassDescriptorFactory>,
            platformDependentDeclarationFilter: FunctionAvailability,
            additionalClassPartsProvider: ClassDescriptorProvider,
            isFallback: Boolean) = createBuiltInPackageFragmentProvider(
            storageManager,
            builtInsModule,
            StandardNames.BUILT_INS_PACKAGE_FQ_NAMES,
            classDescriptorFactories,
            platformDependentDeclarationFilter,
            additionalClassPartsProvider,
            isFallback,
            resourceLoader::loadResource
    )
}
