/*
 * A base class for screens built with data binding and paired with a SelverelBaseViewModel.
 * onCreateView inflates layoutResId into a binding, and onViewCreated hands it to the subclass
 * through applyBind and then observes the view model's popup and finishPopup streams.
 * onDestroyView unbinds it again. A popup shows a plain confirmation alert. A finish popup either
 * shows an alert that leaves the screen when confirmed, or leaves right away.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.product.detail.presentation.selverel.cmm.viewmodel.SelverelBaseViewModel
import unnamed.AlertDialogBuilder
import unnamed.AnimationHost
import unnamed.Pair2
import unnamed.StringResources
import unnamed.StringUtils2
import unnamed.setPositiveButton

abstract class SelverelBaseBindingFragment<ViewModel : SelverelBaseViewModel, BindingView : ViewDataBinding> :
  BaseFragment(), AnimationHost {
  /**
   * Holds the binding only between onCreateView and onDestroyView, and is null outside that
   * window.
   */
  private var binding: BindingView? = null

  abstract val viewModel: ViewModel

  abstract val layoutResId: Int

  /**
   * Asserts non-null, so calling it before onCreateView or after onDestroyView throws.
   */
  fun getBinding(): BindingView {
    return this.binding!!
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Passing false for attachToParent returns the root unattached, because the fragment adds the
    // returned view itself.
    binding = DataBindingUtil.inflate(inflater, this.layoutResId, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Unbinding and dropping the reference lets the old view hierarchy be released while the
    // fragment instance itself stays alive.
    binding?.unbind()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Subclasses wire their binding variables here, after the view exists and before the observers
    // below start delivering.
    applyBind(getBinding(), viewModel)
    binding?.lifecycleOwner = this

    // Observing with viewLifecycleOwner ends each observer with the view, so a recreated view does
    // not stack duplicate observers.
    viewModel.popup.observe(viewLifecycleOwner, Observer {
      showPopup(it)
    })

    viewModel.finishPopup.observe(viewLifecycleOwner, Observer {
      showFinishPopup(it)
     })
  }

  abstract fun applyBind(bView: BindingView, viewModel: ViewModel)

  private fun showPopup(string: Pair2<String, String>?) {
    // Uses the application's stored activity context, not the fragment's own; a null pair yields
    // an empty title and message.
    AlertDialogBuilder(SsgApplication.sActivityContext)
      .setTitle(string?.first ?: "")
      .setMessage(string?.second ?: "")
      .setPositiveButton(StringResources.ok)
      .show()
  }

  // Shows the message before leaving the screen; without a message the screen is closed right away
  private fun showFinishPopup(string: Pair<String?, String?>?) {
    if(StringUtils2.isValid(string?.second)){
      // When the fragment has no context, the method returns and neither a dialog nor back
      // navigation happens.
      val context =  context ?: return
      AlertDialogBuilder(context)
        .setTitle(string?.first ?: "")
        .setMessage(string?.second)
        .setPositiveButton(StringResources.ok) { dialog: DialogInterface?, which: Int ->
          onBackPressed()
        }
        .show()
    }else{
      onBackPressed()
    }


  }

}
