// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// receives the purchases a query found.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
