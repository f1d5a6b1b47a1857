// Stand-in of the maker's unpublished mylibsutil: called members only.
package mylibsutil.util;

import android.util.Log;

public class L {
    private static boolean DEBUG = true;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }
}
