/*
 * Connects to Google Play Billing, loads price details for three one-time products and two
 * subscriptions, starts purchase flows and rebuilds the owned, active and acknowledged flags in
 * Store from the purchases the client reports. The constructor first reshapes the key parts, then
 * builds the client with this object as its purchase listener, and once the connection is up it
 * queries all details and restores both purchase kinds. Every call that needs the client goes
 * through runWhenReady, which either runs it at once or opens a connection first and runs it on a
 * successful setup. Restores go through RestoreInappTask and RestoreSubsTask, whose listeners
 * reach back into this manager for its store, logger, game, merged key and acknowledgePurchase.
 * Purchase results arrive in a, are acknowledged through onAcknowledged and trigger a fresh
 * restore of both kinds.
 */
package app.billing;

import app.host.LearningGame;

import app.purchase.PurchaseHelper;

import app.store.Store;

import com.google.common.collect.ImmutableList;

import T.h_2;
import T.k_2;
import T.m_2;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.T_2;

import java.util.ArrayList;
import java.util.List;

/*
  Wraps the Play Billing client: loads product details, launches purchases and restores owned items.
 */

public class BillingManager implements m_2 {

    /**
     * Host game, used here for its platform code, purchase manager, score tracker, ad event
     * logging, monthly price and postRunnable; the restore listeners reach it through this
     * package-private field.
     */
    LearningGame game;
    /**
     * Receives every price, info, owned, active and acknowledged value this package writes; the
     * restore listeners reach it through this package-private field.
     */
    final Store store;

    /**
     * Activity the client is built from and that launchBillingFlow opens the purchase screen over.
     */
    private final Activity activity;
    /**
     * Set only by the startConnection callbacks: true after a setup that returned OK, false again
     * after b runs; runWhenReady reads it to decide whether a new connection is needed first.
     */
    private boolean billingReady = false;
    /**
     * Becomes null after a successful disconnect; every query, acknowledgement and purchase
     * dereferences it, so none of them may run after that.
     */
    com.android.billingclient.api.BillingClient billingClient;

    /**
     * Product ids sent as one-time products, one request each in querySkuDetails; results are
     * matched by id, so the order of this list does not matter.
     */
    List inappSkus = new ArrayList();
    /**
     * Product ids sent as subscriptions, one request each in querySubsDetails.
     */
    List subsSkus = new ArrayList();


    /**
     * Cached details, null until the matching details query returns OK with that product; purchase
     * launches a flow only once all five are set and otherwise starts a details query instead.
     */
    ProductDetails premiumDetails = null;
    ProductDetails cerdasDetails = null;
    ProductDetails animalsDetails = null;
    ProductDetails monthlyDetails = null;
    ProductDetails yearlyDetails = null;

    /**
     * Shows user messages, reports activations and checks purchase signatures against
     * buildMergedKey for both restore listeners.
     */
    final PurchaseHelper logger;

    /**
     * After the constructor, originals sit at even indices and case-swapped copies at odd ones;
     * buildMergedKey depends on that layout.
     */
    public List encodedParts;


