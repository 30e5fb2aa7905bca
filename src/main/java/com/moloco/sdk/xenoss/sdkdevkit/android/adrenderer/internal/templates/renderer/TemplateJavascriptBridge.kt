/*
 * Gives WebView JavaScript three callable methods, marked with @JavascriptInterface: a fixed SDK
 * version string, event forwarding to the injected EventHandler, and logging through MolocoLogger.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.EventHandler
import kotlin.jvm.Throws
import org.json.JSONException

internal class TemplateJavascriptBridge(
    private val eventHandler: EventHandler
) {
    companion object

    @Suppress("unused")
    @android.webkit.JavascriptInterface
    fun sdkVersion(): String {
        return "3.12.0"
    }

    @Suppress("unused")
    @android.webkit.JavascriptInterface
    @Throws(JSONException::class)
    fun onEvent(event: String) {
        // The raw event string is passed on unparsed, and nothing is caught here, so any exception
        // from handleEvent reaches the JavaScript call.
        eventHandler.handleEvent(event)
    }

    @Suppress("unused")
    @android.webkit.JavascriptInterface
    fun log(message: String) {
        MolocoLogger.info("TemplateJavascript", message)
    }
}
