// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// the details of one SKU (older API). An in-app SKU has no trial and no period.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return price;
    }

    public String getDescription() {
        return sku;
    }

    public String getFreeTrialPeriod() {
        return "";
    }

    public String getSubscriptionPeriod() {
        return BillingClient.SkuType.SUBS.equals(type) ? "P1M" : "";
    }
}
