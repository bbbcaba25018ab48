// Stand-in for Play Billing's com.android.billingclient.api.PendingPurchasesParams: whether
// pending purchases are enabled for one-time products.
package com.android.billingclient.api;

/**
 * The builder throws unless enableOneTimeProducts was called, so every built instance reports
 * true.
 */
public final class PendingPurchasesParams {
    private final boolean oneTimeProductsEnabled;

    private PendingPurchasesParams(boolean oneTimeProductsEnabled) {
        this.oneTimeProductsEnabled = oneTimeProductsEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isOneTimeProductsEnabled() {
        return oneTimeProductsEnabled;
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            if (!oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new PendingPurchasesParams(true);
        }
    }
}
