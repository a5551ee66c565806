// Stand-in for the RuStore Pay SDK (billing, not served by any registry): the values the app uses.
package ru.rustore.sdk.pay.model;

public enum AcknowledgementState {
    ACKNOWLEDGED
}
