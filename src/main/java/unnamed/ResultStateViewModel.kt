/*
 * Exposes loading, error-popup, empty-data and retry-cancel states as read-only LiveData and
 * builds response callbacks that update them. Both instance dataCallback overloads set loading to
 * true and then pass their LiveData to the companion factory, whose callback sets loading back to
 * false on every outcome. A success with a response runs processSuccess. A null success, or a
 * failure with no message, marks data as empty. A failure message becomes a popup pair with the
 * alert string as title, and cancel flags retry-cancel.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.api.abcmm.result.Result
import kotlin.to

class ResultStateViewModel {
	private val lvRetryCancel = MutableLiveData<Boolean>()
	fun getLvRetryCancel(): LiveData<Boolean> = lvRetryCancel

	private val lvDataEmpty = MutableLiveData<Boolean>()
	fun getLvDataEmpty(): LiveData<Boolean> = lvDataEmpty

	private val lvErrorPopup = MutableLiveData<Pair<String, String>>()
	fun getLvErrorPopup(): LiveData<Pair<String, String>> = lvErrorPopup

	private val lvLoading = MutableLiveData<Boolean>()
	fun getLvLoading(): LiveData<Boolean> = lvLoading

	companion object {
		fun <RES : Result?> dataCallback(
			lvLoading: MutableLiveData<Boolean>,
			lvErrorPopup: MutableLiveData<Pair<String, String>>,
			lvDataEmpty: MutableLiveData<Boolean>?,
			lvRetryCancel: MutableLiveData<Boolean>?,
			processSuccess: (RES & Any) -> Unit
		): ResponseCallback2<RES> {
			return DataCallbackImpl(
				lvLoading, processSuccess,
				lvDataEmpty, lvErrorPopup,
				lvRetryCancel
			)
		}

		private class DataCallbackImpl<RES : Result?>(
			private val lvLoading: MutableLiveData<Boolean>,
			private val processSuccess: (RES & Any) -> Unit,
			private val lvDataEmpty: MutableLiveData<Boolean>?,
			private val lvErrorPopup: MutableLiveData<Pair<String, String>>,
			private val lvRetryCancel: MutableLiveData<Boolean>?
		) : ResponseCallback2<RES> {
			/**
			 * Assigning value calls LiveData.setValue, which must run on the main thread.
			 */
			override fun onDataSuccess(response: RES?, reqParams: RequestParams2) {
				lvLoading.value = false

				response?.let {
					processSuccess.invoke(response)
				} ?: run {
					lvDataEmpty?.value = true
				}
			}

			override fun onDataFail(response: RES?, reqParams: RequestParams2) {
				lvLoading.value = false

				response?.run { msg }?.let {
					lvErrorPopup.value = ResourceUtil.getString(R.string.alert) to it
				} ?: run {
					lvDataEmpty?.value = true
				}
			}

			override fun onCancel() {
				lvLoading.value = false

				lvRetryCancel?.value = true
			}

		}
	}

	fun <RES : Result?> dataCallback(
		processSuccess: (RES & Any) -> Unit
	): ResponseCallback2<RES> {
		// Set before the callback is handed out; each callback path clears it.
		lvLoading.value = true

		return Companion.dataCallback(
			lvLoading, lvErrorPopup,
			lvDataEmpty,
			lvRetryCancel,
			processSuccess
		)
	}

	// Empty-data and cancel both go to lvFail, so the caller watches one failure flag. Error
	// popups go to the caller's LiveData, not this instance's.
	fun <RES : Result?> dataCallback(
		lvErrorPopup: MutableLiveData<Pair<String, String>>,
		lvFail: MutableLiveData<Boolean>,
		processSuccess: (RES & Any) -> Unit
	): ResponseCallback2<RES> {
		lvLoading.value = true

		return Companion.dataCallback(
			lvLoading,
			lvErrorPopup,
			lvFail,
			lvFail,
			processSuccess
		)
	}

}
