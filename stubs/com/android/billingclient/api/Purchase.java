// Stand-in for Play Billing's com.android.billingclient.api.Purchase: a purchase read from Play's
// JSON (productIds or productId, purchaseToken, purchaseTime, purchaseState with 0 purchased and
// 4 pending, acknowledged) and its signature; an acknowledgement keeps the signed JSON. Minified
// members: b() and g() are getProducts, f() getOriginalJson. Only a test makes one (see
// BillingClient.grantPurchase).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    private final boolean acknowledged;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    /** The same signed purchase, as Play answers it once acknowledged. */
    Purchase(Purchase purchase, boolean acknowledged) {
        this.originalJson = purchase.originalJson;
        this.signature = purchase.signature;
        this.json = purchase.json;
        this.acknowledged = acknowledged;
    }

    /** getProducts */
    public List<String> b() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return Collections.unmodifiableList(products);
    }

    /** getProducts */
    public List<String> g() {
        return b();
    }

    /** getOriginalJson */
    public String f() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    /** PurchaseState: 1 purchased, 2 pending. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 0) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
