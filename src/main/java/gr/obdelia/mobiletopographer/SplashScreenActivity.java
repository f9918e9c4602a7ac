/*
 * Shows a splash image while it asks for fine location and external storage permissions, then
 * copies the app's bundled data assets to a folder on external storage in a background task. The
 * task copies files that are not there yet, deletes files there that are no longer bundled, and
 * returns a result code that handleLoadResult turns into ready state or an error or warning
 * dialog. Launching the main activity is gated in launchMainIfReady: assets must be ready and
 * either the delay has elapsed or a skip was requested, and each path that may change those flags
 * calls it.
 */
package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import unnamed.SplashEnableRunnable;
import unnamed.ActivityFinishRunnable;
import unnamed.SplashClickListener;
import unnamed.ConfigSplashClickListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SplashScreenActivity extends Activity {
	public boolean assetsReady = false;
	public String errorMessage;
	public boolean started = true;
	/**
	 * Delay in milliseconds before launchMainRunnable runs, posted in onCreate.
	 */
	public int splashDelayMs = 5000;
	public Handler handler;
	/**
	 * Keeps a second permission request from being made while one is still pending.
	 */
	public boolean permissionRequested = false;
	public boolean timeoutElapsed = false;
	public boolean skipRequested = false;

	/**
	 * Removing the delayed runnable before finishing keeps it from running against a finished
	 * activity.
	 */
	public void launchMainIfReady() {
		if (assetsReady && (timeoutElapsed || skipRequested)) {
			handler.removeCallbacks(launchMainRunnable);
			startActivity(new Intent(this, MobileTopographerActivity.class));
			this.finish();
		}
	}

	public Runnable launchMainRunnable = new SplashEnableRunnable(this);

	public Runnable finishRunnable = new ActivityFinishRunnable(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any dialog return, error or warning, marks assets as ready, hides the loading view and
		// tries to launch.
		super.onActivityResult(requestCode, resultCode, data);
		assetsReady = true;
		findViewById(R.id.LL_loading).setVisibility(
				assetsReady ? View.GONE : View.VISIBLE);
		launchMainIfReady();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		launchMainIfReady();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// setContentView replaces the views, so the click listener and loading visibility must be
		// set again.
		super.onConfigurationChanged(newConfig);
		setContentView(R.layout.splashscreen);
		findViewById(R.id.imageView1).setClickable(true);
		findViewById(R.id.imageView1).setOnClickListener(
				new ConfigSplashClickListener(this));
		findViewById(R.id.LL_loading).setVisibility(
				assetsReady ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		findViewById(R.id.imageView1).setClickable(true);
		findViewById(R.id.imageView1).setOnClickListener(
				new SplashClickListener(this));
		findViewById(R.id.LL_loading).setVisibility(
				assetsReady ? View.GONE : View.VISIBLE);
		handler = new Handler();
		handler.postDelayed(launchMainRunnable, splashDelayMs);
		// The copy starts now only if all permissions are already granted; otherwise
		// onRequestPermissionsResult starts it.
		if (ensurePermissions())
			new AssetCopyTask().execute();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case PERMISSIONS_REQUEST:
			// A single denied permission shows a message and finishes the activity 400 ms later.
			for (int result : grantResults) {
				if (result == PackageManager.PERMISSION_DENIED) {
					Toast toast = Toast.makeText(getApplicationContext(),
							R.string.cannotrunwithoutpermissions,
							Toast.LENGTH_LONG);
					toast.show();
					handler.postDelayed(finishRunnable, 400);
					return;
				}
			}
			// Clearing the flag lets ensurePermissions request again if something is still
			// missing, and start the copy if not.
			permissionRequested = false;
			if (ensurePermissions())
				new AssetCopyTask().execute();
			break;
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// The handler, with its pending callbacks, is handed to the next instance across a
		// configuration change.
		return handler;
	}

	private static final int PERMISSIONS_REQUEST = 1;
	/**
	 * Request codes for dialog results; PERMISSIONS_REQUEST goes through the separate permission
	 * callback, so sharing the value 1 with it does not mix the two.
	 */
	private static final int WARNING_DIALOG_REQUEST = 1;
	private static final int ERROR_DIALOG_REQUEST = 2;

	/**
	 * Code 0 means success and only hides the loading view; each other known code builds
	 * errorMessage and opens a dialog whose return reaches onActivityResult. Unknown codes do
	 * nothing but try to launch.
	 */
	public final void handleLoadResult(int result) {
		switch (result) {
		case 0:
			assetsReady = true;
			findViewById(R.id.LL_loading).setVisibility(
					assetsReady ? View.GONE : View.VISIBLE);
			break;
		case AssetCopyTask.CREATEDIRERROR:
			this.errorMessage = this.getString(R.string.errorcantcreatedir)
					+ ": " + Environment.getExternalStorageDirectory()
					+ File.separator + "MobileTopographer" + File.separator
					+ "assets" + "\n\n"
					+ this.getString(R.string.errorassets);
			this.showMessageDialog(ERROR_DIALOG_REQUEST, true);
			break;
		case AssetCopyTask.READASSETSERROR:
			this.errorMessage = this.getString(R.string.errorcantreadassets)
					+ "\n\n" + this.getString(R.string.errorassets);
			this.showMessageDialog(ERROR_DIALOG_REQUEST, true);
			break;
		case AssetCopyTask.SDWRITEERROR:
			this.errorMessage = this.getString(R.string.errorsdwriteerror)
					+ "\n\n" + this.getString(R.string.errorassets);
			this.showMessageDialog(ERROR_DIALOG_REQUEST, true);
			break;
		case AssetCopyTask.NOTALLFILESCOPIED:
			this.errorMessage = this.getString(R.string.errornotallfilescopied)
					+ "\n\n" + this.getString(R.string.errorassets);
			this.showMessageDialog(ERROR_DIALOG_REQUEST, true);
			break;
		case AssetCopyTask.ERRORBADREWRITE:
			this.errorMessage = this.getString(R.string.errornotallfilescopied)
					+ "\n\n" + this.getString(R.string.errorassets);
			this.showMessageDialog(ERROR_DIALOG_REQUEST, true);
			break;
		case AssetCopyTask.NOTALLFILESDELETED:
			this.errorMessage = this
					.getString(R.string.errornotallfilesdeleted)
					+ "\n\n" + this.getString(R.string.warningassets);
			this.showMessageDialog(WARNING_DIALOG_REQUEST, true);
			break;
		}
		launchMainIfReady();
	}

	/**
	 * A non-zero check result means not granted. Missing names are joined only to test whether any
	 * are missing; the request always asks for both permissions.
	 */
	public final boolean ensurePermissions() {
		CharSequence permissions = "";
		if (ContextCompat.checkSelfPermission(getApplicationContext(),
				"android.permission.ACCESS_FINE_LOCATION") != 0)
			permissions = TextUtils.concat(permissions,
					"\nACCESS_FINE_LOCATION");
		if (ContextCompat.checkSelfPermission(getApplicationContext(),
				"android.permission.WRITE_EXTERNAL_STORAGE") != 0)
			permissions = TextUtils.concat(permissions,
					"\nWRITE_EXTERNAL_STORAGE");
		if (permissions.length() != 0) {
			if (!permissionRequested) {
				permissionRequested = true;
				ActivityCompat.requestPermissions(
						this,
						new String[] {
								"android.permission.ACCESS_FINE_LOCATION",
								"android.permission.WRITE_EXTERNAL_STORAGE" },
						PERMISSIONS_REQUEST);
			} 
			return false;
		} 
		return true;
	}

	/**
	 * Copies in 1 KB chunks until end of stream; neither stream is closed here, so the caller owns
	 * both.
	 */
	public final void copyStream(InputStream is, OutputStream os) throws IOException {
		int len;
		byte[] buf = new byte[1024];
		while ((len = is.read(buf)) != -1)
			os.write(buf, 0, len);
	}

	/**
	 * Packs icon, title, message and button extras for the dialog activity; result true asks for a
	 * callback to onActivityResult.
	 */
	public final void showMessageDialog(int reason, boolean result) {
		Intent intent = new Intent(this, MyDialogActivity.class);
		switch (reason) {
		case WARNING_DIALOG_REQUEST:
			intent.putExtra("Icon", R.drawable.important_dark);
			intent.putExtra("Title", R.string.warning);
			intent.putExtra("Message", this.errorMessage);
			intent.putExtra("Button1Icon", R.drawable.check_light);
			intent.putExtra("Button1ToastIcon",
					R.drawable.check_dark);
			intent.putExtra("Button1Desc", R.string.button_ok);
			if (result)
				startActivityForResult(intent, WARNING_DIALOG_REQUEST);
			else
				startActivity(intent);
			break;
		case ERROR_DIALOG_REQUEST:
			intent.putExtra("Icon", R.drawable.error_dark);
			intent.putExtra("Title", R.string.errortitle);
			intent.putExtra("Message", this.errorMessage);
			intent.putExtra("Button1Icon", R.drawable.check_light);
			intent.putExtra("Button1ToastIcon",
					R.drawable.check_dark);
			intent.putExtra("Button1Desc", R.string.button_ok);
			if (result)
				startActivityForResult(intent, ERROR_DIALOG_REQUEST);
			else
				startActivity(intent);
			break;
		}
	}

	/**
	 * Runs the copy off the UI thread and returns a result code; onPostExecute delivers it on the
	 * UI thread.
	 */
	private class AssetCopyTask extends AsyncTask<Void, Void, Integer> {
		public static final int READASSETSERROR = 4;
		public static final int CREATEDIRERROR = 5;
		public static final int SDWRITEERROR = 6;
		public static final int NOTALLFILESCOPIED = 7;
		public static final int ERRORBADREWRITE = 8;
		public static final int NOTALLFILESDELETED = 3;

		@Override
		public Integer doInBackground(Void... param) {
			AssetManager assets = SplashScreenActivity.this
					.getApplicationContext().getAssets();
			boolean copiedFiles = true;
			int result = 0;
			String[] files;
			try {
				files = assets.list("data");
			} catch (IOException e) {
				// cannot read assets
				return READASSETSERROR;
			}
			File directory = new File(
					Environment.getExternalStorageDirectory() + File.separator
							+ "MobileTopographer" + File.separator + "assets");
			// mkdirs can fail because the folder appeared meanwhile, so only a missing directory
			// afterwards counts as an error.
			if (!directory.exists()) {
				try {
					if (!directory.mkdirs()) {
						// the directory may exist by now
						if (!directory.isDirectory()) {
							// cannot create directory
							return CREATEDIRERROR;
						}
					}
				} catch (SecurityException e) {
					return SDWRITEERROR;
				}
			}

			// copy every asset that is not on external storage yet
			for (String file : files) {
				File checkFile = new File(
						Environment.getExternalStorageDirectory()
								+ File.separator + "MobileTopographer"
								+ File.separator + "assets" + File.separator
								+ file);
				// Files already present are skipped, so a bundled file that changed is not
				// rewritten.
				if (!checkFile.exists()) {
				// Both streams are closed before the catch runs, so the partial copy can go.
				try (InputStream is = assets.open("data/" + file);
						FileOutputStream tempOS = new FileOutputStream(
							Environment.getExternalStorageDirectory()
									+ File.separator + "MobileTopographer"
									+ File.separator + "assets"
									+ File.separator + file)) {
					copyStreamFrom(SplashScreenActivity.this, is, tempOS);
					tempOS.flush();
				} catch (IOException e) {
					copiedFiles = false;
					checkFile.delete();
				}
				}
			}
			// A copy failure does not stop the loop; the remaining files are still tried and one
			// code is reported.
			if (!copiedFiles)
				result = NOTALLFILESCOPIED;
			// delete files that are no longer among the assets
			boolean deletedAll = true;
			// Local names absent from the bundled list are deleted, so the folder ends up holding
			// only bundled names.
			List<String> fileList = Arrays.asList(files);
			File myFiles = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "MobileTopographer" + File.separator
					+ "assets");
			String[] myFilesList = myFiles.list();
			for (String checkFile : myFilesList) {
				if (!fileList.contains(checkFile)) {
					File file = new File(
							Environment.getExternalStorageDirectory()
									+ File.separator + "MobileTopographer"
									+ File.separator + "assets"
									+ File.separator + checkFile);
					if (!file.delete())
						deletedAll = false;
				}
			}
			if (!deletedAll) {
				SplashScreenActivity.this.errorMessage = SplashScreenActivity.this
						.getString(R.string.errornotallfilesdeleted);
				// Math.max keeps the higher code: a copy failure, 7, outranks the deletion
				// warning, 3, which is then reported only through errorMessage.
				result = Math.max(result, NOTALLFILESDELETED);
			}
			return result;
		}

		@Override
		public void onPostExecute(Integer result) {
			super.onPostExecute(result);
			reportLoadResult(SplashScreenActivity.this, result);

		}

	}

	/**
	 * Forwards the task result to the instance handler.
	 */
	public static void reportLoadResult(SplashScreenActivity activity, int result) {
		activity.handleLoadResult(result);
	}

	/**
	 * Forwards to the instance copy routine so the task can call it through the activity.
	 */
	public static void copyStreamFrom(SplashScreenActivity activity, InputStream is,
			OutputStream os) throws IOException {
		activity.copyStream(is, os);
	}

}
