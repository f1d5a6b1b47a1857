// Stand-in of the maker's unpublished mylibsutil: called members only.
package mylibsutil.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ExtraUtils {

    public static int getCurrentSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void openMarket(Context context, String packageName) {
        openBrowser(context, "market://details?id=" + packageName);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