    /**
     * Order matters here: encodedParts is reshaped before any restore can call buildMergedKey, and
     * the client is built before startConnection uses it.
     */
    public BillingManager(final Activity activity, Store store, LearningGame game){

        this.activity = activity;
        this.store = store;
        this.game = game;

        // The loop below calls add on the returned list, so the store must hand back a list that
        // can grow.
        encodedParts = store.getEncodedParts();


        // Insert a case-swapped copy of each part found at an odd index
        for(int i=0; i<encodedParts.size(); i++) {
            // The insert pushes the part at i forward to i+1, an even index the loop skips, so
            // each odd index reached holds the next original part. For [A, B, C]: i=1 inserts b
            // giving [A, b, B, C]; i=3 inserts c giving [A, b, B, c, C]; i=5 equals the size and
            // the loop stops. Each odd step adds one element while i advances two, so the growing
            // list still ends the loop.
            if(i % 2 != 0) {
                String temp = encodedParts.get(i).toString();
                String swapped = swapCase(temp);
                encodedParts.add(i, swapped);
            }
        }

        // Built from the game before the connection starts, so it exists before any callback can
        // show a message or verify a signature.
        logger = new PurchaseHelper(game);

        // These ids must match the literal strings in purchase, in both details callbacks and in
        // the restore listeners, which compare against the strings themselves rather than these
        // lists.
        inappSkus.add("premium");
        inappSkus.add("sku_cerdas");
        inappSkus.add("sku_animals");

        subsSkus.add("premium_subs_autorenewal_monthly");
        subsSkus.add("premium_subs_autorenewal_yearly");

        /* Here is where we can start the connection */

        billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // The first connection runs the four queries only when setup returns OK; on a failed setup
        // nothing is loaded until a later runWhenReady call reconnects.
        this.startConnection(new Runnable() {
                @Override
                public void run() {
                    // Prices have to load before purchase can launch any flow, since it needs all
                    // five cached details.
                    querySkuDetails(); // To get the Pricing details for the inApp Purchase

                    querySubsDetails();

                    // queryAllPurchases clears the subscription flags as well, so
                    // querySubsPurchases must follow it to set them back; quiet is true, so no
                    // activation report or dialog appears at startup.
                    queryAllPurchases(false,true); // To let you know if it is OWNED
                    querySubsPurchases(false,true);
                }
            }
        );
    }

    /* Acknowledges a purchase and records the result */
    void acknowledgePurchase(Purchase purchase) {

        final Purchase finalPurchase = purchase;
        // The acknowledgement parameters are built from the purchase token, and the call returns
        // at once; onAcknowledged runs later with the result, so store flags change only then and
        // only for an OK response.
        billingClient.acknowledgePurchase(T.a_2.b().b(purchase.getPurchaseToken()).a(),
                result -> onAcknowledged(finalPurchase, result)
        );
    }

    /**
     * Returns its argument unchanged, so every comparison against skuName(x) is the same as
     * comparing against x itself.
     */
    String skuName(String sku){

        return sku;
    }


    /**
     * Runs onReady at once when the client is ready; otherwise starts a new connection and runs it
     * only if that setup returns OK, so on a failed setup the task is dropped without notice. Each
     * call made while not ready opens its own connection attempt, so the per-product loops in the
     * details queries can start several at once.
     */
    private void runWhenReady(Runnable onReady) {

        if (billingReady) {
            onReady.run();
        } else {
            this.startConnection(onReady);
        }
    }

    /**
     * Acknowledges each new purchase, then restores both kinds so the owned and active flags pick
     * up the new product. The acknowledgements finish asynchronously, so the restore may still see
     * a purchase as unacknowledged, and the listeners then request its acknowledgement once more.
     */
    private void handlePurchases(List<Purchase> purchases) {

        for (int i = 0; i<purchases.size(); i++ ){

            acknowledgePurchase(purchases.get(i));
        }

        this.queryAllPurchases(false,true);
        this.querySubsPurchases(false, true);


        // Shown right away, before the acknowledgements or the restores have answered.
        logger.showMessage(3 , "Purchasing successfully. Thank you!");
    }

