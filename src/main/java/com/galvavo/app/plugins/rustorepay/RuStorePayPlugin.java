/*
 * Exposes RuStore payments to the web layer as four plugin methods: buy a product, set a
 * purchase's acknowledgement, list purchases, and check availability. Each method gets the SDK
 * singleton, starts an asynchronous task and settles the PluginCall inside its success or failure
 * listener. The outer catch settles the call if building the request throws synchronously.
 * purchase and consumePurchase reject on errors, while getPurchases and getAvailability always
 * resolve with fallback values, so callers must inspect the returned data rather than rely on
 * rejection.
 */
package com.galvavo.app.plugins.rustorepay;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchase;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;

@CapacitorPlugin(name = "RuStorePay")
public class RuStorePayPlugin extends Plugin {

    private static final String TAG = "RuStorePayPlugin";

    @PluginMethod
    public void purchase(PluginCall call) {
        String productId = call.getString("productId");
        // Only null is checked, so an empty productId is passed on to the SDK and any error comes
        // back through the failure listener.
        if (productId == null) {
            call.reject("productId is required");
            return;
        }

        try {
            // Only the product id is set; every other constructor argument is passed as null.
            ProductPurchaseParams params = new ProductPurchaseParams(
                new ProductId(productId), null, null, null, null, null
            );

            // Asks for a one-step purchase flow shown in the light theme, the same theme
            // MainActivity uses for intent handling.
            RuStorePayClient.Companion.getInstance()
                .getPurchaseInteractor()
                .purchase(params, PreferredPurchaseType.ONE_STEP, SdkTheme.LIGHT, null)
                .addOnSuccessListener(result -> {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("purchaseId", result.getPurchaseId().getValue());
                        obj.put("productId", result.getProductId().getValue());
                        obj.put("invoiceId", result.getInvoiceId().getValue());
                        // orderId is the only optional field, so the key is left out when it is
                        // null; the other three ids are read without null checks.
                        if (result.getOrderId() != null) {
                            obj.put("orderId", result.getOrderId().getValue());
                        }
                        // Resolves, for example, {purchaseId:"p1", productId:"coins_100",
                        // invoiceId:"i9"} with orderId added only when present.
                        call.resolve(JSObject.fromJSONObject(obj));
                    } catch (Exception e) {
                        Log.e(TAG, "JSON error: " + e.getMessage());
                        call.reject(e.getMessage());
                    }
                })
                .addOnFailureListener(error -> {
                    Log.e(TAG, "purchase failed: " + error.getMessage());
                    // The SDK error message is passed straight through as the rejection text.
                    call.reject(error.getMessage());
                });
        } catch (Exception e) {
            Log.e(TAG, "purchase exception: " + e.getMessage());
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void consumePurchase(PluginCall call) {
        String purchaseId = call.getString("purchaseId");
        // Only null is checked; the id is wrapped in PurchaseId and sent to the SDK unchanged.
        if (purchaseId == null) {
            call.reject("purchaseId is required");
            return;
        }

        try {
            // Moves the purchase to the ACKNOWLEDGED state; the trailing null leaves the call's
            // last optional argument unset.
            RuStorePayClient.Companion.getInstance()
                .getPurchaseInteractor()
                .updateAcknowledgementState(
                    new PurchaseId(purchaseId),
                    AcknowledgementState.ACKNOWLEDGED,
                    null
                )
                .addOnSuccessListener(ackState -> {
                    JSONObject obj = new JSONObject();
                    try {
                        // Resolves with the name of the enum constant the SDK returns, such as
                        // {acknowledgementState:"ACKNOWLEDGED"}.
                        obj.put("acknowledgementState", ackState.name());
                        call.resolve(JSObject.fromJSONObject(obj));
                    } catch (Exception e) {
                        Log.e(TAG, "JSON error: " + e.getMessage());
                        call.reject(e.getMessage());
                    }
                })
                .addOnFailureListener(error -> {
                    Log.e(TAG, "consumePurchase failed: " + error.getMessage());
                    call.reject(error.getMessage());
                });
        } catch (Exception e) {
            Log.e(TAG, "consumePurchase exception: " + e.getMessage());
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void getPurchases(PluginCall call) {
        try {
            RuStorePayClient.Companion.getInstance()
                .getPurchaseInteractor()
                .getPurchases(null, null, null)
                .addOnSuccessListener(purchases -> {
                    JSONArray arr = new JSONArray();
                    try {
                        for (Purchase p : purchases) {
                            // Only ProductPurchase entries are serialized; any other Purchase
                            // subtype is skipped silently.
                            if (p instanceof ProductPurchase) {
                                ProductPurchase pp = (ProductPurchase) p;
                                JSONObject obj = new JSONObject();
                                obj.put("purchaseId", pp.getPurchaseId().getValue());
                                obj.put("productId", pp.getProductId().getValue());
                                obj.put("invoiceId", pp.getInvoiceId().getValue());
                                obj.put("status", pp.getStatus().name());
                                arr.put(obj);
                            }
                        }
                    } catch (Exception e) {
                        // An exception partway through the loop keeps the entries already added,
                        // and the call still resolves with that partial array.
                        Log.e(TAG, "JSON error: " + e.getMessage());
                    }
                    // The array is sent as a JSON string rather than a JSON array, so two
                    // purchases arrive as "[{...},{...}]" and must be parsed on the JavaScript
                    // side.
                    call.resolve(new JSObject().put("purchases", arr.toString()));
                })
                .addOnFailureListener(error -> {
                    Log.e(TAG, "getPurchases failed: " + error.getMessage());
                    // A failure resolves with "[]", the same value as having no purchases, so the
                    // two cases cannot be told apart.
                    call.resolve(new JSObject().put("purchases", "[]"));
                });
        } catch (Exception e) {
            Log.e(TAG, "getPurchases exception: " + e.getMessage());
            call.resolve(new JSObject().put("purchases", "[]"));
        }
    }

    @PluginMethod
    public void getAvailability(PluginCall call) {
        try {
            RuStorePayClient.Companion.getInstance()
                .getPurchaseInteractor()
                .getPurchaseAvailability()
                .addOnSuccessListener(result -> {
                    // Every result other than Available counts as false, and so do SDK failures
                    // and exceptions, so this method never rejects.
                    boolean available = result instanceof PurchaseAvailabilityResult.Available;
                    call.resolve(new JSObject().put("available", available));
                })
                .addOnFailureListener(error -> {
                    call.resolve(new JSObject().put("available", false));
                });
        } catch (Exception e) {
            call.resolve(new JSObject().put("available", false));
        }
    }
}
