/*
 * Stand-in for Google Analytics' EasyTracker (an analytics service, not rebuilt): it sends nothing
 * and writes each activity start and stop to the log under the tag "EasyTracker".
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static EasyTracker sInstance;

	public static EasyTracker getInstance(final Context pContext) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public void activityStart(final Activity pActivity) {
		Log.i("EasyTracker", "activityStart " + pActivity.getLocalClassName());
	}

	public void activityStop(final Activity pActivity) {
		Log.i("EasyTracker", "activityStop " + pActivity.getLocalClassName());
	}
}
