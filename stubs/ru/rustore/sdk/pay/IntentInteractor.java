// Stand-in for the RuStore Pay SDK (billing, not served by any registry): takes the intents that the
// app hands to the store and records each in the app's log.
package ru.rustore.sdk.pay;

import android.content.Intent;
import android.util.Log;

import ru.rustore.sdk.pay.model.SdkTheme;

public class IntentInteractor {

    public void proceedIntent(Intent intent, SdkTheme theme) {
        Log.i("RuStorePay", "proceedIntent: " + intent + " " + theme);
    }
}
