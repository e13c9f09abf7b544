// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// told the outcome of a purchase flow (purchases is null when there are none).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
