// Stand-in for the RuStore Pay SDK (billing, not served by any registry): a held product purchase.
package ru.rustore.sdk.pay.model;

public record ProductPurchase(PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId,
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

    public ProductPurchaseStatus getStatus() {
        return status;
    }
}
