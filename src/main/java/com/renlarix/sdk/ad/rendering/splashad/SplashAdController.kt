package com.renlarix.sdk.ad.rendering.splashad

import android.webkit.WebView
import android.widget.ImageView

/**
 * Holds the splash ad's WebView and, when the transition is requested, reveals it from behind the
 * placeholder image, or does nothing when no image stands in front of it.
 */
internal class SplashAdController(val webView: WebView, private val imageView: ImageView?) {
    fun onTransitionRequested() {
        val action: () -> Unit = if (imageView != null) WebViewRevealAction(imageView, this) else NoOpTransitionAction
        action()
    }
}
