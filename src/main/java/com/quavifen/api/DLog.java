/*
 * Builds log lines prefixed with "[File::method]" of the calling code, found at a fixed stack
 * depth, with ".java" dropped from the file name. wtf writes the line to the Android log under
 * TAG, and every wrapper is gated by the static enableLogRelease_ flag.
 */
package com.quavifen.api;

import android.util.Log;

public class DLog {
	static boolean enableLogRelease_ = true;
	static final String TAG = ":quavifen";
	static public String buildLogMsg(String message) {	// 로그 메시지 만들기
		// Index 4 assumes exactly one wrapper, such as wtf, sits between the caller and this
		// method; calling it from elsewhere labels the wrong frame.
		StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
		 
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(ste.getFileName().replace(".java", ""));
		sb.append("::");
		sb.append(ste.getMethodName());
		sb.append("]");
		sb.append(message);
	
		return sb.toString();
	}
	public final static void d(String message) {

		if (enableLogRelease_) {
			buildLogMsg(message);
		}

	}
	public final static void e(String message) {

		if (enableLogRelease_) {
			buildLogMsg(message);
		}

	}
	public final static void v(String message) {

		if (enableLogRelease_) {
			buildLogMsg(message);
		}

	}

	public final static void w(String message) {

		if (enableLogRelease_) {
			buildLogMsg(message);
		}

	}


	public final static void wtf(String message) {

		if (enableLogRelease_) {
			Log.wtf(TAG, buildLogMsg(message));
		}
	}
}
