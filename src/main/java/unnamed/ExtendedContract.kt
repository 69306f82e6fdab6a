/*
 * Extends BaseContract and nests another interface that also extends BaseContract.
 */
package unnamed

interface ExtendedContract : BaseContract {
    interface NestedContract : BaseContract
}
