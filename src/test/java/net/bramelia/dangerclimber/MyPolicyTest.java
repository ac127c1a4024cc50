/*
 * Robolectric tests for the dialog that MyPolicy.showPolicy shows on a bare activity: its title
 * and message, that Back leaves it open, that the negative button starts a view intent, and that
 * the positive button closes it. JUnit builds a new instance per test, so each test gets its own
 * activity and dialog.
 */
package net.bramelia.dangerclimber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPolicyTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Must come after the activity field, since show() uses it during construction.
     */
    private final AlertDialog dialog = show();

    private AlertDialog show() {
        MyPolicy.showPolicy(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs work posted by the click before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleAndTextAndIgnoresBack() {
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle());
        assertEquals("We collect no personal data.", shadowOf(dialog).getMessage());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void visitOpensPolicyPageAndIgnoresMissingBrowser() {
        click(AlertDialog.BUTTON_NEGATIVE);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
        // An equality check, so no flag other than this one may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // With checkActivities(true), starting an activity no installed app resolves throws, so
        // this second click passes only if the button catches that failure.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(AlertDialog.BUTTON_NEGATIVE);
    }

    @Test
    public void continueClosesDialog() {
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }
}
