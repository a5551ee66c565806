// Stand-in for the RuStore Pay SDK (billing, not served by any registry): a paid purchase's ids, the
// order id null when the app gave none.
package ru.rustore.sdk.pay.model;

public record ProductPurchaseResult(PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId,
                                    OrderId orderId) {

    public PurchaseId getPurchaseId() {
        return purchaseId;
    }

    public ProductId getProductId() {
        return productId;
    }

    public InvoiceId getInvoiceId() {
        return invoiceId;
    }

    public OrderId getOrderId() {
        return orderId;
    }
}
