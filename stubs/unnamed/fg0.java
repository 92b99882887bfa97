// Stand-in for the ad service (not rebuilt here): an interstitial ad. A load always hands a new
// one to its callback; showing it does nothing visible.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class fg0 {

    public static void a(Context context, String adUnitId, a60 request, LoadCallback callback) {
        callback.onAdLoaded(new fg0());
    }

    public void d(Activity activity) {
    }

    public abstract static class LoadCallback {

        public abstract void onAdLoaded(fg0 ad);
    }
}
