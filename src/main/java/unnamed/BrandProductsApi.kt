/*
 * Declares a brand products request for a display mall that returns a nullable flow of nullable
 * resources, plus TaskRemover's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData

interface BrandProductsApi : TaskRemover {
    override fun removeTask()

    suspend fun reqBrandProducts(apiUrl: String?, displayMall: DisplayMall, params: RequestParams2): CollectableFlow<out Resource<BrandProductModuleDiData>?>?
 }
