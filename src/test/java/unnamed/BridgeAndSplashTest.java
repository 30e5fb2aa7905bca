/*
 * Robolectric tests for two WebView pieces. The first is the template JavaScript bridge, which
 * reports sdkVersion, hands onEvent strings to its handler and logs page messages. The second is
 * the splash controller, which reveals a hidden WebView when a transition is requested and then
 * detaches the covering image.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateJavascriptBridge;
import com.renlarix.sdk.ad.rendering.splashad.SplashAdController;
import com.renlarix.sdk.ad.rendering.splashad.WebViewRevealAction;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeAndSplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pageCallsTheBridge() throws Exception {
        List<String> events = new ArrayList<>();
        WebView webView = new WebView(context);
        // The bridge is registered on a real WebView and then read back through Robolectric's
        // shadow, so the test calls the same object a page would reach as "bridge".
        webView.addJavascriptInterface(new TemplateJavascriptBridge(events::add), "bridge");
        TemplateJavascriptBridge bridge = (TemplateJavascriptBridge) shadowOf(webView).getJavascriptInterface("bridge");

        assertEquals("3.12.0", bridge.sdkVersion());
        bridge.onEvent("{\"type\":\"click\"}");
        assertEquals(List.of("{\"type\":\"click\"}"), events);
        bridge.log("page ready");
        // Page log lines are expected under the tag "TemplateJavascript" at INFO level.
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("TemplateJavascript").get(0);
        assertEquals(Log.INFO, line.type);
        assertEquals("page ready", line.msg);
    }

    @Test
    public void handlersJsonExceptionReachesThePage() {
        // JSONObject::new parses each event, so malformed input throws, and the test expects that
        // JSONException to leave onEvent uncaught.
        TemplateJavascriptBridge bridge = new TemplateJavascriptBridge(JSONObject::new);
        assertThrows(JSONException.class, () -> bridge.onEvent("not json"));
    }

    @Test
    public void transitionRevealsTheWebViewOnlyWhenAnImageCoversIt() {
        FrameLayout parent = new FrameLayout(context);
        WebView webView = hiddenWebView();
        ImageView image = new ImageView(context);
        parent.addView(webView);
        parent.addView(image);
        // The image is added after the WebView, so it is drawn above it; the transition shows the
        // WebView and detaches the image.
        new SplashAdController(webView, image).onTransitionRequested();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertNull(image.getParent());

        WebView uncovered = hiddenWebView();
        // With no image, the same request leaves the WebView hidden, while the WebViewRevealAction
        // call below shows it regardless.
        new SplashAdController(uncovered, null).onTransitionRequested();
        assertEquals(View.INVISIBLE, uncovered.getVisibility());

        new WebViewRevealAction(null, new SplashAdController(uncovered, null)).invoke();
        assertEquals(View.VISIBLE, uncovered.getVisibility());
    }

    @Test
    public void failureInTheRevealIsLoggedAndSwallowed() {
        IllegalStateException failure = new IllegalStateException("no window");
        // This WebView throws from setVisibility, so the reveal step fails.
        WebView webView = new WebView(context) {
            @Override
            public void setVisibility(int visibility) {
                throw failure;
            }
        };
        FrameLayout parent = new FrameLayout(context);
        ImageView image = new ImageView(context);
        parent.addView(image);
        new SplashAdController(webView, image).onTransitionRequested();
        // The image is still attached, so no removal followed the failed reveal, and the exception
        // went to the "StabilityHelper" log as an error instead of escaping.
        assertSame(parent, image.getParent());
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("StabilityHelper").get(0);
        assertEquals(Log.ERROR, line.type);
        assertSame(failure, line.throwable);
    }

    private WebView hiddenWebView() {
        // The WebView starts INVISIBLE so that a reveal shows up as a change in visibility.
        WebView webView = new WebView(context);
        webView.setVisibility(View.INVISIBLE);
        return webView;
    }
}
