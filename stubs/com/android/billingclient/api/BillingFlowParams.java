// Stand-in for Google Play Billing (billing 5.x-7.x with the older SkuDetails calls, not served here):
// what a purchase flow is for: product details (with an offer token for subscriptions) or, in
// the older API, one SKU.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final List<String> productIds;

    private BillingFlowParams(List<String> productIds) {
        this.productIds = productIds;
    }

    List<String> getProductIds() {
        return productIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<String> productIds = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            productIds.clear();
            for (ProductDetailsParams params : list) {
                productIds.add(params.productDetails.getProductId());
            }
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            productIds.clear();
            productIds.add(skuDetails.getSku());
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(new ArrayList<>(productIds));
        }
    }

    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("ProductDetails is required");
                }
                if (productDetails.getSubscriptionOfferDetails() != null && offerToken == null) {
                    throw new IllegalArgumentException("offerToken is required for a subscription");
                }
                // offerToken is checked but then dropped, while the real class passes it to the
                // flow to pick the subscription offer.
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
