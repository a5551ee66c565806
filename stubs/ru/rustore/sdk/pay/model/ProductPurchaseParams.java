// Stand-in for the RuStore Pay SDK (billing, not served by any registry): what to buy; the app sets
// only the product.
package ru.rustore.sdk.pay.model;

public record ProductPurchaseParams(ProductId productId, Integer quantity, OrderId orderId,
                                    String developerPayload, String appUserId, String appUserEmail) {

    public ProductId getProductId() {
        return productId;
    }
}
