package com.renlarix.sdk.exception

/** What to do with an exception that the SDK catches. */
internal enum class ExceptionHandlingStrategy {
    LogAndIgnore,
    Ignore
}
