// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// told how connecting to the billing service went.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
