// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseParams under its
// minified name T.a_2: static b() is newBuilder(); the builder's b(token) is setPurchaseToken,
// a() build.
package T;

public final class a_2 {
    private a_2() {
    }

    /** newBuilder */
    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        /** setPurchaseToken */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** build */
        public a_2 a() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            // Unlike Play Billing, the token is dropped.
            return new a_2();
        }
    }
}
