// Stand-in for the RuStore Pay SDK (billing, not served by any registry): its store holds no paid
// purchase, so a purchase is never paid.
package ru.rustore.sdk.pay;

import java.util.ArrayList;
import java.util.List;

import ru.rustore.sdk.pay.model.AcknowledgementState;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchase;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;

/**
 * Every purchase fails at once in this stub without opening a payment screen, unlike the RuStore
 * Pay SDK, and purchase availability is always reported as available.
 */
public class PurchaseInteractor {

    /** The paid purchases that the store holds. */
    protected final List<Purchase> purchases = new ArrayList<>();

    public Task<ProductPurchase> purchase(ProductPurchaseParams params, PreferredPurchaseType type,
                                          SdkTheme theme, Object options) {
        return Task.failed(new IllegalStateException(
            "Purchase of " + params.getProductId().getValue() + " was not paid"));
    }

    public Task<AcknowledgementState> updateAcknowledgementState(PurchaseId purchaseId,
                                                                 AcknowledgementState state, Object options) {
        for (Purchase p : purchases) {
            if (p.getPurchaseId().equals(purchaseId)) return Task.succeeded(state);
        }
        return Task.failed(new IllegalArgumentException("Purchase " + purchaseId.getValue() + " not found"));
    }

    public Task<List<Purchase>> getPurchases(Object productType, Object status, Object options) {
        return Task.succeeded(new ArrayList<>(purchases));
    }

    public Task<PurchaseAvailabilityResult> getPurchaseAvailability() {
        return Task.succeeded(new PurchaseAvailabilityResult.Available());
    }
}
