/*
 * A launcher screen that starts the FBReader activity and closes itself without showing any
 * content.
 */
package com.dalvedor.bookreader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.geometerplus.android.fbreader.FBReader;

public class Loading extends Activity {
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent i = new Intent();
        i.setClass(this, FBReader.class);
        startActivityForResult(i, 3);
        // Finishing right after the launch removes this screen, so pressing back from the reader
        // does not return here.
        finish();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
}
