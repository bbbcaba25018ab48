// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdSize: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        // Rejects every negative; the SDK accepts FULL_WIDTH (-1) and AUTO_HEIGHT (-2).
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Invalid ad size: " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
