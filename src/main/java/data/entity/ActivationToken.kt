/*
 * Holds a single activation token string that starts out empty.
 */
package data.entity

class ActivationToken {

    var activationToken: String
        get() = field ?: ""

    init {
        activationToken = ""
    }

}
