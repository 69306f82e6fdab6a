/*
 * Empty view model used by SnsLoginFragment through SnsViewModelFactory.
 */
package com.minolio.login.presentation.sns

import com.minolio.login.presentation.base.BaseViewModel

class SnsViewModel : BaseViewModel() {
}
