package app.store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchase state of the store's products, kept per product id and platform code. BillingManager
 * sets it from signature-checked purchases and from the product details; the screens only read it.
 * Nothing here grants a product: every flag starts false and only a setter turns it on.
 */
public class Store {

    /** Billing periods (ISO 8601) of the monthly and yearly subscription offers. */
    public static final String MONTHLY_PERIOD = "P1M";
    public static final String YEARLY_PERIOD = "P1Y";

    private static final String PREMIUM = "premium";
    private static final String CERDAS = "sku_cerdas";
    private static final String ANIMALS = "sku_animals";
    private static final String MONTHLY = "premium_subs_autorenewal_monthly";
    private static final String YEARLY = "premium_subs_autorenewal_yearly";

    /** Free-trial days the store page shows for each subscription (BaseScreen's first and second scale). */
    private static final String MONTHLY_TRIAL_DAYS = "3";
    private static final String YEARLY_TRIAL_DAYS = "5";

    /** The key parts exactly as given; BillingManager grows this same list and merges it. */
    private final List encodedParts;
    private final String currency;

    /**
     * Keyed by product id, then platform code. A product never set for a platform reads as not
     * owned.
     */
    private final Map<String, Map<Integer, Boolean>> owned = new HashMap<>();
    private final Map<String, Map<Integer, String>> prices = new HashMap<>();
    private final Map<String, Map<Integer, String>> infos = new HashMap<>();
    /**
     * Kept per product only, not per platform.
     */
    private final Map<String, Boolean> acknowledged = new HashMap<>();
    /**
     * Keys are "debug", "test" and "logging".
     */
    private final Map<String, Map<Integer, Boolean>> modes = new HashMap<>();

    public Store(List encodedParts, String currency) {
        this.encodedParts = encodedParts;
        this.currency = currency;
    }

    public List getEncodedParts() {
        return encodedParts;
    }

    private static <T> void put(Map<String, Map<Integer, T>> map, String id, int platform, T value) {
        // A later value for the same id and platform overwrites the earlier one; other platforms
        // keep theirs.
        map.computeIfAbsent(id, k -> new HashMap<>()).put(platform, value);
    }

    private static <T> T get(Map<String, Map<Integer, T>> map, String id, int platform, T fallback) {
        Map<Integer, T> values = map.get(id);
        T value = values == null ? null : values.get(platform);
        // A stored null also reads as the fallback, so setPremiumPrice(null, 1) makes
        // getPremiumPrice(1) answer "".
        return value == null ? fallback : value;
    }

    /** A product id belongs to one platform's store, so a lookup by id takes the value under whichever code it was set. */
    private static String byId(Map<String, Map<Integer, String>> map, String id) {
        Map<Integer, String> values = map.get(id);
        // An unknown id, or one with no values, gives "".
        return values == null || values.isEmpty() ? "" : values.values().iterator().next();
    }

    // Modes the launcher sets; they are recorded only and unlock nothing.
    public void setDebugMode(boolean on, int platform) { put(modes, "debug", platform, on); }

    public void setTestMode(boolean on, int platform) { put(modes, "test", platform, on); }

    public void setLoggingEnabled(boolean on, int platform) { put(modes, "logging", platform, on); }

    public void setPremiumOwned(boolean value, int platform) { put(owned, PREMIUM, platform, value); }

    public void setCerdasOwned(boolean value, int platform) { put(owned, CERDAS, platform, value); }

    public void setAnimalsOwned(boolean value, int platform) { put(owned, ANIMALS, platform, value); }

    public void setMonthlyActive(boolean value, int platform) { put(owned, MONTHLY, platform, value); }

    public void setYearlyActive(boolean value, int platform) { put(owned, YEARLY, platform, value); }

    public void setPremiumPrice(String price, int platform) { put(prices, PREMIUM, platform, price); }

    public void setCerdasPrice(String price, int platform) { put(prices, CERDAS, platform, price); }

    public void setAnimalsPrice(String price, int platform) { put(prices, ANIMALS, platform, price); }

    public void setMonthlyPrice(String price, int platform) { put(prices, MONTHLY, platform, price); }

    public void setYearlyPrice(String price, int platform) { put(prices, YEARLY, platform, price); }

    public void setPremiumInfo(String info, int platform) { put(infos, PREMIUM, platform, info); }

    public void setCerdasInfo(String info, int platform) { put(infos, CERDAS, platform, info); }

    public void setAnimalsInfo(String info, int platform) { put(infos, ANIMALS, platform, info); }

    public void setMonthlyInfo(String info, int platform) { put(infos, MONTHLY, platform, info); }

    public void setYearlyInfo(String info, int platform) { put(infos, YEARLY, platform, info); }

    public void setPremiumAcknowledged(boolean value) { acknowledged.put(PREMIUM, value); }

    public void setCerdasAcknowledged(boolean value) { acknowledged.put(CERDAS, value); }

    public void setAnimalsAcknowledged(boolean value) { acknowledged.put(ANIMALS, value); }

    public void setMonthlyAcknowledged(boolean value) { acknowledged.put(MONTHLY, value); }

    public void setYearlyAcknowledged(boolean value) { acknowledged.put(YEARLY, value); }

    /** Full access: the lifetime premium is owned or a subscription is active. */
    public boolean isPremium(int platform) {
        // Per platform: setMonthlyActive(true, 1) makes isPremium(1) true, but isPremium(2) stays
        // false unless something is set for 2.
        return isPremiumOwned(platform) || isMonthlyActive(platform) || isYearlyActive(platform);
    }

    /** The lifetime premium ("premium forever"). */
    public boolean isPremiumOwned(int platform) { return get(owned, PREMIUM, platform, false); }

    public boolean isCerdasOwned(int platform) { return get(owned, CERDAS, platform, false); }

    public boolean isAnimalsOwned(int platform) { return get(owned, ANIMALS, platform, false); }

    public boolean isMonthlyActive(int platform) { return get(owned, MONTHLY, platform, false); }

    public boolean isYearlyActive(int platform) { return get(owned, YEARLY, platform, false); }

    public String getPremiumPrice(int platform) { return get(prices, PREMIUM, platform, ""); }

    public String getMonthlyPrice(int platform) { return get(prices, MONTHLY, platform, ""); }

    public String getYearlyPrice(int platform) { return get(prices, YEARLY, platform, ""); }

    /**
     * These are trial days, not a billing period. The answer is the same for every platform, which
     * is never consulted.
     */
    public String getMonthlyDuration(int platform) { return MONTHLY_TRIAL_DAYS; }

    public String getYearlyDuration(int platform) { return YEARLY_TRIAL_DAYS; }

    /** The store listing's text for a product id, "" until its details have arrived. */
    public String getProductName(String productId) { return byId(infos, productId); }

    /** The formatted price for a product id, "" until its details have arrived. */
    public String getProductPrice(String productId) { return byId(prices, productId); }
}
