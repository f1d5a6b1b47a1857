// Stand-in of the maker's AdMob wrapper (ads are not rebuilt): it keeps the flag and shows no ads.
package dg.admob;

public class AdmobAds {
    private static AdmobAds sInstance;
    private boolean isShow;

    public static synchronized AdmobAds getInstance() {
        if (sInstance == null) {
            sInstance = new AdmobAds();
        }
        return sInstance;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
