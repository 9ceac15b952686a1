// Stand-in for Google Mobile Ads, which is not served here and is not rebuilt: it serves no ads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