    /**
     * Only an OK result changes anything; on any other code the flags stay as they were, and the
     * next restore requests acknowledgement again for a purchase in state 1.
     */
    private void onAcknowledged(Purchase purchase, BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


            // Each string from g() is tested against all five ids, and a flag is written only when
            // the purchase is in state 1, the billing library's value for a completed purchase.
            for (String sku : purchase.g()) {

                if (sku.equalsIgnoreCase(skuName("premium")) && purchase.getPurchaseState() == 1) {

                    store.setPremiumAcknowledged(purchase.isAcknowledged());
                    StringBuilder sb = new StringBuilder();
                    sb.append("acknowledgePurchase: ");
                    sb.append("SKU: ");
                    sb.append(skuName("premium"));
                    sb.append(" isAcknowledged: ");
                    sb.append(purchase.isAcknowledged());

                }

                // The five checks are separate ifs rather than else-ifs, so each string passes
                // through all of them; since the ids differ even ignoring case, at most one
                // matches.
                if (sku.equalsIgnoreCase(skuName("premium_subs_autorenewal_monthly"))
                        && purchase.getPurchaseState() == 1) {

                    store.setMonthlyAcknowledged(purchase.isAcknowledged());
                    StringBuilder sb = new StringBuilder();
                    sb.append("acknowledgePurchase: ");
                    sb.append("SKU: ");
                    sb.append(skuName("premium_subs_autorenewal_monthly"));
                    sb.append(" isAcknowledged: ");
                    sb.append(purchase.isAcknowledged());
                }

                if (sku.equalsIgnoreCase(skuName("premium_subs_autorenewal_yearly"))
                        && purchase.getPurchaseState() == 1) {

                    store.setYearlyAcknowledged(purchase.isAcknowledged());
                    StringBuilder sb = new StringBuilder();
                    sb.append("acknowledgePurchase: ");
                    sb.append("SKU: ");
                    sb.append(skuName("premium_subs_autorenewal_yearly"));
                    sb.append(" isAcknowledged: ");
                    sb.append(purchase.isAcknowledged());
                }


                if (sku.equalsIgnoreCase(skuName("sku_cerdas")) && purchase.getPurchaseState() == 1) {

                        store.setCerdasAcknowledged(purchase.isAcknowledged());
                        StringBuilder sb = new StringBuilder();
                        sb.append("acknowledgePurchase: ");
                        sb.append("SKU: ");
                        sb.append(skuName("sku_cerdas"));
                        sb.append(" isAcknowledged: ");
                        sb.append(purchase.isAcknowledged());

                }

                if (sku.equalsIgnoreCase(skuName("sku_animals")) && purchase.getPurchaseState() == 1) {

                    store.setAnimalsAcknowledged(purchase.isAcknowledged());
                    StringBuilder sb = new StringBuilder();
                    sb.append("acknowledgePurchase: ");
                    sb.append("SKU: ");
                    sb.append(skuName("sku_animals"));
                    sb.append(" isAcknowledged: ");
                    sb.append(purchase.isAcknowledged());


                }
            }
        }
    }

    // Joins the even-indexed parts of the stored key
    String buildMergedKey() {

        T_2 builder = new T_2();


        int i = 0;

        // Walks every part in order; the branch on index parity relies on the constructor's
        // layout, where the even indices hold the original store parts.
        while(i<encodedParts.size())
        {
            // For [A, b, B, c, C] the builder receives d_2.c of A, then B, then C, so the merged
            // key follows the store's original order.
            if (i % 2 == 0) {

                builder.n(com.badlogic.gdx.utils.d_2.c(encodedParts.get(i).toString()));
            } else {

                com.badlogic.gdx.utils.d_2.c(swapCase(encodedParts.get(i).toString()));
            }

            i++;
        }



        Gdx.app.error("IAB", "mergeBase64String: " + builder.toString());

        // Built anew on each call; the restore listeners call it once for every purchase string
        // that matches a product id.
        return builder.toString();

    }

    /**
     * Flips the case of ASCII letters byte by byte: bytes 65 to 90 (A to Z) gain 32 and bytes 97
     * to 122 (a to z) lose 32, so "aB1" becomes "Ab1". Bytes outside those ranges stay the same,
     * including every byte of a multibyte UTF-8 character, since those read as negative here.
     */
    private String swapCase(String value){
        byte[] chars = value.getBytes();
        for(int i=0; i<chars.length; i++) {

            int itemTest = chars[i];

            if (itemTest >= 65 && itemTest <= 90) {

                chars[i] = (byte) (chars[i] + 32);

            } else if (itemTest >= 97 && itemTest <= 122) {

                chars[i] = (byte) (chars[i] - 32);
            }
        }

        return new String(chars);
    }

    /**
     * Receives purchase results from the client, since this object was passed to setListener in
     * the constructor. OK with a list goes to handlePurchases; OK with a null list, a cancel, an
     * already-owned item and a developer error each show a message through logger; any other code
     * shows nothing.
     */
    @Override
    public void a(BillingResult billingResult, List<Purchase> purchases) {

        switch (billingResult.getResponseCode()) {

            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) {
                    handlePurchases(purchases);

                } else {

                    logger.showMessage(1, "Null Purchase List Returned from OK response!");
                }
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
                logger.showMessage(7, "");
                break;

            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                logger.showMessage(1, "The user already owns this item");
                break;

            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                logger.showMessage(1, "Developer error");
                break;
            default:
                new StringBuilder()
                    .append("BillingResult [")
                    .append(billingResult.getResponseCode())
                    .append("]: ")
                    .append(billingResult.getDebugMessage());
                break;
        }
    }

    /**
     * Ends the connection only when the client reports ready; a client that is not ready is kept
     * as it is, so billingClient becomes null only after a ready client was closed, and nothing
     * that uses it may run afterwards.
     */
    public void disconnect() {

        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Needs all five details cached; otherwise it starts the matching details query and returns
     * without launching, so the caller has to call purchase again once prices have loaded. When
     * both groups are missing, only the one-time details are requested in this call.
     */
    public void purchase(String item) {

        Log.e("IAB", "-- purchase -- "+item);

        if(premiumDetails != null && cerdasDetails != null && animalsDetails != null && monthlyDetails != null
                && yearlyDetails != null){

            Log.e("IAB", "-- purchase -34234cc3- "+item);

            ImmutableList productDetailsParamsList = null;

            // Comparison ignores case, so "PREMIUM" selects the same cached details as "premium".
            if (item.equalsIgnoreCase("premium")) {

                productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(premiumDetails)
                        .build());

            }

            if (item.equalsIgnoreCase("sku_animals")) {

                productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(animalsDetails)
                        .build());
            }

            if (item.equalsIgnoreCase("sku_cerdas")) {

                productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(cerdasDetails)
                        .build());
            }


            if (item.equalsIgnoreCase( "premium_subs_autorenewal_monthly")) {

                // Subscriptions also need an offer token, and the first offer of the cached
                // details is always used, so the details must contain at least one offer or get(0)
                // throws.
                productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(monthlyDetails)
                        .setOfferToken(monthlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build());
            }

            if (item.equalsIgnoreCase( "premium_subs_autorenewal_yearly")) {

                productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(yearlyDetails)
                        .setOfferToken(yearlyDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build());
            }

            final BillingFlowParams purchaseParams =
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();


            // Launched through runWhenReady, so a dropped connection is set up again before the
            // flow opens; the flow's outcome arrives later in a.
            runWhenReady(new Runnable() {
                @Override
                public void run() {

                    billingClient.launchBillingFlow(activity, purchaseParams);
                }
            });


        } else if(premiumDetails == null || cerdasDetails == null || animalsDetails == null ) {
            querySkuDetails();
            Log.e("IAB", "-- purchase -querySkuDetailsAsync- "+item);
        } else if(monthlyDetails == null|| yearlyDetails == null){
            Log.e("IAB", "-- purchase -querySkuDetailsAsyncSubs- "+item);
            querySubsDetails();
        }
    }

    /**
     * Runs the one-time purchase restore; quiet is carried to the listener, where it suppresses
     * activation reports and the final dialog.
     */
    public void queryAllPurchases(boolean now , boolean quiet) {

        Log.e("IAB", "queryPurchases()");

        // Cleared before the asynchronous restore, so until the listener answers premium and both
        // subscriptions read as not owned, and a purchase the query no longer reports stays that
        // way.
        store.setPremiumOwned(false, game.getPlatformCode());
        store.setMonthlyActive(false, game.getPlatformCode());
        store.setYearlyActive(false, game.getPlatformCode());

        // Restore owned in-app purchases once billing is ready
        runWhenReady(new RestoreInappTask(this, quiet));
    }

    /**
     * Clears only the two subscription flags, then queues RestoreSubsTask; SubsPurchasesListener
     * sets a flag back to true only for a subscription whose signature verifies.
     */
    public void querySubsPurchases(boolean now, boolean quiet){

        Log.e("IAB", "queryPurchases()");

        store.setMonthlyActive(false, game.getPlatformCode());
        store.setYearlyActive(false, game.getPlatformCode());

        runWhenReady(new RestoreSubsTask(this, quiet));
    }


    /**
     * Sends one details request per one-time id, each through runWhenReady. A request that fails
     * or returns no matching product leaves that product's cached details null, which keeps
     * purchase from launching any flow.
     */
    public void querySkuDetails() {

        Log.v("IAB", "-- querySkuDetailsAsync --");

        for (int i = 0; i < inappSkus.size(); i++) {

            // Type INAPP is what makes getOneTimePurchaseOfferDetails available on the returned
            // details, and the callback reads it for every product it gets.
            ImmutableList productDetailsParams = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(inappSkus.get(i).toString())
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());


            final QueryProductDetailsParams queryParams =
                    QueryProductDetailsParams.newBuilder().setProductList(productDetailsParams).build();


            runWhenReady(new Runnable() {
                @Override
                public void run() {

                    billingClient.queryProductDetailsAsync(queryParams,new k_2() {

                        @Override
                        public void a(BillingResult billingResult,
                                      List<ProductDetails> productDetailsList) {

                            new StringBuilder()
                                .append("-- querySkuDetailsAsync --?? Process the result getResponseCode ")
                                .append(billingResult.getResponseCode());

                            new StringBuilder()
                                .append("-- querySkuDetailsAsync --?? Process the result productDetailsList.size ")
                                .append(productDetailsList.size());


                            // Only an OK result updates the cached details and the store.
                            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                for (int i = 0; i < productDetailsList.size(); i++) {

                                    new StringBuilder()
                                        .append("getProductId: ")
                                        .append(productDetailsList.get(i).getProductId());

                                    new StringBuilder()
                                        .append("getName: ")
                                        .append(productDetailsList.get(i).getName());

                                    new StringBuilder()
                                        .append("getPriceAmountMicros: ")
                                        .append(productDetailsList.get(i).getOneTimePurchaseOfferDetails().getPriceAmountMicros());

                                    new StringBuilder()
                                        .append("getFormattedPrice: ")
                                        .append(productDetailsList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice());

                                    new StringBuilder()
                                        .append("getPriceCurrencyCode: ")
                                        .append(productDetailsList.get(i).getOneTimePurchaseOfferDetails().getPriceCurrencyCode());



                                    // Caches the details for purchase and writes the formatted
                                    // price and the value of a() to the store with the game's
                                    // platform code.
                                    if(productDetailsList.get(i).getProductId().equalsIgnoreCase("premium")){
                                        premiumDetails = productDetailsList.get(i);

                                        store.setPremiumPrice(productDetailsList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice(), game.getPlatformCode());
                                        store.setPremiumInfo(productDetailsList.get(i).a(), game.getPlatformCode());

                                    }

                                    if(productDetailsList.get(i).getProductId().equalsIgnoreCase("sku_animals")){

                                        animalsDetails = productDetailsList.get(i);

                                        store.setAnimalsPrice(productDetailsList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice(), game.getPlatformCode());
                                        store.setAnimalsInfo(productDetailsList.get(i).a(), game.getPlatformCode());
                                    }

                                    if(productDetailsList.get(i).getProductId().equalsIgnoreCase("sku_cerdas")){

                                        cerdasDetails = productDetailsList.get(i);

                                        store.setCerdasPrice(productDetailsList.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice(), game.getPlatformCode());
                                        store.setCerdasInfo(productDetailsList.get(i).a(), game.getPlatformCode());
                                    }

                                }

                            }
                        }
                    }
                );
                }
            });
        }
    }

    /**
     * Same one-request-per-id pattern as querySkuDetails, but the price comes from the pricing
     * phase whose billing period equals Store.MONTHLY_PERIOD or Store.YEARLY_PERIOD rather than
     * from the first phase, so a phase with another period is passed over.
     */
    public void querySubsDetails() {

        Log.e("IAB", "-- querySkuDetailsAsyncSubs --");


        for (int i = 0; i < subsSkus.size(); i++) {

            ImmutableList productDetailsParams = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(subsSkus.get(i).toString())
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());

            final QueryProductDetailsParams queryParams =
                    QueryProductDetailsParams.newBuilder().setProductList(productDetailsParams).build();

            runWhenReady(new Runnable() {
                @Override
                public void run() {

                    billingClient.queryProductDetailsAsync(queryParams,new k_2() {

                                @Override
                                public void a(BillingResult billingResult, List<ProductDetails> productDetailsList) {


                                    new StringBuilder()
                                        .append("-- querySkuDetailsAsyncSubs --?? Process the result getResponseCode ")
                                        .append(billingResult.getResponseCode());

                                 new StringBuilder()
                                         .append("-- querySkuDetailsAsyncSubs --?? Process the result productDetailsList.size ")
                                         .append(productDetailsList.size());

                                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    for (int i = 0; i < productDetailsList.size(); i++) {

                                         new StringBuilder()
                                             .append("getProductId Subs: ")
                                             .append(productDetailsList.get(i).getProductId());

                                         new StringBuilder()
                                            .append("getName Subs: ")
                                            .append(productDetailsList.get(i).getName());

                                        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList =
                                                   productDetailsList.get(i).getSubscriptionOfferDetails();

                                        for(int x = 0; x < offerDetailsList.size(); x++){

                                            new StringBuilder()
                                                .append(productDetailsList.get(i).getProductId())
                                                .append(" getOfferToken")
                                                .append(offerDetailsList.get(x).getOfferToken());
                                        }

                                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails =
                                               productDetailsList.get(i).getSubscriptionOfferDetails();

                                        // Every offer and every phase is scanned; when several
                                        // phases match the period, the last one wins for both the
                                        // cached details and the stored price.
                                        for(int y = 0; y < subscriptionOfferDetails.size(); y++){

                                            List<ProductDetails.PricingPhase> pricingPhaseList =
                                                subscriptionOfferDetails.get(y).getPricingPhases().getPricingPhaseList();

                                            new StringBuilder()
                                                .append("subscriptionOfferDetails.sizeee(): ")
                                                .append(subscriptionOfferDetails.size());


                                            for(int z = 0; z < pricingPhaseList.size(); z++){



                                                new StringBuilder()
                                                    .append(z)
                                                    .append(" pricingPhaseList getBillingPeriod: ")
                                                    .append(pricingPhaseList.get(z).getBillingPeriod());

                                                new StringBuilder()
                                                    .append(z)
                                                    .append(" pricingPhaseList getFormattedPrice: ")
                                                    .append(pricingPhaseList.get(z).getFormattedPrice());

                                                new StringBuilder()
                                                    .append(z)
                                                    .append(" pricingPhaseList getPriceCurrencyCode: ")
                                                    .append(pricingPhaseList.get(z).getPriceCurrencyCode());

                                                new StringBuilder()
                                                    .append(z)
                                                    .append(" pricingPhaseList getPriceAmountMicros: ")
                                                    .append(pricingPhaseList.get(z).getPriceAmountMicros());

                                                new StringBuilder()
                                                    .append(z)
                                                    .append(" pricingPhaseList getBillingCycleCount: ")
                                                    .append(pricingPhaseList.get(z).getBillingCycleCount());

                                                new StringBuilder()
                                                    .append(z)
                                                    .append(" pricingPhaseList getRecurrenceMode: ")
                                                    .append(pricingPhaseList.get(z).getRecurrenceMode());


                                                if(productDetailsList.get(i).getProductId().equalsIgnoreCase("premium_subs_autorenewal_monthly") &&
                                                        pricingPhaseList.get(z).getBillingPeriod().equalsIgnoreCase(Store.MONTHLY_PERIOD)) {


                                                    new StringBuilder()
                                                        .append(z)
                                                        .append(" productDetailsSubsMonthly 345345: ")
                                                        .append(pricingPhaseList.get(z).getRecurrenceMode());

                                                    monthlyDetails = productDetailsList.get(i);

                                                    store.setMonthlyPrice(pricingPhaseList.get(z).getFormattedPrice(), game.getPlatformCode());
                                                    store.setMonthlyInfo(productDetailsList.get(i).a(), game.getPlatformCode());

                                                    // The score tracker gets the price when it exists
                                                    // and the text is longer than three characters, such
                                                    // as "$4.99" with five; otherwise the game itself
                                                    // receives it under the same length test, so a price
                                                    // of three characters or fewer reaches neither.
                                                    if(game.getScoreTracker() != null && pricingPhaseList.get(z).getFormattedPrice().length() > 3
                                                            && !pricingPhaseList.get(z).getFormattedPrice().isEmpty()) {

                                                        game.getScoreTracker().setMonthlyPrice(pricingPhaseList.get(z).getFormattedPrice());
                                                    }  else { Log.e("IAB", "myGdxGame.getSettingsTwo() MIGHT NULL ");

                                                        if(pricingPhaseList.get(z).getFormattedPrice().length() > 3
                                                            && !pricingPhaseList.get(z).getFormattedPrice().isEmpty()) {

                                                            game.setMonthlyPrice(pricingPhaseList.get(z).getFormattedPrice());
                                                        }
                                                    }
                                                }

                                                // The yearly price goes only to the store; neither
                                                // the score tracker nor the game receives it.
                                                if(productDetailsList.get(i).getProductId().equalsIgnoreCase("premium_subs_autorenewal_yearly") &&
                                                    pricingPhaseList.get(z).getBillingPeriod().equalsIgnoreCase(Store.YEARLY_PERIOD)) {

                                                    yearlyDetails = productDetailsList.get(i);

                                                    store.setYearlyPrice(pricingPhaseList.get(z).getFormattedPrice(),game.getPlatformCode());
                                                    store.setYearlyInfo(productDetailsList.get(i).a(),game.getPlatformCode());
                                                }
                                            }
                                        }
                                    }

                                    // Posted at the end of each subscription callback whatever the
                                    // response code, so the purchase manager's restoring flag is
                                    // cleared even when the query fails; two ids mean two such
                                    // posts.
                                    Runnable r = new Runnable() {
                                        @Override
                                        public void run() {
                                            if(game.getPurchaseManager() != null){
                                                game.getPurchaseManager().setRestoring(false);
                                            }
                                        }
                                    };
                                    game.postRunnable(r);
                                }
                            }
                        }
                    );
                }
            });
        }
    }

    /**
     * Each call registers a new callback object: b marks the client not ready and logs an ad
     * event; a receives the setup result.
     */
    public void startConnection(final Runnable onReady) {

        this.billingClient.startConnection(new h_2() {

            @Override
            public void b() {
                billingReady = false;

                game.getAdActions().logEvent("onBillingServiceDisconnected");
            }

            @Override
            public void a(BillingResult billingResult) {

                // On OK the client is marked ready and onReady runs; on any other code only an ad
                // event is logged and onReady is dropped without a retry.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    billingReady = true;
                    Log.v("IAB", "Billing Successfully Setup");
                    // A null onReady is allowed and only brings the connection up.
                    if (onReady != null) {
                        onReady.run();
                    }
                }
                else{

                    game.getAdActions().logEvent("BillingResponseCodeNOTOK");
                }
            }
        });
    }

}
