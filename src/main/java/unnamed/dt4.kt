/*
 * Declares an interface that extends rk2 and au4 and restates their members as abstract overrides
 * with the types shown, such as copy returning rk2 and substitute returning ne4. Implementers must
 * supply every body, since the interface holds no state or behaviour of its own.
 */
package unnamed

interface dt4 : rk2, au4 {
    /**
     * Generic in the visitor's result R and data D; the implementation returns whatever the
     * visitor produces.
     */
    override fun <R, D> accept(visitor: pe4<R, D>, data: D): R
    override fun copy(newOwner: le4, modality: pvb, visibility: ss4, kind: rk2.a, copyOverrides: Boolean): rk2
    override fun getAnnotations(): p50
    override fun getContainerSource(): vt4?
    override fun getContainingDeclaration(): le4
    override fun getContextReceiverParameters(): List<*>
    override fun getDispatchReceiverParameter(): vwe?
    override fun getExtensionReceiverParameter(): vwe?
    override fun getKind(): rk2.a
    override fun getModality(): pvb
    override fun getName(): k4c
    override fun getNameResolver(): m4c
    override fun getOriginal(): rk2
    override fun getOverriddenDescriptors(): Collection<*>
    override fun getProto(): xsb
    override fun getReturnType(): t3a?
    override fun getSource(): v4h
    override fun getTypeParameters(): List<*>
    override fun getTypeTable(): uck
    override fun <V> getUserData(key: pk2.a<V>): V?
    override fun getValueParameters(): List<*>
    override fun getVisibility(): ss4

    override fun hasSynthesizedParameterNames(): Boolean
    override fun isActual(): Boolean
    override fun isExpect(): Boolean
    override fun isExternal(): Boolean
    override fun setOverriddenDescriptors(overriddenDescriptors: Collection<*>)
    override fun substitute(substitutor: nck): ne4
}
