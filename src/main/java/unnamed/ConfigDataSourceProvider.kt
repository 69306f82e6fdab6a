/*
 * Hands out a new remote implementation of ConfigStaticSource on every call.
 */
package unnamed

import unnamed.ConfigStaticRemoteDataSource as ConfigStaticRemoteDataSourceImpl

object ConfigDataSourceProvider {

    fun provideConfigStaticDataSource(): ConfigStaticSource =
        ConfigStaticRemoteDataSourceImpl()
}
