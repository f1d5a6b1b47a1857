/*
 * Sets up process-wide services once when the application starts, before any activity runs: it
 * touches the default tracker, initializes T and SharePrefUtils with the application context,
 * points NetworkConfig at the backend, enables AdmobAds display and calls L.setDEBUG(false).
 */
package com.AldaRen.VideoMakerWithMusic;

import android.app.Application;

import com.AldaRen.VideoMakerWithMusic.utils.AppUtils;
import com.bazooka.networklibs.NetworkConfig;

import dg.admob.AdmobAds;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppUtils.getDefaultTracker(this);

        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());

        NetworkConfig.init("http://203.0.113.10/", false);

        AdmobAds.getInstance().setIsShow(true);
        L.setDEBUG(false);
    }
}
