// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// receives the SKU details a query found.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
