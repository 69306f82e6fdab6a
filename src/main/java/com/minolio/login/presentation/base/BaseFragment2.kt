/*
 * Base fragment that inflates its data-binding layout from the constructor's layout id, then runs
 * the subclass's initView and starts watching the view model's network events. onCreateView and
 * onViewCreated are final, so subclasses hook in only through initView and observeNetworkState.
 * binding is usable only after onCreateView has run. Each network event passes the current
 * callback and dialogHandler to NetworkRetryManager, so these fields can be assigned at any time
 * before an event arrives.
 */
package com.minolio.login.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import unnamed.EventObserver
import unnamed.LoginScreenCallback
import unnamed.LoginScreenHandle
import unnamed.NetworkRetryManager
import unnamed.RequestCallback3 as RequestCallback
import unnamed.TypeEventListener

abstract class BaseFragment2<DB : ViewDataBinding, VM : BaseViewModel> constructor(
	@LayoutRes private val layoutId: Int
) : Fragment() {

	// 알림창 유틸 정의
	internal var dialogHandler: LoginScreenCallback? = null

	// network 연결 피드백 listener
	internal var callback: RequestCallback<Any>? = null

	internal var navigator: LoginScreenHandle? = null

	internal var eventHandler: TypeEventListener? = null
	abstract val viewModel: VM

	lateinit var binding: DB

	abstract fun initView()

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

		// Ties binding LiveData updates to the view's lifecycle rather than the fragment's, so
		// updates stop when the view is destroyed.
		binding.lifecycleOwner = viewLifecycleOwner

		binding.executePendingBindings()

		return binding.root
	}

	final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// initView runs before observation starts, so it can prepare dialogHandler and callback
		// before the first event.
		initView()

		observeNetworkState()

	}

	@CallSuper
	open fun observeNetworkState() {
		// Comparing with true maps a null payload to disconnected.
		viewModel.isNetworkConnected.observe(viewLifecycleOwner, EventObserver<Boolean> { isConnected ->
			NetworkRetryManager.showNetErrorDialog(
				context,
				isConnected == true,
				callback,
				dialogHandler
			)
		})
	}

}
