/*
 * Serves review mod-info and registration-info requests from bundled JSON assets rather than a
 * remote source. Each request reads an asset file and parses it with lenient Gson on the IO
 * dispatcher, then hands the result to the listener on the main thread.
 */
package unnamed

import android.content.Context
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.entity.GetReviewModInfo
import com.minolio.feature.product.review.data.entity.GetReviewRegiInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestProdReviewRepository : ReviewInfoSource {

    /**
     * The mod-info path is fixed, so displayMall and params play no part in which file is read.
     */
    override fun requestModInfo(displayMall: DisplayMall, params: RequestParams, listener: ResponseCallback2<GetReviewModInfo>) {
        CoroutineScope(Dispatchers.IO).launch {
            val context: Context = SsgApplication.getContext()
            val data = readAssetFile(context, ROOT_DIR + MOD_DIR + ASSET_MOD_FILE_NAME)

            // Empty file content is reported through onDataSuccess with a null result, not as a
            // failure.
            val result: GetReviewModInfo? = if(data.isEmpty()){ null }
            else {
                // setLenient lets Gson accept loosely formatted JSON in the asset files.
                val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
                gson.fromJson(data, ModInfoTypeToken().type)
            }

            withContext(Dispatchers.Main) {
                listener.onDataSuccess(result, params)
            }
        }
    }

    override fun requestReviewInfo(displayMall: DisplayMall, params: RequestParams, listener: ResponseCallback2<GetReviewRegiInfo>) {
        CoroutineScope(Dispatchers.IO).launch {
            // postngClsCd is the only request value that picks the registration file.
            val postngClsCd = params.get("postngClsCd")
            val context: Context = SsgApplication.getContext()

            // For postngClsCd "10", the path is review/regiinfo/test_review_1000031297096_10.json.
            val regiFileName = "$ROOT_DIR$REGI_DIR$FILE_NAME_PRE_FIX${TEST_ID}_$postngClsCd$FILE_TYPE"
            val data = readAssetFile(context, regiFileName)

            val result: GetReviewRegiInfo? = if(data.isEmpty()){ null }
            else {
                val gson = GsonBuilder().setLenient().registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
                gson.fromJson(data, ReviewInfoTypeToken().type)
            }

            withContext(Dispatchers.Main) {
                listener.onDataSuccess(result, params)
            }
        }
    }

    companion object {
        const val ROOT_DIR = "review/"
        const val MOD_DIR = "modinfo/"
        const val REGI_DIR = "regiinfo/"

        const val TEST_ID = "1000031297096"
        const val FILE_NAME_PRE_FIX = "test_review_"

        /**
         * This resolves to test_review_mod_full.json, which is read from the modinfo directory.
         */
        const val ASSET_MOD_FILE_NAME = "${FILE_NAME_PRE_FIX}mod_full.json"

        const val FILE_TYPE = ".json"
    }

    /**
     * These subclasses capture the nullable generic types that Gson needs for fromJson.
     */
    private class ModInfoTypeToken : TypeToken<GetReviewModInfo?>()
    private class ReviewInfoTypeToken : TypeToken<GetReviewRegiInfo?>()

}
