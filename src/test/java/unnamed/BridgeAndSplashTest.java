package unnamed;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateJavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeAndSplashTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pageCallsTheBridge() throws Exception {
        List<String> events = new ArrayList<>();
        WebView webView = new WebView(context);
        webView.addJavascriptInterface(new TemplateJavascriptBridge(events::add), "bridge");
        TemplateJavascriptBridge bridge = (TemplateJavascriptBridge) shadowOf(webView).getJavascriptInterface("bridge");

        assertEquals("3.12.0", bridge.sdkVersion());
        bridge.onEvent("{\"type\":\"click\"}");
        assertEquals(List.of("{\"type\":\"click\"}"), events);
        bridge.log("page ready");
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("TemplateJavascript").get(0);
        assertEquals(Log.INFO, line.type);
        assertEquals("page ready", line.msg);
    }
}
