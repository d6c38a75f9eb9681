/*
 * Checks SplashActivity under Robolectric: whether it asks for the storage permission, that it
 * starts MainActivity and finishes after four seconds in every case, and that it unpacks a zip
 * from the app's obb folder into files/data only when no game file is already there. The archive
 * tests put one file in files/data first; an old.elf there counts as a game, while a readme.txt
 * does not.
 */
package com.pelsalor.PSPEmulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * The archive's only entry; its length is also what waitFor waits to see on disk.
     */
    private static final byte[] GAME = "a small game image".getBytes();

    private final File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data");

    private static Activity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Idling 3900 ms and then 100 more pins the timer to a point after 3.9 s and no later than 4
     * s.
     */
    private static void assertOpensMainAfterFourSeconds(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Puts the archive in the obb folder and one file in files/data, then starts the splash. */
    private void startWithArchiveAnd(String fileInData) throws Exception {
        // Named as the expansion file for version 1 of this package, main.version.package.obb,
        // inside the shared obb folder.
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.pelsalor.PSPEmulator");
        obb.mkdirs();
        // try-with-resources closes the zip before the splash starts, so the archive is complete
        // when it is read.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(obb, "main.1.com.pelsalor.PSPEmulator.obb")))) {
            zip.putNextEntry(new ZipEntry("game.iso"));
            zip.write(GAME);
        }
        data.mkdirs();
        new File(data, fileInData).createNewFile();
        start();
    }

    /**
     * Unpacking is not work that the main looper drains, so this sleeps in real time until the
     * file is as long as GAME or the time runs out, and returns the file either way.
     */
    private File waitFor(String name, long millis) throws InterruptedException {
        File file = new File(data, name);
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && file.length() < GAME.length; ) {
            Thread.sleep(20);
        }
        return file;
    }

    @Test
    public void asksForStorageThenOpensMainScreen() {
        Activity splash = start();
        assertArrayEquals(new String[] {WRITE}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertOpensMainAfterFourSeconds(splash);
    }

    @Test
    public void withStorageGrantedAsksNothingAndStillGoesOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        Activity splash = start();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensMainAfterFourSeconds(splash);
    }

    @Test
    public void afterADenialAsksNothingAndStillGoesOn() {
        // A rationale to show is taken as an earlier denial, after which the splash asks nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        Activity splash = start();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensMainAfterFourSeconds(splash);
    }

    @Test
    public void unpacksTheArchiveWhenNoGameIsThere() throws Exception {
        startWithArchiveAnd("readme.txt");
        assertArrayEquals(GAME, Files.readAllBytes(waitFor("game.iso", 5000).toPath()));
    }

    @Test
    public void keepsAGameAlreadyThere() throws Exception {
        startWithArchiveAnd("old.elf");
        // Only 1 s is waited because the expected result is absence, which a longer wait would
        // only delay.
        assertFalse(waitFor("game.iso", 1000).exists());
    }
}
