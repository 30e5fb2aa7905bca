/*
 * Robolectric tests for window-inset handling and state and storage helpers. InsetsFrameLayout has
 * to return the smallest insets its children leave. A kind 3 TaggedHolder sets bottom-sheet
 * padding, margins and BottomSheetBehavior insets. A state holder pushes a new DisplayState to
 * ViewControllers, and a storage holder checks and deletes files under its folder. The fields
 * count side effects that the helper overrides record: views that saw insets, peek-height updates
 * and setLayoutParams calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<View> seen = new ArrayList<>();
    private int updates;
    private int layoutParamsSet;

    @Test
    public void frameLayoutPassesOnTheSmallestInsetsOfItsChildren() {
        // The inset values are 40 at the top and 20 at the bottom.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 40, 0, 20)).build();
        InsetsFrameLayout empty = new InsetsFrameLayout(context);
        // With no children, the insets come back unchanged.
        WindowInsets passed = empty.dispatchApplyWindowInsets(insets);
        assertEquals(List.of(40, 20), List.of(passed.getSystemWindowInsetTop(), passed.getSystemWindowInsetBottom()));

        InsetsFrameLayout layout = new InsetsFrameLayout(context);
        // One child consumes the top and keeps the bottom; the other passes all through, so each
        // side takes the minimum: top min(0, 40) = 0, bottom min(20, 20) = 20.
        layout.addView(child(i -> i.replaceSystemWindowInsets(0, 0, 0, i.getSystemWindowInsetBottom())));
        layout.addView(child(i -> i));
        passed = layout.dispatchApplyWindowInsets(insets);
        assertEquals(List.of(0, 20), List.of(passed.getSystemWindowInsetTop(), passed.getSystemWindowInsetBottom()));
        assertTrue(seen.size() >= 2);

        seen.clear();
        // Consumed insets pass straight back without reaching any child.
        assertSame(WindowInsets.CONSUMED, layout.dispatchApplyWindowInsets(WindowInsets.CONSUMED));
        assertEquals(List.of(), seen);
    }

    @Test
    public void sheetInsetsSetPaddingMarginsAndBehaviour() {
        // The app has to declare RTL support, or the RTL layout direction set below would have no
        // effect.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = sheet();
        BottomSheetBehavior behavior = behavior(true);
        // The test's numbers show RelativePadding's arguments acting as start 8, end 16 and bottom
        // 4, added to the system bar insets while the view keeps its own top padding.
        TaggedHolder holder = new TaggedHolder(3, new SheetInsetsState(behavior, true), new RelativePadding(8, 16, 4));
        WindowInsetsInfo insets = new WindowInsetsInfo(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(24, 10, 6, 30))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 48)).build());
        // The handler returns the insets object it was given.
        assertSame(insets, holder.onApplyWindowInsets(view, insets));
        holder.onApplyWindowInsets(view, insets);
        // The padding is applied twice but not accumulated: left 8+24 = 32, top stays 7, right
        // 16+6 = 22, bottom 4+30 = 34.
        assertEquals(List.of(32, 7, 22, 34), padding(view));
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins take the system bar left, top and right insets, and over two applications
        // setLayoutParams runs only once.
        assertEquals(List.of(24, 10, 6), List.of(margins.leftMargin, margins.topMargin, margins.rightMargin));
        assertEquals(1, layoutParamsSet);
        // The behavior takes the top and bottom system bar insets and the mandatory gesture bottom
        // of 48, and updatePeekHeight runs once per application.
        assertEquals(List.of(10, 30, 48, 2), List.of(behavior.insetTop, behavior.insetBottom, behavior.gestureInsetBottom, updates));

        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        holder.onApplyWindowInsets(view, insets);
        // RTL swaps start and end: left 16+24 = 40, right 8+6 = 14.
        assertEquals(List.of(40, 7, 14, 34), padding(view));

        View untouched = sheet();
        BottomSheetBehavior off = behavior(false);
        new TaggedHolder(3, new SheetInsetsState(off, false), new RelativePadding(8, 16, 4)).onApplyWindowInsets(untouched, insets);
        // With every follow flag off, the padding and margins stay as the view had them.
        assertEquals(List.of(1, 7, 2, 3), padding(untouched));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) untouched.getLayoutParams()).leftMargin);
        // The top inset still reaches the behavior, but the bottom and gesture insets stay 0, and
        // updates stays at 3 from the three earlier applications.
        assertEquals(List.of(10, 0, 0, 3), List.of(off.insetTop, off.insetBottom, off.gestureInsetBottom, updates));
    }

    @Test
    public void newStateReachesEachControllerAndLaysItOutAgain() {
        List<DisplayState> applied = new ArrayList<>();
        // holder.first is the list of controllers to update; each controller gets one StateAware
        // component and one plain object.
        TaggedHolder holder = new TaggedHolder(new DisplayState(0));
        List<ViewController> controllers = List.of(new ViewController(new View(context)), new ViewController(new View(context)));
        for (ViewController controller : controllers) {
            controller.view.layout(0, 0, 30, 20);
            controller.components.put("aware", (StateAware) applied::add);
            controller.components.put("other", new Object());
            ((List<Object>) holder.first).add(controller);
        }
        DisplayState full = new DisplayState(1);
        holder.updateState(full);
        // Each StateAware component gets the new state once, and the plain objects are skipped.
        assertEquals(List.of(full, full), applied);
        for (ViewController controller : controllers) {
            assertSame(full, controller.state);
            // Each view is measured again at its existing 30 by 20 size.
            assertEquals(List.of(30, 20), List.of(controller.view.getMeasuredWidth(), controller.view.getMeasuredHeight()));
        }
        // A second state built with the same value reaches no component and does not replace the
        // stored state.
        holder.updateState(new DisplayState(1));
        assertEquals(2, applied.size());
        assertSame(full, controllers.get(0).state);
    }

    @Test
    public void storageChecksAndDeletesUnderItsFolder() {
        File dir = context.getFilesDir();
        // The folder the handler is expected to use, built from the files dir and the "ads" name.
        File folder = new File(dir, "com.five_corp/ads");
        File full = new File(folder, "full");
        // "full" is made a non-empty directory so that deleting it fails.
        assertTrue(new File(full, "inner").mkdirs());
        TaggedHolder storage = new TaggedHolder(dir, "ads", new StorageHandler());
        assertEquals(true, storage.checkFile("full").exists);
        assertEquals(false, storage.checkFile("missing").exists);
        // Deleting a file that does not exist counts as success.
        assertTrue(storage.deleteFile("missing").success);

        FileResult failed = storage.deleteFile("full");
        assertFalse(failed.success);
        // Failure carries the directory delete code and the absolute path in its message.
        assertEquals(ErrorCode.FIVE_DIRECTORY_FILE_DELETE_FAILED, failed.error.code);
        assertEquals("File path: " + full.getAbsolutePath(), failed.error.message);

        // A nested path deletes the empty inner directory.
        assertTrue(storage.deleteFile("full/inner").success);
        assertFalse(new File(full, "inner").exists());
    }

    private View child(UnaryOperator<WindowInsets> result) {
        View child = new View(context);
        // Each child records that it saw insets and answers with the given transform.
        child.setOnApplyWindowInsetsListener((v, insets) -> {
            seen.add(v);
            return result.apply(insets);
        });
        return child;
    }

    private View sheet() {
        // setLayoutParams is counted so the test sees how often the handler replaces the margins.
        View view = new View(context) {
            @Override
            public void setLayoutParams(ViewGroup.LayoutParams params) {
                layoutParamsSet++;
                super.setLayoutParams(params);
            }
        };
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 100));
        view.setPadding(1, 7, 2, 3);
        // The counter is reset after setup, so only the handler's calls are counted.
        layoutParamsSet = 0;
        return view;
    }

    private BottomSheetBehavior behavior(boolean followsInsets) {
        // updatePeekHeight is overridden to count calls instead of doing its work.
        BottomSheetBehavior behavior = new BottomSheetBehavior() {
            @Override
            public void updatePeekHeight() {
                updates++;
            }
        };
        // One switch sets every padding and margin follow flag that the handler reads.
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.paddingRightSystemWindowInsets = followsInsets;
        behavior.marginLeftSystemWindowInsets = behavior.marginRightSystemWindowInsets = behavior.marginTopSystemWindowInsets = followsInsets;
        return behavior;
    }

    private static List<Integer> padding(View view) {
        // The order is left, top, right, bottom.
        return List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
