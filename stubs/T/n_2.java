// Stand-in for Play Billing's com.android.billingclient.api.QueryPurchasesParams under its minified
// name T.n_2: static a() is newBuilder(); the builder's b(type) is setProductType, a() build.
package T;

public final class n_2 {
    private n_2() {
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        /** setProductType */
        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        /** build */
        public n_2 a() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            // Unlike Play Billing, the type is dropped.
            return new n_2();
        }
    }
}
