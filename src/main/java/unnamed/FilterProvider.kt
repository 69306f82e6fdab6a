/*
 * Supplies the item-count data source for filter details, always as a new remote instance.
 */
package unnamed

object FilterProvider {
    fun provideFilterDetailItemCountDataSource(): ItemCountDataSource {
        return RemoteFilterDetailItemCountDataSource()
    }
}
