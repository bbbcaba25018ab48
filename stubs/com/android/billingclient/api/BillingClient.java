// Stand-in for Play Billing's com.android.billingclient.api.BillingClient: the connection to the
// Play store, answering on the main thread. startConnection connects and reports OK; a call while
// not connected answers SERVICE_DISCONNECTED; a closed client can't be reused. The stand-in's store:
// - catalog: every product a details query asks for exists, priced in catalogCurrencyCode and
//   formatted for the default locale: an in-app product has a one-time offer at
//   catalogInappPriceMicros; a subscription has two base plans, monthly (P1M,
//   catalogMonthlyPriceMicros) and yearly (P1Y, catalogYearlyPriceMicros);
// - account: answers unpaid. It owns no purchases: purchase queries answer none, a purchase flow
//   ends USER_CANCELED (the user backs out), so nothing is bought through a flow, and
//   acknowledgePurchase answers ITEM_NOT_OWNED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import T.a_2;
import T.h_2;
import T.k_2;
import T.l_2;
import T.m_2;
import T.n_2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Concrete here, whereas Play Billing's BillingClient is abstract.
 */
public class BillingClient {
    /** The catalog's currency and prices, in micros (a millionth of the currency unit). */
    public static volatile String catalogCurrencyCode = "IDR";
    public static volatile long catalogInappPriceMicros = 49_000_000_000L;
    public static volatile long catalogMonthlyPriceMicros = 15_000_000_000L;
    public static volatile long catalogYearlyPriceMicros = 149_000_000_000L;

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static long connectMillis = 3000;
    private final m_2 purchasesUpdatedListener;
    private int state = DISCONNECTED;

    private BillingClient(m_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final h_2 listener) {
        if (state == CLOSED) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.a(result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and cannot be re-used."));
                }
            });
            return;
        }
        if (state == DISCONNECTED) {
            state = CONNECTING;
        }
        // Binding to the store's service takes a while on a device: the answer comes connectMillis later.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == CLOSED) {
                    listener.a(result(BillingResponseCode.SERVICE_DISCONNECTED, "Client was closed."));
                    return;
                }
                state = CONNECTED;
                listener.a(result(BillingResponseCode.OK, ""));
            }
        }, connectMillis);
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void endConnection() {
        state = CLOSED;
    }

    /**
     * The activity is ignored and no purchase screen is shown, unlike Play Billing, which opens
     * the store's purchase UI.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected.");
        }
        if (params.getProductDetailsParamsList().isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "Details of the products must be provided.");
        }
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            if (ProductType.SUBS.equals(p.getProductDetails().getProductType()) && p.getOfferToken() == null) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "offerToken is required for constructing ProductDetailsParams.");
            }
        }
        final BillingResult end = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.");
        post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.a(end, null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void queryProductDetailsAsync(final QueryProductDetailsParams params, final k_2 listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    listener.a(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected."),
                            Collections.<ProductDetails>emptyList());
                    return;
                }
                List<ProductDetails> details = new ArrayList<>();
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    details.add(catalogDetails(product.getProductId(), product.getProductType()));
                }
                listener.a(result(BillingResponseCode.OK, ""), details);
            }
        });
    }

    /**
     * The params are ignored, so the product type asked for changes nothing here; Play Billing
     * answers by product type.
     */
    public void queryPurchasesAsync(final n_2 params, final l_2 listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    listener.a(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected."),
                            Collections.<Purchase>emptyList());
                    return;
                }
                listener.a(result(BillingResponseCode.OK, ""), new ArrayList<Purchase>());
            }
        });
    }

    /**
     * The params, and so the purchase token, are ignored here; Play Billing acknowledges the
     * purchase that token names.
     */
    public void acknowledgePurchase(final a_2 params, final AcknowledgePurchaseResponseListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isReady()) {
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected."));
                    return;
                }
                listener.onAcknowledgePurchaseResponse(
                        result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is not owned."));
            }
        });
    }

    private static ProductDetails catalogDetails(String productId, String productType) {
        String currency = catalogCurrencyCode;
        if (ProductType.SUBS.equals(productType)) {
            List<ProductDetails.SubscriptionOfferDetails> offers = Arrays.asList(
                    basePlan(productId, "monthly", "P1M", catalogMonthlyPriceMicros, currency),
                    basePlan(productId, "yearly", "P1Y", catalogYearlyPriceMicros, currency));
            return new ProductDetails(productId, productType, productId, productId, null, offers);
        }
        long micros = catalogInappPriceMicros;
        return new ProductDetails(productId, productType, productId, productId,
                new ProductDetails.OneTimePurchaseOfferDetails(micros, formatPrice(micros, currency), currency), null);
    }

    private static ProductDetails.SubscriptionOfferDetails basePlan(String productId, String basePlanId,
                                                                     String period, long micros, String currency) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(period, formatPrice(micros, currency),
                currency, micros, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING);
        return new ProductDetails.SubscriptionOfferDetails(productId + ":" + basePlanId,
                new ProductDetails.PricingPhases(Collections.singletonList(phase)));
    }

    private static String formatPrice(long micros, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currencyCode));
        if (micros % 1_000_000L == 0) {
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
        }
        return format.format(micros / 1_000_000.0);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    public static final class Builder {
        private final Context context;
        private m_2 listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(m_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.isOneTimeProductsEnabled()) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    /** Response codes; compile-time constants, as callers switch on them. */
    public static final class BillingResponseCode {
        /**
         * This stub defines only six codes. Play Billing's class also has others, such as ERROR,
         * BILLING_UNAVAILABLE and NETWORK_ERROR.
         */
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
