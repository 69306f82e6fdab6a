/*
 * Answers both review requests by reading a JSON asset on an IO coroutine and parsing it leniently
 * with Gson. The result, or null, is then passed to the callback on the main thread. Both requests
 * read the same asset path, because MOD_DIR is used for both and the two file name constants are
 * equal.
 */
package unnamed

import com.api.abcmm.result.Result
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.entity.ReviewRegResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Serves review modify/registration results parsed from a bundled asset file. */
class RegistrationRepositoryImpl : ReviewRequester2 {
    override fun requestMod(
        displayMall: DisplayMall,
        params: RequestParams2,
        dataCallback: ResponseCallback2<Result?>
    ) {
        // Reading and parsing the asset run on the IO dispatcher, so the calling thread is not
        // blocked.
        CoroutineScope(Dispatchers.IO).launch {
            val json = readAssetFile(
                SsgApplication.getContext(),
                ROOT_DIR + MOD_DIR + ASSET_MOD_FILE_NAME
            )
            // An empty file gives null without parsing. Malformed JSON makes fromJson throw, so
            // the callback below is not reached.
            val mod = if (json.isEmpty()) null else GsonBuilder().setLenient()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
                .fromJson<Result>(
                    json, object : TypeToken<Result?>() {}.type
                )

            // The callback is invoked on the main thread and receives null when the asset was
            // empty.
            withContext(Dispatchers.Main) {
                dataCallback.onDataSuccess(mod, params)

            }
        }
    }

    override fun requestRegi(
        displayMall: DisplayMall,
        params: RequestParams2,
        dataCallback: ResponseCallback2<ReviewRegResult?>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val json = readAssetFile(
                SsgApplication.getContext(),
                ROOT_DIR + MOD_DIR + ASSET_REGI_FILE_NAME
            )
            // Same flow as requestMod, but parsed as ReviewRegResult instead of Result.
            val regi =
                if (json.isEmpty()) null else GsonBuilder().setLenient()
                    .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
                    .fromJson<ReviewRegResult>(
                        json, object : TypeToken<ReviewRegResult?>() {}.type
                    )

            withContext(Dispatchers.Main) {
                dataCallback.onDataSuccess(regi, params)
            }
        }
    }

    companion object {
        const val ROOT_DIR = "review/"
        const val MOD_DIR = "registration/"
        const val REGI_DIR = "registration/"
        const val ASSET_MOD_FILE_NAME = "res_registration.json"
        const val ASSET_REGI_FILE_NAME = "res_registration.json"
    }
}
