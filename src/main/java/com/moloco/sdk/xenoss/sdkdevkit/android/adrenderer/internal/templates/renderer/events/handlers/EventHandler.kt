package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import org.json.JSONException

/** Takes the events that a template page sends through the JavaScript bridge. */
interface EventHandler {
    @Throws(JSONException::class)
    fun handleEvent(event: String)
}
