/*
 * Checks the launch path: the app's launcher entry must open Loading, and Loading must at once
 * start the reader screen and finish itself.
 */
package com.dalvedor.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    @Test
    public void launchHandsOffToTheReaderAndFinishes() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as the launcher; if
        // none is found it gives null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalvedor.bookreader");
        assertEquals(Loading.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so any hand-off Loading makes in those callbacks
        // is recorded before it is read below.
        Loading loading = Robolectric.buildActivity(Loading.class, launch).setup().get();

        // This takes the oldest started intent not yet consumed; it is null if Loading started
        // nothing.
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(FBReader.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
