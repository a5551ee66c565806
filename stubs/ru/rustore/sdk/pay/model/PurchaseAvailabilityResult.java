// Stand-in for the RuStore Pay SDK (billing, not served by any registry): whether purchases can be made.
package ru.rustore.sdk.pay.model;

public abstract class PurchaseAvailabilityResult {

    public static final class Available extends PurchaseAvailabilityResult {
    }
}
