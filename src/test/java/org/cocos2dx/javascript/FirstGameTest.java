/*
 * Robolectric tests of FirstGame as the launcher activity. On first launch it shows a consent
 * dialog whose two underlined links open asset pages in YhyszcActivity. Declining finishes without
 * saving anything. Accepting stores "yes" under "userpolicy", asks for any missing permissions,
 * and starts AppActivity one second later. Returning users skip the dialog entirely. The tests
 * share the launch helper, the consent preferences, and the one-second start check.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sanweiapp.sllxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstGameTest {
    /**
     * Both permissions FirstGame must request; answerPermissions reports one result per entry, in
     * this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest's launcher intent names, as the launcher does. */
    @SuppressWarnings("unchecked")
    private FirstGame launch() throws Exception {
        // The class comes from the manifest's launcher entry, so these tests drive whatever
        // activity the app really starts with.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<FirstGame> cls = (Class<FirstGame>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(cls, launcher).setup().get();
    }

    private SharedPreferences prefs() {
        // The preferences file where FirstGame keeps consent; "userpolicy" reads "yes" once
        // accepted and null before.
        return app.getSharedPreferences("gamesp_yhxy", Context.MODE_PRIVATE);
    }

    private static void assertGameStartsOneSecondLater(FirstGame activity) {
        ShadowActivity shadow = shadowOf(activity);
        // idle() runs only the work that is due now, so the null check below proves the game start
        // is delayed rather than immediate.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.peekNextStartedActivity());
        // Advancing the clock one second fires the delayed start, and FirstGame must finish itself
        // as it launches AppActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsConsentDialogThatCannotBeCancelled() throws Exception {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so the back key or a touch outside cannot dismiss consent without a
        // choice.
        assertFalse(shadowOf(dialog).isCancelable());
        for (int id : new int[]{R.id.yhxy, R.id.yszc}) {
            TextView link = dialog.findViewById(id);
            // Both link texts must carry the underline flag in their paint.
            assertTrue((link.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        }
    }

    @Test
    public void linksOpenTheirPagesInYhyszcActivity() throws Exception {
        FirstGame activity = launch();
        String[] pages = {"yhxyContent.htm", "yszc.html"};
        int[] ids = {R.id.yhxy, R.id.yszc};
        // For each link: click it, check that the intent targets YhyszcActivity with the matching
        // asset URL, then start that page and check that its WebView loaded the URL.
        for (int n = 0; n < ids.length; n++) {
            ShadowDialog.getLatestDialog().findViewById(ids[n]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(YhyszcActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[n], intent.getStringExtra("url"));
            // open throws IOException when the asset is missing, so this line fails the test for a
            // missing page.
            app.getAssets().open(pages[n]).close();
            YhyszcActivity page = Robolectric.buildActivity(YhyszcActivity.class, intent).setup().get();
            // The first child of the content frame is the WebView that YhyszcActivity set as its
            // whole content.
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        }
        // Opening the pages must leave the consent dialog up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void declineClosesAndSavesNothing() throws Exception {
        FirstGame activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // R.id.close is the decline button.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(prefs().getString("userpolicy", null));
    }

    @Test
    public void acceptSavesConsentAndStartsTheGame() throws Exception {
        // Permissions are granted beforehand, so accepting leads straight to the delayed start
        // with no request.
        shadowOf(app).grantPermissions(PERMISSIONS);
        FirstGame activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gogame).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("yes", prefs().getString("userpolicy", null));
        assertGameStartsOneSecondLater(activity);
    }

    @Test
    public void returningUserGoesStraightToTheGame() throws Exception {
        // commit() writes synchronously, so FirstGame sees the stored consent when it launches.
        prefs().edit().putString("userpolicy", "yes").commit();
        shadowOf(app).grantPermissions(PERMISSIONS);
        FirstGame activity = launch();
        // No dialog is shown at all for a returning user.
        assertNull(ShadowDialog.getLatestDialog());
        assertGameStartsOneSecondLater(activity);
    }

    /** Answers the pending permission request the way the system does: as that request's activity result. */
    private static void answerPermissions(FirstGame activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result});
        // Both entries get the same result, under the platform's extra keys for permission names
        // and results.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    @Test
    public void missingPermissionsAreAskedForAndGrantedGoesOn() throws Exception {
        // No permissions are granted here, so accepting must trigger a request.
        FirstGame activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.gogame).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A single request with code 100 must ask for both permissions at once.
        assertEquals(100, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // The permissions are granted before the answer arrives, so a re-check by FirstGame finds
        // them granted.
        shadowOf(app).grantPermissions(PERMISSIONS);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertGameStartsOneSecondLater(activity);
    }

    @Test
    public void refusedPermissionsExplainThenAskAgainOrGoOn() throws Exception {
        FirstGame activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.gogame).performClick();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        // A first denial must bring up a non-cancelable explanation whose positive button, "授予权限",
        // asks again.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(explain).isCancelable());
        assertEquals("授予权限", explain.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        explain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click queued on the main looper before the new request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // A different request object shows that a fresh request was made, not the first one read
        // twice.
        assertNotSame(first, again);
        assertEquals(100, again.requestCode);

        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        explain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", explain.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // After a second denial, the negative button "取消" stops asking and the game still starts
        // one second later.
        explain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertGameStartsOneSecondLater(activity);
    }

    @Test
    public void backKeyKeepsFirstGameOpen() throws Exception {
        FirstGame activity = launch();
        // A full down-and-up back press is sent, and FirstGame must stay open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }
}
