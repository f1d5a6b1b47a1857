// Stand-in of the maker's unpublished mylibsutil: called members only.
package mylibsutil.util;

import android.app.Activity;
import android.view.ViewGroup;

public class ViewUtils {

    public static void clearActivity(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeAllViews();
    }
}
