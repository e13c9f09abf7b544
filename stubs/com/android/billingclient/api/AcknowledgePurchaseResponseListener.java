// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// told the outcome of acknowledging a purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
