/*
 * Drives the FoxPlay activity under Robolectric, starting it each time from the package's launch
 * intent. It checks start-up calls, window flags, back handling and orientation through what the
 * companion libraries log and through private fields read by reflection. Every test goes through
 * the launch helper; a log counter and a field reader serve the checks.
 */
package com.calrerix.foxplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.chayowo.cywjavalib.CYWUtil;
import com.chayowo.cywjavalib.RSGenericUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FoxPlayTest {
    /** Starts the manifest's launcher activity, as the launcher does. */
    private static ActivityController<FoxPlay> launch(Bundle extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher entry is FoxPlay, so the tests exercise the real
        // entry point.
        assertEquals(FoxPlay.class.getName(), intent.getComponent().getClassName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume, so each returned activity
        // is already resumed.
        return Robolectric.buildActivity(FoxPlay.class, intent).setup();
    }

    private static long logged(String tag, String message) {
        // Matching is by substring, and Robolectric clears the log between tests. Counts therefore
        // add up over every launch within one test.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(message)).count();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on the given class, not inherited ones, so
        // callers name the declaring class.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void startsAndLaunchesTheGame() throws Exception {
        // Asserted before any launch, so the value is already in place before FoxPlay is created.
        assertEquals(34, RSGenericUtils.mNativeHUDHeight);
        FoxPlay activity = launch(null).get();
        assertSame(activity, FoxPlay.this_class);
        assertSame(activity, CYWUtil.GetInstance().GetContext());
        assertEquals(1, logged("CYWUtil", "billing on GOOGLE: unpaid"));
        assertEquals(1, logged("FirebaseCrashlytics", "enabled: true"));
        assertEquals(1, logged("CYWActivity", "push notification registration"));
        assertEquals(1, logged("FirebaseApp", "initialised"));
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content frame is the game view, and its config chooser holds the
        // requested buffer sizes.
        Object chooser = field(view, GLSurfaceView.class, "mEGLConfigChooser");
        int i = 0;
        for (String size : new String[] {"Red", "Green", "Blue", "Alpha", "Depth", "Stencil"}) {
            // Names and expected values pair by position: Red 5, Green 6, Blue 5, Alpha 0, Depth
            // 16, Stencil 8. The name labels any failure.
            assertEquals(size, new int[] {5, 6, 5, 0, 16, 8}[i++], field(chooser, chooser.getClass(), "m" + size + "Size"));
        }
    }

    @Test
    public void onlyALaunchWithSourceStartsTheGameFromAPush() {
        Bundle extras = new Bundle();
        extras.putString("id", "7");
        launch(extras);
        launch(null);
        // Neither the launch with extras lacking "source" nor the one with no extras may log under
        // this tag.
        assertEquals(0, logged("RSGenericUtils", "push"));
        extras.putString("source", "push");
        // The bundle still carries id "7", so adding source "push" is the only change, and this
        // third launch is the first to log.
        launch(extras);
        assertEquals(1, logged("RSGenericUtils", "push"));
    }

    @Test
    public void fullScreenFlagsComeBack() {
        ActivityController<FoxPlay> controller = launch(null);
        View decor = controller.get().getWindow().getDecorView();
        for (Runnable event : new Runnable[] {() -> decor.dispatchWindowFocusChanged(true),
                () -> decor.dispatchSystemUiVisibilityChanged(0), () -> controller.pause().resume()}) {
            // Clearing the flags first shows that each event, not leftover state, restores them.
            decor.setSystemUiVisibility(0);
            assertEquals(0, decor.getSystemUiVisibility());
            event.run();
            assertEquals(5894, decor.getSystemUiVisibility());
        }
    }

    @Test
    public void backLeavesTheGameRunning() {
        FoxPlay activity = launch(null).get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stopNarrowsOnlySensorToLandscape() {
        int[][] cases = {{ActivityInfo.SCREEN_ORIENTATION_SENSOR, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE},
                {ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}};
        for (int[] orientation : cases) {
            ActivityController<FoxPlay> controller = launch(null);
            controller.get().setRequestedOrientation(orientation[0]);
            // Each case starts a fresh activity. Stopping narrows sensor to sensor landscape but
            // keeps a fixed portrait request.
            controller.pause().stop();
            assertEquals(orientation[1], controller.get().getRequestedOrientation());
        }
    }
}
