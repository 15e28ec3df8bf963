// Stand-in for the mobile ads service, which is not rebuilt here: no ad ever fills.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
