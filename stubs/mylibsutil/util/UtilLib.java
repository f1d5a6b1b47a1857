// Stand-in of the maker's unpublished mylibsutil: called members only.
package mylibsutil.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import mylibsutil.myinterface.IHandler;

public class UtilLib {
    private static UtilLib sInstance;

    public static synchronized UtilLib getInstance() {
        if (sInstance == null) {
            sInstance = new UtilLib();
        }
        return sInstance;
    }

    /** Runs the work on the main thread. */
    public void handlerDoWork(final IHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        });
    }

    /** True when the permission is granted; else asks for it with requestCode and returns false. */
    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        if (activity.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    public void showDetailApp(Activity activity, String packageName) {
        ExtraUtils.openMarket(activity, packageName);
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String publisher) {
        ExtraUtils.openBrowser(activity, "market://search?q=pub:" + publisher);
    }

    public void showDialogShare(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
