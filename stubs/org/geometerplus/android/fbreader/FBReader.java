/*
 * Stand-in for the reader screen of the outside e-book reader program that Loading hands off to.
 * That whole program is not rebuilt here: this plain Activity only lets the app's own code run.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;

public class FBReader extends Activity {
}
