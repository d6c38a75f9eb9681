// Stand-in for the emulator's activity: the emulator is a whole program of its own, not here.
package org.ppsspp.ppsspp;

import android.app.Activity;

public class PpssppActivity extends Activity {
}
