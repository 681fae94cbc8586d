/*
 * Tests the terms-of-use gate from the launcher onward. Each test starts Loading, then builds the
 * reader from the intent Loading started, and the reader's onCreate shows the terms dialog while
 * PixConfig.showTerms says so. Accepting must turn the gate off, so a later start shows no dialog.
 * Rejecting must finish the reader and leave the gate on. A last test pins the fixed app ID
 * format.
 */
package com.dalvedor.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PixConfigTest {

    /** Starts the app from its launcher entry and the reader as Loading hands off to it. */
    private static FBReader startApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalvedor.bookreader");
        Loading loading = Robolectric.buildActivity(Loading.class, launch).setup().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        // Building the reader runs its onCreate, so the terms dialog is already showing when this
        // returns.
        return Robolectric.buildActivity(FBReader.class, next).setup().get();
    }

    @Test
    public void acceptedTermsAreNotShownAgain() {
        FBReader reader = startApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Terms of Use", shadowOf(dialog).getTitle().toString());
        // The dialog body is a WebView, so the text check reads the HTML last passed to loadData,
        // link markup included.
        WebView body = (WebView) shadowOf(dialog).getView();
        assertEquals("By using Book Reader, you agree to its"
                + " <a href=\"https://example.com/terms\">Terms of Use</a>",
                shadowOf(body).getLastLoadData().data);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted, such as dismissal, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PixConfig.showTerms(reader));
        startApp();
        // The same dialog object is still the latest one, which shows the second start created no
        // new terms dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rejectingTermsFinishesTheReader() {
        FBReader reader = startApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(reader.isFinishing());
        // Rejecting does not turn the gate off, so the terms are asked again on the next start.
        assertTrue(PixConfig.showTerms(reader));
    }

    @Test
    public void appIdIsThePackageAndTheOem() {
        // The expected value is a slash, the package name, an underscore, then the OEM name.
        assertEquals("/com.dalvedor.bookreader_Examplecorp", PixConfig.getAppID());
    }
}
