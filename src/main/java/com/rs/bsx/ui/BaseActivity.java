package com.rs.bsx.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zsyun.zsbeng.hong.qingjiew.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class BaseActivity extends Activity {
	private static final String TAG = "BaseActivity";
	/** The preference that keeps the signed-in member's name. */
	protected static final String MEMBER_NAME = "membername";

	protected ProgressDialog progressDialog;
	protected AlertDialog myDialog;

	protected abstract void init();

	/** The title row of a screen without a right-hand control: its back control closes the screen. */
	protected void initTitleRow() {
		findViewById(R.id.body_titleiii).setVisibility(View.GONE);
		findViewById(R.id.body_titlei).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void show(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void show(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	/** Reads a file of the app's private files, as getFileStreamPath names it; null if it can't. */
	public String readFile(String name) {
		try {
			return new String(Files.readAllBytes(getFileStreamPath(name).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			Log.e(TAG, "readFile " + name, e);
			return null;
		}
	}

	public void writeFile(String name, String text) {
		try {
			Files.write(getFileStreamPath(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Log.e(TAG, "writeFile " + name, e);
		}
	}

	/** The signed-in member's name, which SMSLogActivity keeps; null for a visitor. */
	public String getMemberName() {
		return PreferenceManager.getDefaultSharedPreferences(this).getString(MEMBER_NAME, null);
	}

	public boolean isMember() {
		return getMemberName() != null;
	}
}
