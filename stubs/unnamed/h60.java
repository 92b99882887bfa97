// Stand-in for the ad service (not rebuilt here): initialising it reports completion at once.
package unnamed;

import android.content.Context;

public class h60 {

    public static void k(Context context, e70 listener) {
        listener.a(new d70());
    }
}
