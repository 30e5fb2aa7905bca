package com.renlarix.sdk

import android.util.Log

/** Reports failures that the SDK catches instead of letting them reach the host app. */
internal object StabilityHelper {
    fun logException(message: String, throwable: Throwable) {
        Log.e("StabilityHelper", message, throwable)
    }
}
