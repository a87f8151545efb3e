// Stand-in for the ad service's ad listener (not served by any registry here).
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * The only callback here, while the real AdListener has more.
     */
    public void onAdClosed() {
    }
}
