/*
 * Stand-in for the reader screen of the outside e-book reader program that Loading hands off to.
 * That whole program is not rebuilt here: this plain Activity only lets the app's own code run,
 * and shows the app's terms-of-use gate as the calling activity that PixConfig speaks of.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.os.Bundle;

import com.dalvedor.bookreader.PixConfig;

public class FBReader extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (PixConfig.showTerms(this)) {
			PixConfig.createTermsDialog(this).show();
		}
	}
}
