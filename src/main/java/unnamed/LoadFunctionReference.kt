/*
 * Wraps ActionHelper.loadFunction as a two-argument function object, so a deserializer can turn a
 * function proto into a descriptor with the helper as the receiver.
 */
package unnamed

object LoadFunctionReference : FunctionReference(
    2,
    ActionHelper::class.java,
    "loadFunction",
    "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
    0
), BinaryFunction<ActionHelper, FunctionProto, FunctionDescriptor> {
    override fun invoke(context: ActionHelper, proto: FunctionProto): FunctionDescriptor {
        return context.loadFunction(proto)
    }
}
