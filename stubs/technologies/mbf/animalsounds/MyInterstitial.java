// Stand-in for the interstitial ad service, which is not rebuilt here: no ad ever loads, so
// showIfLoaded() shows nothing.
package technologies.mbf.animalsounds;

import android.app.Activity;

public class MyInterstitial {

    public MyInterstitial(Activity activity) {
    }

    public void showIfLoaded() {
    }
}
