package unnamed

class DoubleConstant(value: Double) : ValueWrapper3<Double>(value) {
    override fun getType(module: ModuleDescriptor): AnnotatedTypeBase = module.builtIns.doubleType

    override fun toString(): String = value.toString() + ".toDouble()"
}
