// Stand-in for the RuStore Pay SDK (billing, not served by any registry): a purchase the store holds.
package ru.rustore.sdk.pay.model;

public interface Purchase {

    PurchaseId getPurchaseId();
}
