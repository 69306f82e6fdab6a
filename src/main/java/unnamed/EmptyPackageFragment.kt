/*
 * Supplies a package fragment whose member scope always returns MemberScope.Empty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 멤버가 없는 패키지 프래그먼트
 */
class EmptyPackageFragment(module: ModuleDescriptor, fqName: FqName) : BasePackageFragment(module, fqName) {
    override fun getMemberScope(): MemberScope.Empty {
        return MemberScope.Empty
    }
}
