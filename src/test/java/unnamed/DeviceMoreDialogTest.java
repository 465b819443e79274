/*
 * Checks DeviceMoreDialog under Robolectric. The show helper opens it on a fresh activity with a
 * listener that records what it receives, and each test then checks window attributes, which rows
 * local or account mode shows, and what a row tap or an outside touch reports. A row tap is
 * expected to send one action ID and close the dialog, which calls onDismiss once. An outside
 * touch closes it with no action.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceMoreDialogTest {

    /**
     * Every action ID the listener receives, in order; JUnit 4 builds a new test instance for each
     * test, so this list and the dismissal count start empty each time.
     */
    private final List<Integer> actions = new ArrayList<>();
    private int dismissals;

    private DeviceMoreDialog show(int gravity, boolean isLocalMode, boolean showSharePoint) {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceMoreDialog dialog = DeviceMoreDialog.create(activity, gravity, isLocalMode, showSharePoint)
                .setActionListener(new DeviceMoreDialog.ActionListener() {
                    @Override
                    public void onAction(int actionID) {
                        actions.add(actionID);
                    }

                    @Override
                    public void onDismiss() {
                        dismissals++;
                    }
                });
        dialog.show();
        // Runs the tasks queued on the main looper, so the show and anything it posted finish
        // before the test reads views or window attributes.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void localRowTapSendsItsActionAndCloses() {
        DeviceMoreDialog dialog = show(Gravity.TOP | Gravity.END, true, false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(Gravity.TOP | Gravity.END, lp.gravity);
        // For TOP|END in local mode the window is expected to keep that gravity, sit at y 88 and
        // use the right-in animation.
        assertEquals(88, lp.y);
        assertEquals(R.style.right_in_animation, lp.windowAnimations);
        // In local mode the five device rows, addGroupItem among them, must be visible, while the
        // three account rows and the share badge must be gone.
        for (View row : new View[]{dialog.addDeviceItem, dialog.addByQrcodeItem, dialog.searchLocalItem,
                dialog.cardItem, dialog.addGroupItem}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        for (View row : new View[]{dialog.accountManagerItem, dialog.addAccountDeviceItem,
                dialog.shareManageItem, dialog.sharePointImage}) {
            assertEquals(View.GONE, row.getVisibility());
        }

        dialog.addDeviceItem.performClick();
        // Idle again so anything the tap queued on the main looper, such as the dismiss
        // notification, runs before isShowing and the count are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(DeviceMoreDialog.HOME_DEVICE_ADD_DEVICE), actions);
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissals);
    }

    @Test
    public void accountModeShowsAccountRowsAndBadge() {
        // Account mode (isLocalMode false) with showSharePoint true shows the account rows and the
        // badge, keeps addGroupItem, and hides the four local-only rows.
        DeviceMoreDialog dialog = show(Gravity.TOP, false, true);
        // With gravity TOP alone the right-in animation must not be used.
        assertNotEquals(R.style.right_in_animation, dialog.getWindow().getAttributes().windowAnimations);
        for (View row : new View[]{dialog.accountManagerItem, dialog.addAccountDeviceItem,
                dialog.shareManageItem, dialog.sharePointImage, dialog.addGroupItem}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        for (View row : new View[]{dialog.addDeviceItem, dialog.addByQrcodeItem, dialog.searchLocalItem,
                dialog.cardItem}) {
            assertEquals(View.GONE, row.getVisibility());
        }

        // Only the reported action is checked here; closing after a tap is covered by the
        // local-mode test.
        dialog.shareManageItem.performClick();
        assertEquals(List.of(DeviceMoreDialog.HOME_SHARE_MANAGE), actions);
    }

    @Test
    public void touchOutsideDismissesWithoutAction() {
        DeviceMoreDialog dialog = show(Gravity.TOP | Gravity.END, true, false);

        // An ACTION_OUTSIDE event at (0,0) must be consumed, close the dialog and call onDismiss
        // once, while adding nothing to actions.
        assertTrue(dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(actions.isEmpty());
        assertEquals(1, dismissals);
    }
}
