/*
 * Finishes in onCreate, so starting it shows no screen.
 */
package com.valnobex.music.bostt.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Where the missed-call notification's dismissal goes: it closes at once.
 */
public class NoneActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
