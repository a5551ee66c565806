// Stand-in for the RuStore Pay SDK (billing, not served by any registry): an id.
package ru.rustore.sdk.pay.model;

public record ProductId(String value) {

    public String getValue() {
        return value;
    }
}
