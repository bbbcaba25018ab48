// Stand-in for Google Mobile Ads com.google.android.gms.ads.ResponseInfo: the id of an ad response.
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo() {
        // Never null here, unlike the SDK, whose id can be null.
        this.responseId = UUID.randomUUID().toString();
    }

    public String getResponseId() {
        return responseId;
    }
}
