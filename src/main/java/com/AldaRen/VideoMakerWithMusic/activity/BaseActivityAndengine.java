/*
 * Base activity on BaseGame that the app's game-engine screens share. In onCreate it goes
 * fullscreen with no title and, from Lollipop on, sets the navigation bar colour; each onResume
 * sends a tracker hit. It also offers helpers: saving the open time and daily task, the
 * version-check dialog, EXIF auto-rotation, square centre crop, and access to the REST service.
 * Fragment helpers all go through operatorTransaction, which tags each fragment with its simple
 * class name. The same tag names back stack entries, so a fragment pushed with ADD_TO_BACK_STACK
 * can later be popped by passing any instance of that class.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import base.libs.andengine.BaseGame;

import com.AldaRen.VideoMakerWithMusic.R;
import com.AldaRen.VideoMakerWithMusic.utils.AppUtils;
import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.model.AppInfo;
import com.bazooka.networklibs.core.network.RestClient;

import java.io.IOException;
import java.util.Locale;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;
import mylibsutil.util.ViewUtils;

public class BaseActivityAndengine extends BaseGame {

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle pSavedInstanceState) {
        // Window features must be requested before any content is attached to the window, so these
        // two calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(pSavedInstanceState);

        // Window.setNavigationBarColor only exists from API 21, so older devices skip it instead
        // of failing at runtime.
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_navigation));
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, not just the first launch, so each resume counts
        // as a screen hit.
        AppUtils.sendTracker(getApplication());
    }

    @Override
    protected void onDestroy() {
        ViewUtils.clearActivity(this);
        super.onDestroy();
    }

    // Remember when the app was opened and schedule the background task once a day
    public void saveOpenApp() {
        SharePrefUtils.putLong("LAST_OPEN_APP", System.currentTimeMillis());
        AppUtils.startTaskService(this, AlarmManager.INTERVAL_DAY);
    }

    public void openDownloadApp(String packageName) {
        ExtraUtils.openMarket(this, packageName);
    }

    /**
     * Stores the raw JSON under MORE_APP and overwrites any earlier copy; nothing here parses it.
     */
    public void cacheData(String json) {
        SharePrefUtils.putString("MORE_APP", json);
    }

    /**
     * Shows a dialog only when the server's version code is strictly greater than the installed
     * one. For example, server 12 against installed 11 shows it, while 11 or lower does nothing,
     * as does a null appInfo. Only a force flag of "yes", in any letter case, makes the update
     * mandatory.
     */
    public void updateApp(Activity activity, AppInfo appInfo) {
        if (appInfo != null) {
            int newVersion = appInfo.getVersionCode();
            int currentVersion = AppUtils.getVersionCode();
            if (newVersion > currentVersion) {
                //Call Dialog
                boolean isForce = appInfo.getForceUpdate().equalsIgnoreCase("yes");
                showUpdateDialog(activity, appInfo.getUrlSwitch(), isForce);
            }
        }
    }

    /**
     * The click handler closes the dialog first. A blank urlSwitch sends the user to the store
     * page for this app's own package; any other value is opened as a URL in the browser.
     */
    public void showUpdateDialog(final Activity activity, final String urlSwitch, final boolean isForceUpdate) {

        DialogInterface.OnClickListener onUpdate = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (ExtraUtils.isBlank(urlSwitch)) {
                    ExtraUtils.openMarket(activity, getPackageName());
                } else {
                    //Open browser to update version
                    ExtraUtils.openBrowser(activity, urlSwitch);
                }
            }
        };

        // The forced variant receives only the update action. The optional one also gets a null
        // third argument.
        if (isForceUpdate) {
            AppUtils.showForceUpdateDialog(this, onUpdate);
        } else {
            AppUtils.showUpdateDialog(this, onUpdate, null);
        }
    }

    /**
     * Only the three pure-rotation EXIF values turn the bitmap. Normal, mirrored or transposed
     * orientations, and a missing tag (read as NORMAL), return the input as is. If the EXIF read
     * throws IOException, the stack trace is printed and the unrotated bitmap comes back.
     */
    public Bitmap autoRotateBitmap(Bitmap mBitmap, String pathFile) {
        int orient;
        try {
            ExifInterface exif = new ExifInterface(pathFile);
            orient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orient) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    mBitmap = UtilLib.getInstance().rotateBitmap(mBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    mBitmap = UtilLib.getInstance().rotateBitmap(mBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    mBitmap = UtilLib.getInstance().rotateBitmap(mBitmap, 270);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * Cuts a centred square whose side is the shorter dimension. A 1920x1080 bitmap gives pX =
     * (1920-1080)/2 = 420, so columns 420 to 1499 are kept at full height. A square input is
     * returned as the same instance, and null gives null.
     */
    public Bitmap cropCenterBitmap(Bitmap bitmap) {
        Bitmap src = null;
        if (bitmap != null) {
            Matrix m = new Matrix();
            if (bitmap.getWidth() > bitmap.getHeight()) {
                int pX = (bitmap.getWidth() - bitmap.getHeight()) / 2;
                src = Bitmap.createBitmap(bitmap, pX, 0, bitmap.getHeight(), bitmap.getHeight(), m, true);
            } else if (bitmap.getWidth() < bitmap.getHeight()) {
                int pY = (bitmap.getHeight() - bitmap.getWidth()) / 2;
                src = Bitmap.createBitmap(bitmap, 0, pY, bitmap.getWidth(), bitmap.getWidth(), m, true);
            } else {
                src = bitmap;
            }
        }
        return src;
    }

    /**
     * Returns only the language code of the default locale, such as "en", without the country.
     */
    public String getLocale() {
        return Locale.getDefault().getLanguage();
    }

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }

    /**
     * popBackStack with flags 0 pops every entry above the newest one named with this fragment's
     * class tag, leaving that entry on top. Container id and transaction type are ignored on this
     * path.
     */
    public void popFragment(final Fragment fragment) {
        operatorTransaction(0, fragment, Transaction.NONE, BackStack.POP_BACK_STACK);
    }

    /**
     * Removal is committed without a back stack entry, so Back cannot bring the fragment back.
     */
    public void removeFragment(Fragment fragment) {
        operatorTransaction(0, fragment, Transaction.REMOVE, BackStack.NONE);
    }

    /**
     * Add Fragment to android.R.id.content
     *
     * @param fragment     fragment object
     * @param backStackRes type of back stack
     */
    public void addFragmentToRootContent(Fragment fragment, BackStack backStackRes) {
        addFragment(android.R.id.content, fragment, backStackRes);
    }

    /**
     * Uses REPLACE, so every fragment already in the container is removed before this one is
     * shown.
     */
    public void addFragment(int containerId, final Fragment fragment, BackStack backStackRes) {
        operatorTransaction(containerId, fragment, Transaction.REPLACE, backStackRes);
    }

    public void showDialog(DialogFragment dialogFragment) {
        if (dialogFragment != null) {
            // The tag is the canonical class name, while generateTag uses the simple name, so
            // getFragment(generateTag(...)) will not find dialogs shown here.
            dialogFragment.show(getSupportFragmentManager(),
                    dialogFragment.getClass().getCanonicalName());
        }
    }

    public Fragment getFragment(String tagName) {
        FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentByTag(tagName);
    }

    //Generate fragment tag
    public String generateTag(Class<? extends Fragment> clazz) {
        return clazz.getSimpleName();
    }

    public void operatorTransaction(int containerId, final Fragment fragment, Transaction transaction, BackStack backStackRes) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag is taken from the fragment's class, so the fragment argument must not be null on
        // either path.
        String tagName = generateTag(fragment.getClass());

        if (backStackRes == BackStack.POP_BACK_STACK) {
            fm.popBackStack(tagName, 0);
            // Runs the pop at once instead of queuing it, so the fragment state is updated by the
            // time this method returns.
            fm.executePendingTransactions();
        } else {

            FragmentTransaction ft = fm.beginTransaction();

            switch (transaction) {
                case ADD:
                    ft.add(containerId, fragment, tagName);
                    break;
                case REPLACE:
                    ft.replace(containerId, fragment, tagName);
                    break;
                case REMOVE:
                    ft.remove(fragment);
                    break;
                default:
                    break;
            }

            // The entry is named with the same tag so that popFragment can find it later.
            if (backStackRes == BackStack.ADD_TO_BACK_STACK) {
                ft.addToBackStack(tagName);
            }

            // Allows committing after onSaveInstanceState without an exception, but the change may
            // be lost if the activity is recreated.
            ft.commitAllowingStateLoss();
        }
    }

    public enum Transaction {
        NONE, ADD, REPLACE, REMOVE
    }

    public enum BackStack {
        NONE, ADD_TO_BACK_STACK, POP_BACK_STACK
    }
}
