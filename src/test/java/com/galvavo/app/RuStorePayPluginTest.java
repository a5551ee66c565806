/*
 * Tests the RuStorePay plugin's purchase, consumePurchase, getPurchases and getAvailability calls
 * through the bridge. Most tests use the store the SDK client holds after launch. The others swap
 * in PaidStore by reflection on the client's purchaseInteractor field. restoreTheUnpaidStore puts
 * the original back after every test, so a swapped store does not carry into the next one.
 */
package com.galvavo.app;

import static com.galvavo.app.Page.assertRejected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ru.rustore.sdk.pay.PurchaseInteractor;
import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.Task;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductPurchase;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;

@RunWith(RobolectricTestRunner.class)
public class RuStorePayPluginTest {

    private final MainActivity activity = Start.launch().get();
    /**
     * Read while the test instance is built, before any test body swaps the store, so this is the
     * interactor the client held after launch.
     */
    private final PurchaseInteractor unpaidStore = RuStorePayClient.Companion.getInstance().getPurchaseInteractor();

    /** A store that the tests alone set up: every purchase is paid, availability answers as told. */
    private static final class PaidStore extends PurchaseInteractor {
        /**
         * Null until a test assigns it; only anotherOrFailedAvailabilityResolvesFalse calls
         * getAvailability on this store.
         */
        Task<PurchaseAvailabilityResult> availability;

        @Override
        public Task<ProductPurchase> purchase(ProductPurchaseParams params, PreferredPurchaseType type,
                                              SdkTheme theme, Object options) {
            // Always answers PAID with purchase id p-1 and invoice i-1; only the product id comes
            // from the request.
            ProductPurchase paid = new ProductPurchase(new PurchaseId("p-1"), params.getProductId(),
                new InvoiceId("i-1"), null, ProductPurchaseStatus.PAID);
            purchases.add(paid);
            // A second held entry that carries only an id; the listing test expects one item, so
            // getPurchases must leave this entry out.
            purchases.add(() -> new PurchaseId("subscription-1"));
            return Task.succeeded(paid);
        }

        @Override
        public Task<PurchaseAvailabilityResult> getPurchaseAvailability() {
            return availability;
        }
    }

    private static void useStore(PurchaseInteractor store) throws Exception {
        // Replaces the client's private interactor in place, so later calls through the singleton
        // client reach the given store.
        Field field = RuStorePayClient.class.getDeclaredField("purchaseInteractor");
        field.setAccessible(true);
        field.set(RuStorePayClient.Companion.getInstance(), store);
    }

    @After
    public void restoreTheUnpaidStore() throws Exception {
        useStore(unpaidStore);
    }

    private JSONObject call(String method, String options) throws Exception {
        return Page.call(activity, "RuStorePay", method, options);
    }

    @Test
    public void purchaseRejectsWithTheStoresMessageWhenUnpaid() throws Exception {
        assertRejected("Purchase of gold was not paid", call("purchase", "{'productId':'gold'}"));
    }

    @Test
    public void consumePurchaseRejectsAPurchaseTheStoreDoesNotHold() throws Exception {
        assertRejected("Purchase p-9 not found", call("consumePurchase", "{'purchaseId':'p-9'}"));
    }

    @Test
    public void getPurchasesAnswersTheHeldPurchasesAsAJsonString() throws Exception {
        // The purchases arrive as JSON text inside a string, not as a JSON array, so an empty list
        // is the string [].
        assertEquals("[]", call("getPurchases", "{}").getJSONObject("data").getString("purchases"));
    }

    @Test
    public void getAvailabilityAnswersTheStoresAvailability() throws Exception {
        assertTrue(call("getAvailability", "{}").getJSONObject("data").getBoolean("available"));
    }

    @Test
    public void missingIdsReject() throws Exception {
        assertRejected("productId is required", call("purchase", "{}"));
        assertRejected("purchaseId is required", call("consumePurchase", "{}"));
    }

    @Test
    public void aPaidPurchaseResolvesItsIdsIsListedAsAProductPurchaseAndIsConsumed() throws Exception {
        useStore(new PaidStore());
        JSONObject paid = call("purchase", "{'productId':'gold'}").getJSONObject("data");
        assertEquals("p-1 gold i-1", paid.getString("purchaseId") + " " + paid.getString("productId")
            + " " + paid.getString("invoiceId"));
        // has is false only when the key is absent, so this also rules out an orderId sent as JSON
        // null.
        assertFalse(paid.has("orderId"));
        JSONArray listed = new JSONArray(call("getPurchases", "{}").getJSONObject("data").getString("purchases"));
        assertEquals(1, listed.length());
        assertEquals("PAID", listed.getJSONObject(0).getString("status"));
        // p-1 is the id PaidStore handed out above, so the consume finds it among the held
        // purchases.
        assertEquals("ACKNOWLEDGED",
            call("consumePurchase", "{'purchaseId':'p-1'}").getJSONObject("data").getString("acknowledgementState"));
    }

    @Test
    public void anotherOrFailedAvailabilityResolvesFalse() throws Exception {
        PaidStore store = new PaidStore();
        useStore(store);
        // An anonymous subclass is a kind of result the plugin does not recognise; the plugin must
        // answer false rather than reject, and the same holds for the failed task below.
        store.availability = Task.succeeded(new PurchaseAvailabilityResult() { });
        assertFalse(call("getAvailability", "{}").getJSONObject("data").getBoolean("available"));
        store.availability = Task.failed(new IllegalStateException("store unreachable"));
        assertFalse(call("getAvailability", "{}").getJSONObject("data").getBoolean("available"));
    }
}
