/*
 * Tests three small helpers: RandomUtils' tap countdown, kept under number_tap in the
 * package-named shared preferences; ShareUtils' stored settings; and StringUtils.valid.
 */
package com.pelsalor.PSPEmulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.pelsalor.PSPEmulator.util.RandomUtils;
import com.pelsalor.PSPEmulator.util.ShareUtils;
import com.pelsalor.PSPEmulator.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int tapsLeft() {
        // Returns -1 when no countdown has been stored.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getInt("number_tap", -1);
    }

    @Test
    public void tapCountdownFiresOnThe300thCallThenResetsIntoTheRange() {
        RandomUtils random = new RandomUtils(app);
        // With nothing stored the countdown starts at 300: calls 1 to 299 return false, and the
        // 300th returns true and stores a new value from 5 to 9.
        for (int i = 1; i < 300; i++) {
            assertFalse("call " + i, random.nextInt(5, 10));
        }
        assertTrue(random.nextInt(5, 10));
        assertTrue(tapsLeft() >= 5 && tapsLeft() < 10);
        // Makes left minus 1 false calls so the next one fires; for left 7, six calls return false
        // and the seventh, with the bounds swapped, returns true.
        for (int left = tapsLeft(); left > 1; left--) {
            assertFalse(random.nextInt(5, 10));
        }
        // The bounds may come in either order.
        assertTrue(random.nextInt(10, 5));
        assertTrue(tapsLeft() >= 5 && tapsLeft() < 10);
    }

    @Test
    public void settingsKeepTheirDefaultsUntilSetAndPersist() {
        ShareUtils settings = new ShareUtils(app);
        assertNull(settings.getUrl());
        assertTrue(settings.getZipped());
        assertFalse(settings.isAllowed());
        settings.setUrl("https://files.example/game.zip");
        settings.setZipped(false);
        settings.setAllowed(true);
        // A fresh instance reads the same values, so they are stored and not just held in fields.
        ShareUtils again = new ShareUtils(app);
        assertEquals("https://files.example/game.zip", again.getUrl());
        assertFalse(again.getZipped());
        assertTrue(again.isAllowed());
    }

    @Test
    public void validTextIsAnyNonEmptyString() {
        assertFalse(StringUtils.valid(null));
        assertFalse(StringUtils.valid(""));
        // A lone space is valid, so the check does not trim.
        assertTrue(StringUtils.valid(" "));
    }
}
