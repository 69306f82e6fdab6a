/*
 * Converts a suspend function type into the plain function type used at runtime, which takes one
 * extra Continuation parameter and returns nullable Any. The Continuation interface descriptor,
 * with one in-variant type parameter T, is built once and reused for every conversion.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

private val continuationClassDescriptor: ContinuationClassDescriptor =
    ContinuationClassDescriptor(
            EmptyPackageFragment(ErrorTypes.errorModule, StandardNames.COROUTINES_PACKAGE_FQ_NAME),
        ClassKind.INTERFACE, false, false, StandardNames.CONTINUATION_INTERFACE_FQ_NAME.shortName(),
            SourceElement.NO_SOURCE , LockBasedStorageManager.NO_LOCKS
    ).apply {
        modality = Modality.ABSTRACT
        visibility = Visibilities.PUBLIC
        setTypeParameterDescriptors(listOf(TypeParameterDescriptors.createWithDefaultBound(this, Annotations.EMPTY, false, VarianceKind.IN_VARIANCE,
            Name.identifier("T"), 0, LockBasedStorageManager.NO_LOCKS)))
        createTypeConstructor()
    }

fun transformSuspendFunctionToRuntimeFunctionType(suspendFunType: AbstractSimpleType): AnnotatedTypeBase {

    // the result of this check is not used
    suspendFunType.isSuspendFunctionType



    val functionType = suspendFunType.getBuiltIns()

    val annotations = suspendFunType.annotations

    // Receiver and context receiver types carry over unchanged.
    val suspendExtensionReceiverType = suspendFunType.receiverTypeFromFunctionType

    val contextReceiverTypes = suspendFunType.contextReceiverTypesFromFunctionType


    val parameterTypes = suspendFunType.valueParameterTypesFromFunctionType
        .map { it.type }

    // Continuation takes the suspend function's return type, so suspend (Int) -> String becomes
    // (Int, Continuation<String>) -> Any?.
    val continuationType = FlexibleTypeFactory2.simpleType(
        TypeAttributes.Empty, continuationClassDescriptor.typeConstructor,
        listOf(suspendFunType.returnTypeFromFunctionType.asTypeProjection()),
        false)

    // Nullable Any replaces the declared return type.
    val nullableAnyType = suspendFunType.getBuiltIns().nullableAnyType

    // The result keeps the original type's annotations and nullability.
    return createFunctionType(
        functionType,
        annotations,
        suspendExtensionReceiverType,
        contextReceiverTypes,
        parameterTypes + continuationType, // insert additional continuation parameter before last
        null,
        nullableAnyType
    ).makeNullableAsSpecified(suspendFunType.isMarkedNullable)
}
