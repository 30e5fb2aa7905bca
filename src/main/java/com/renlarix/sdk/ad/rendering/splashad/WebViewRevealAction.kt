package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

/**
 * Action that is taken when the transition is requested.
 * Reveals the WebView and detaches the image view from its parent.
 */
internal class WebViewRevealAction(private val imageView: ImageView?, private val controller: SplashAdController) : () -> Unit {
    override fun invoke() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        // Failures here are logged and swallowed, so invoking the action never throws to its
        // caller.
        try {
            // The WebView is shown first; if this throws, the image view stays attached.
            controller.webView.visibility = View.VISIBLE
            (imageView?.parent as? ViewGroup)?.removeView(imageView)
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }
}
