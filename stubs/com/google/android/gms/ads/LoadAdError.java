// Stand-in for Google Mobile Ads com.google.android.gms.ads.LoadAdError: an AdError of a failed
// load, with the ResponseInfo of the request. noFill() is the error the stand-in gives when
// MobileAds.loadsSucceed is false.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";
    /** The ad request succeeded but no ad was returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", SDK_DOMAIN, null, new ResponseInfo());
    }
}
