/*
 * Supplies a shared transition callback whose invocation has no effect.
 */
package com.renlarix.sdk.ad.rendering.splashad

internal object NoOpTransitionAction : () -> Unit {
    override fun invoke() {

    }
}
