/*
 * Robolectric tests of SplashScreenActivity started the way a launcher starts it. With both
 * permissions granted, the splash copies each file under the "data" assets into
 * MobileTopographer/assets on external storage and deletes files that are no longer among the
 * assets. It then waits for a tap, starts MobileTopographerActivity and finishes. Without grants
 * it requests permissions with code 1; when one is denied it shows a toast and finishes after a
 * delay.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	/** The intent a launcher sends: MAIN/LAUNCHER of this package, resolved through the manifest. */
	static Intent launcherIntent(Context context) {
		// setPackage limits the lookup to this app's own manifest.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity returns null when no activity matches, and the next line would then
		// throw.
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
		return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
	}

	@Test
	public void launcherSplashCopiesAssetsAndTapOpensMainMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		File dir = new File(Environment.getExternalStorageDirectory(), "MobileTopographer/assets");
		// mkdirs returns true only when it creates the folder, so the sandbox must start without
		// it.
		assertTrue(dir.mkdirs());
		File stale = new File(dir, "stale.grd");
		// An empty file that is not an asset, so it should be removed by the copy.
		new FileOutputStream(stale).close();
		// Running AsyncTask work on the calling thread makes the copy finish during setup and
		// idle, not on a background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		Intent launch = launcherIntent(app);
		assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(splash.assetsReady);
		for (String name : app.getAssets().list("data")) {
			File copied = new File(dir, name);
			assertTrue(name, copied.isFile());
			// Each copy must match its asset byte for byte in length.
			assertEquals(app.getAssets().open("data/" + name).readAllBytes().length, copied.length());
		}
		assertFalse("files no longer among the assets are deleted", stale.exists());
		assertNull("the splash waits for a tap or its delay", shadowOf(splash).getNextStartedActivity());

		splash.findViewById(R.id.imageView1).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MobileTopographerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MobileTopographerActivity main = Robolectric.buildActivity(MobileTopographerActivity.class, next)
				.setup().get();
		assertNotNull(main.slidingMenu);
		assertTrue(main.findViewById(R.id.BTMeasure).isShown());
	}

	@Test
	public void deniedPermissionShowsToastAndFinishes() {
		ActivityController<SplashScreenActivity> controller =
				Robolectric.buildActivity(SplashScreenActivity.class).setup();
		SplashScreenActivity splash = controller.get();
		// Without granted permissions, setup requests them with request code 1.
		assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
		assertFalse(splash.assetsReady);

		// One denial among the two is enough to refuse running.
		splash.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		assertEquals(splash.getString(R.string.cannotrunwithoutpermissions), ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());
		// The finish is delayed: it has not happened right after the toast but has within 400 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(splash.isFinishing());
	}
}
