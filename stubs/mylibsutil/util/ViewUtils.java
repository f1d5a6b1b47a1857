// Stand-in of the maker's utility library mylibsutil (not published): only what this app calls.
package mylibsutil.util;

import android.app.Activity;
import android.view.ViewGroup;

public class ViewUtils {

    public static void clearActivity(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeAllViews();
    }
}
