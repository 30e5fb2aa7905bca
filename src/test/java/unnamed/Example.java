/*
 * Reads the WebVTT file named by the "vtt" system property (sample.vtt by default) and decodes all
 * of it with decodeWebVtt. It prints one line per time span, listing each cue's text in brackets.
 * It then registers a bridge on a WebView and prints what sdkVersion returns.
 */
package unnamed;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateJavascriptBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/** Run with {@code mvn -B -q test -Dtest=Example -Dvtt=sample.vtt}: prints the spans of a WebVTT file. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(System.getProperty("vtt", "sample.vtt")));
        new TaggedHolder(9).decodeWebVtt(bytes, 0, bytes.length, new OutputOptions(), (cues, startUs, durationUs) -> {
            // Times arrive in microseconds and dividing by 1000 gives milliseconds, so startUs
            // 1,000,000 with durationUs 1,500,000 prints "1000 ms to 2500 ms:".
            StringBuilder line = new StringBuilder(startUs / 1000 + " ms to " + (startUs + durationUs) / 1000 + " ms:");
            for (Cue cue : cues) {
                line.append(" [").append(cue.text).append(']');
            }
            System.out.println(line);
        });
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptInterface(new TemplateJavascriptBridge(event -> System.out.println("event " + event)), "bridge");
        TemplateJavascriptBridge bridge = (TemplateJavascriptBridge) shadowOf(webView).getJavascriptInterface("bridge");
        System.out.println("sdkVersion() answers " + bridge.sdkVersion());
    }
}
