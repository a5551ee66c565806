// Stand-in for the RuStore Pay SDK (billing, not served by any registry): a paid product purchase,
// the order id null when the app gave none.
package ru.rustore.sdk.pay.model;

public record ProductPurchase(PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, OrderId orderId,
                              ProductPurchaseStatus status) implements Purchase {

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

    public ProductPurchaseStatus getStatus() {
        return status;
    }
}
