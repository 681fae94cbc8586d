/*
 * Holds fixed app settings and the terms-of-use acceptance flow. showTerms checks a flag in the
 * calling activity's private preferences. The dialog from createTermsDialog writes that flag
 * through setTermsAccepted when the user accepts, and finishes the activity when the user rejects.
 * Because both sides use Activity.getPreferences, the check and the dialog must be driven by the
 * same Activity class to share the flag. The remaining getters return constants for ads and
 * analytics.
 */
package com.dalvedor.bookreader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

public class PixConfig{
	private static final String OEM = "Examplecorp";
 	
	private static final boolean showAds = true;
	
	private static final String KEY_ACCEPTED_TERMS = "terms_accepted";
	private static final boolean TERMS_ACCEPTED = true;
	private static final boolean TERMS_NOTACCEPTED = false;
	private static final boolean SHOWTERMS = true;
	
	private static final String MY_ADMOB_ID = "YOUR_ADMOB_ID";
	private static final String MY_ANALYTICS_ID = "YOUR_ANALYTICS_ID";
	
	public PixConfig(){
		super();
	}
	
	public static Dialog createTermsDialog(final Activity mCtx) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
		WebView wv = new WebView(mCtx);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.app_terms_title);
		
		// Assembles HTML from the pre-text, a space, the app label and the post-text, followed by
		// an anchor whose href is the terms URL and whose text is the terms string.
		String terms = mCtx.getResources().getString(R.string.app_name_pre_text)
				+ " "
				+ mCtx.getResources().getString(R.string.app_label)
				+ mCtx.getResources().getString(R.string.app_name_post_text) 
				+ " <a href=\""
				+ mCtx.getResources().getString(R.string.app_terms_url)
				+ "\">"
				+ mCtx.getResources().getString(R.string.app_terms)
				+ "</a>";

		// A WebView renders the markup, so the terms link can be tapped.
		wv.loadData(terms, "text/html", "UTF-8");
		builder.setView(wv);

		builder.setNegativeButton(R.string.app_term_reject,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						
						// Rejecting closes the calling activity, so the user cannot continue
						// without accepting.
						mCtx.finish();
					}
				});

		builder.setPositiveButton(R.string.app_term_accept,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Log.d("PixConfig", "accepted");
						// This stores the flag in the same preferences that showTerms reads, so
						// the dialog is not needed again for this activity.
						PixConfig.setTermsAccepted(mCtx.getPreferences(Activity.MODE_PRIVATE));
					}
				});

		return builder.create();
	}
	
	public static boolean showTerms(final Activity mCtx){
		SharedPreferences p = mCtx.getPreferences(Activity.MODE_PRIVATE);
	    // When SHOWTERMS is false, the method returns false without reading the preferences.
	    boolean returnValue = SHOWTERMS;
	    if (returnValue) {
	        // A missing key reads as false, so the terms are shown on first run.
	        boolean accepted = p.getBoolean(KEY_ACCEPTED_TERMS, false);
	        returnValue = !accepted;
	    }
	    return returnValue;
	}
	
	public static void setTermsAccepted(final SharedPreferences preferences){
		SharedPreferences.Editor edit = preferences.edit();
	    edit.putBoolean(KEY_ACCEPTED_TERMS, TERMS_ACCEPTED);
	    // commit() writes synchronously, so the flag is stored before the next showTerms call.
	    edit.commit();
	}
	
	public static boolean isShowads(){
		return showAds;
	}
	
	public static String getAppID(){
		// Yields "/com.dalvedor.bookreader_Examplecorp" for this package.
		return "/" + PixConfig.class.getPackage().getName() + "_" + OEM;
	}
		
	public static String getAdId(){
		return MY_ADMOB_ID;
	}
	
	public static String getAnalyticsId(){
		return MY_ANALYTICS_ID;
	}
}
