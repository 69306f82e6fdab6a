/*
 * Holds a reference to an SsgIdFragment, exposed as presenter.
 */
package unnamed

import com.minolio.login.presentation.idpwd.SsgIdFragment

class IdPwdHolder(
    val presenter :  SsgIdFragment,
)
