/*
 * Base view model that runs retryable network work in viewModelScope and republishes each
 * connectivity result as an Event on isNetworkConnected, which BaseFragment2 observes.
 */
package com.minolio.login.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import unnamed.CollectableFlow
import unnamed.Event3 as Event
import unnamed.NetworkRetryManager
import unnamed.RequestCallback3 as RequestCallback

open class BaseViewModel : ViewModel() {

	private val _isNetworkConnected: MutableLiveData<Event<Boolean>> by lazy {
		MutableLiveData()
	}

	/**
	 * Exposes the same instance as the private field, typed read-only.
	 */
	val isNetworkConnected: LiveData<Event<Boolean>> by lazy {
		_isNetworkConnected
	}

	fun <T> handleRetry(
		suspendFunction: suspend () -> CollectableFlow<T>,
		collectFunction: (T) -> Unit,
		callback: RequestCallback<Any>?
	) {
		// Work is cancelled when the view model is cleared. Results are assigned through value,
		// which LiveData accepts only on the main thread.
		NetworkRetryManager.handleRetry(
			scope = viewModelScope,
			suspendFunction = suspendFunction,
			// The manager hands back each value the flow emitted, so it is a T.
			collectFunction = { collectFunction(it as T) },
			callback = callback
		) { isConnected ->
			_isNetworkConnected.value = Event(isConnected)
		}
	}
}
