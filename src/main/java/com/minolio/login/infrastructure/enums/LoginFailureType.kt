package com.minolio.login.infrastructure.enums

/**
 * Why a login API call failed without a network error, as its callback's onFailure is told.
 */
enum class LoginFailureType {
    /** The server is under maintenance (result code 9000). */
    Maintenance,

    /** The server answered with a failure result. */
    ResultError,

    /** The echo bridge value sent back does not match the one sent. */
    EchoBridgeMissMatch,

    /** A value the request needs was missing. */
    RequiredValueError
}
