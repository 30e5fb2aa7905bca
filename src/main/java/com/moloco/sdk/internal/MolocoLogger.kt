package com.moloco.sdk.internal

import android.util.Log

/** The SDK's logger: lines go to Android's log. */
internal object MolocoLogger {
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
