/*
 * Shows a one-time premium purchase screen backed by the Play Billing library and keeps two stored
 * values, the boolean "Ad_Remove_Count" and the "Subscription_Product_id" string, in step with
 * what the billing service reports. onCreate reads the stored values, builds the BillingClient in
 * get_share_pref_intent, then connects and queries owned in-app purchases. Owned items go through
 * handlePurchases; otherwise initiatePurchase only loads the price. A tap on the buy button sets
 * isPurchase, so the next successful product lookup launches the billing flow, whose result comes
 * back through onPurchasesUpdated. A verified purchase sets the flag and restarts MainActivity as
 * a fresh task.
 */
package com.velmebex.tachometer.speedometer.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.InAppBilling.Security;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.utils.NetworkUtils;
import com.velmebex.tachometer.speedometer.utils.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Subscription_Activity extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {


    /**
     * PRODUCT_ID_1 and PRODUCT_ID_2 hold the same string, so a comparison against either gives the
     * same result.
     */
    public static final String PRODUCT_ID_1 = "com.velmebex.tachometer.speedometer.premium"; // life time

    public static final String PRODUCT_ID_2 = "com.velmebex.tachometer.speedometer.premium"; // life time

    /**
     * Called when acknowledgePurchase completes. OK sets the premium flag and opens MainActivity;
     * any other response code clears the flag.
     */
    AcknowledgePurchaseResponseListener ackPurchase;
    private AppCompatTextView txtPurchase,txt_lifetime_value,lifetime_label,txt_tap_here;
    /**
     * Set only by a tap on the buy button and cleared once the billing flow is launched, so
     * price-only lookups never open the purchase dialog on their own.
     */
    private boolean isPurchase = false;
    private AppCompatImageView imgClose,imgRemoveAds;
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Snapshot of the stored flag taken at creation; a purchase made on this screen does not
     * update it.
     */
    private boolean adRemoveFlag = false;
    private String display_ProductId;
    private LinearLayout lifetime_card_view;
    private String str_productId = "";
    /**
     * Delay in milliseconds before the "tap here" restore path moves on to MainActivity.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1500;
    private String TAG = Subscription_Activity.class.getSimpleName();
    private BillingClient billingClient;
    /**
     * The listener is created here but only calls getApplicationContext inside its callback, which
     * runs after the activity is attached.
     */
    public Subscription_Activity() {
        ackPurchase = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(getApplicationContext(), getString(R.string.item_purchased), Toast.LENGTH_SHORT).show();
                    savePurchaseValueToPref(true);
                    call_MainActivity();
                } else {
                    savePurchaseValueToPref(false);
                }
            }
        };
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity);

        // Stretches the window to the full screen width and height, whatever size the layout asks
        // for.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Later methods reach the preferences through this static field, so it must be set before
        // get_share_pref_intent and the billing callbacks run.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        adRemoveFlag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count");
        display_ProductId = ConstantData.gps_SharedPreference.getString("Subscription_Product_id");
        // Order matters: the billing client must exist before Check_Subscription_Exits_or_not, and
        // the views must be bound before the billing callbacks write the price into
        // txt_lifetime_value.
        get_share_pref_intent();
        init_view();
        set_On_Click();
        // Without a network no connection is started here; a later tap on buy still connects
        // through purchase().
        if (NetworkUtils.isNetworkAvailable(Subscription_Activity.this)) {
            Check_Subscription_Exits_or_not();
        } else {
            ViewUtils.showAlertDialog_InterNet(Subscription_Activity.this);
        }

        if (display_ProductId != null && display_ProductId.equals(PRODUCT_ID_2)) {
            set_full_satck_card_view();
        }

        // The buy button is hidden once the stored flag says premium is owned.
        if (getPurchaseValueFromPref()) {
            txtPurchase.setVisibility(View.GONE);
            imgRemoveAds.setImageResource(R.mipmap.info_add_lock_black);
        } else {
            txtPurchase.setVisibility(View.VISIBLE);
            imgRemoveAds.setImageResource(R.mipmap.info_add_lock_cross_black);
        }

    }




    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.lifetime_card_view) {
            set_full_satck_card_view();
        } else if (v.getId() == R.id.txtPurchase) {
            // Set before purchase() so that initiatePurchase launches the billing flow instead of
            // only loading the price.
            isPurchase = true;
            if (adRemoveFlag) {
                complain(getResources().getString(R.string.finished_sub));
            } else {
                purchase();
            }
        } else if (v.getId() == R.id.txt_tap_here) {
            // Restore path: it re-reads the stored id and needs a ready client holding a
            // signature-verified owned purchase. It then waits SPLASH_DISPLAY_LENGTH (1500 ms) on
            // a Timer before saving the flag and opening MainActivity.
            display_ProductId = ConstantData.gps_SharedPreference.getString("Subscription_Product_id");
            if (display_ProductId != null && hasVerifiedPurchase()) {
                // Cancels any earlier timer so repeated taps do not schedule the move twice.
                if (timer != null)
                    timer.cancel();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling from inside its single run stops the Timer's background
                        // thread once the task has fired.
                        if (timer != null)
                            timer.cancel();
                        // TimerTask runs on the Timer's own thread, so the preference write and
                        // the activity start are posted back to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                savePurchaseValueToPref(true);
                                call_MainActivity();
                            }
                        });
                    }
                };
                timer = new Timer();
                timer.schedule(timerTask, SPLASH_DISPLAY_LENGTH);
            } else {
                complain(getResources().getString(R.string.finished_sub));
            }
        } else if (v.getId() == R.id.imgClose) {
            onBackPressed();
        }
    }


    private void call_MainActivity() {
        ViewUtils.set_FirebaseAnalytics_Events(this, "Subscription_Purchased");
        Intent intenet = new Intent(Subscription_Activity.this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears the existing task, so Back from MainActivity
        // does not return to this screen.
        intenet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intenet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intenet);
    }

    /**
     * Turns the card text white and, if premium is already owned, relabels the buy button.
     */
    private void set_full_satck_card_view() {
        txt_lifetime_value.setTextColor(getResources().getColor(R.color.bg_color_white));
        lifetime_label.setTextColor(getResources().getColor(R.color.bg_color_white));
        if (adRemoveFlag) {
            txtPurchase.setText(getResources().getString(R.string.already_purchased));
        }
    }

    public void get_share_pref_intent() {
        ViewUtils.set_FirebaseAnalytics_Events(Subscription_Activity.this, "Subscription");
        adRemoveFlag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count");
        display_ProductId = ConstantData.gps_SharedPreference.getString("Subscription_Product_id");
        // The Billing library requires enablePendingPurchases before build(); setListener(this)
        // routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(Subscription_Activity.this).enablePendingPurchases().setListener(this).build();
    }

    public void Check_Subscription_Exits_or_not() {
        // Note: It's recommended to establish a connection before using the BillingClient
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A setup result other than OK is ignored and a disconnection is not retried, so
                // the screen then shows no price.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Existing purchases are restored; otherwise only the price is loaded
                    Purchase.PurchasesResult purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    List<Purchase> purchaseList = purchases.getPurchasesList();
                    // With owned purchases, purchase() still runs afterwards; because the client
                    // is already ready it only reloads the price, since isPurchase is false. With
                    // none, the stored id and flag are cleared, which revokes premium locally.
                    if (purchaseList != null && purchaseList.size() > 0) {
                        handlePurchases(purchaseList);
                        purchase();
                    } else {
                        initiatePurchase();
                        ConstantData.gps_SharedPreference.putString("Subscription_Product_id", null);
                        savePurchaseValueToPref(false);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void init_view() {
        txt_lifetime_value =  findViewById(R.id.txt_lifetime_value);
        lifetime_label =  findViewById(R.id.lifetime_label);
        lifetime_card_view =  findViewById(R.id.lifetime_card_view);
        imgClose =  findViewById(R.id.imgClose);
        txtPurchase =  findViewById(R.id.txtPurchase);
        txt_tap_here =  findViewById(R.id.txt_tap_here);
        imgRemoveAds =  findViewById(R.id.imgRemoveAds);
        // Colours the "tap here" text black inside the "already paid" sentence.
        Spannable sp = setSpanning(getString(R.string.already_paid),getString(R.string.tap_here),"#000000");
        txt_tap_here.setText(sp);

    }

    public void set_On_Click() {
        imgClose.setOnClickListener(this);
        txtPurchase.setOnClickListener(this);
        txt_tap_here.setOnClickListener(this);
        lifetime_card_view.setOnClickListener(this);
    }


    private boolean getPurchaseValueFromPref() {
        return ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count");
    }

    private void savePurchaseValueToPref(boolean value) {
        // Writes through the static SharedPreference.putBoolean, while reads go through the
        // instance in ConstantData.
        SharedPreference.putBoolean("Ad_Remove_Count", value);
    }


    public void purchase() {
        // If the client is not ready, a fresh client replaces the old one and connects; only a
        // successful setup continues to initiatePurchase, and any other result shows an error
        // dialog.
        if (billingClient.isReady()) {
            initiatePurchase();
        } else {
            billingClient = BillingClient.newBuilder(Subscription_Activity.this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        initiatePurchase();
                    } else {
                        complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    private void initiatePurchase() {
        // Only the single product id is queried, and only the first returned SkuDetails is used.
        List<String> skuList = new ArrayList<>();
        skuList.add(PRODUCT_ID_1);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        SkuDetails skuDetails = skuDetailsList.get(0);
                        try {
                            Log.e("handlePurchases skuDetails getDescription ", skuDetails.getDescription() + " ");
                            Log.e("handlePurchases skuDetails getPrice ", skuDetails.getPrice() + " ");
                            Log.e("handlePurchases skuDetails getFreeTrialPeriod ", skuDetails.getFreeTrialPeriod() + " ");
                            Log.e("handlePurchases skuDetails getOriginalPrice ", skuDetails.getOriginalPrice() + " ");
                            Log.e("handlePurchases skuDetails getSubscriptionPeriod ", skuDetails.getSubscriptionPeriod() + " ");
                            // Shows the store-formatted price on the card; a failure here is only
                            // logged and does not block the purchase flow below.
                            txt_lifetime_value.setText(skuDetails.getPrice());
                        } catch (Exception e) {
                            Log.e("handlePurchases  ", e.toString() + " ");
                        }

                        if (isPurchase) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                            billingClient.launchBillingFlow(Subscription_Activity.this, flowParams);
                            // Cleared right after launch so later price lookups do not reopen the
                            // dialog.
                            isPurchase = false;
                        }
                    } else {
                        complain(getString(R.string.purchase_item_not_found));
                    }
                } else {
                    complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
                }
            }
        });
    }

    
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK with a list goes straight to handlePurchases. ITEM_ALREADY_OWNED re-reads the cached
        // purchases so ownership is still restored. A cancel or any other code only shows a
        // dialog.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Purchase.PurchasesResult purchases_inapp = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchaseList = purchases_inapp.getPurchasesList();
            if (purchaseList != null) {
                handlePurchases(purchaseList);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            complain(getString(R.string.purchase_canceled));
        } else {
            complain(getString(R.string.error_title) + ": " + billingResult.getDebugMessage());
        }
    }

    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            try {
                Log.e("handlePurchases productId ", purchase.getSku() + " ");
                Log.e("handlePurchases purchaseState ", purchase.getPurchaseState() + " ");
                Log.e("handlePurchases acknowledged ", purchase.isAcknowledged() + " ");
            } catch (Exception e) {
                Log.e("handlePurchases  ", e.toString() + " ");
            }
            // Only PRODUCT_ID_1 is handled and other SKUs are skipped. A failed signature check
            // returns at once, so any purchases later in the list are not examined.
            if (PRODUCT_ID_1.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    complain(getString(R.string.error_title) + ": " + getString(R.string.invalid_purchase));
                    return;
                }
                // The product id is stored before acknowledgement, but the premium flag is only
                // set after acknowledgement succeeds in ackPurchase.
                ConstantData.gps_SharedPreference.putString("Subscription_Product_id", purchase.getSku());
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase);
                } else if (!getPurchaseValueFromPref()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.item_purchased), Toast.LENGTH_SHORT).show();
                    savePurchaseValueToPref(true);
                    call_MainActivity();
                }
            } else if (PRODUCT_ID_1.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // A pending purchase leaves the stored values untouched until the transaction
                // completes.
                complain(getString(R.string.purchase_pending_please_complete_transaction));
            } else if (PRODUCT_ID_1.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                // An unknown state clears the stored id and flag and shows the buy button again.
                ConstantData.gps_SharedPreference.putString("Subscription_Product_id", null);
                savePurchaseValueToPref(false);
                txtPurchase.setVisibility(View.VISIBLE);
                complain(getString(R.string.purchase_status_unknown));
            }
        }
    }

    private boolean hasVerifiedPurchase() {
        // This returns false before the connection has finished or after it failed, for example
        // when onCreate found no network.
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> purchaseList = result.getPurchasesList();
        if (purchaseList == null) {
            return false;
        }
        for (Purchase purchase : purchaseList) {
            if (PRODUCT_ID_1.equals(purchase.getSku())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An IOException from Security counts as an invalid signature, so the purchase is rejected
     * rather than trusted.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * For fullText "Already paid? Tap here" and subText "Tap here", firstIndex is 14 and lastIndex
     * is 22. If subText is absent, indexOf gives -1, setSpan throws and the text comes back
     * unstyled. A null colour falls back to black, and an unparsable colour is swallowed the same
     * way.
     */
    public static Spannable setSpanning(String fullText, String subText, String color) {
        Spannable word = new SpannableString(fullText);
        int firstIndex = fullText.indexOf(subText);
        int lastIndex = firstIndex + subText.length();
        try {
            if (color != null) {
                word.setSpan(new ForegroundColorSpan(Color.parseColor(color)), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                word.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
        return word;
    }

    /**
     * Logs with a "**** Error:" prefix and shows the same message with an "Error:" prefix in a
     * dialog.
     */
    void complain(String message) {
        String message_into= "**** Error: " + message;
        Log.e(TAG, message_into);
        alert("Error: " + message);
    }

    /**
     * Shows a dialog with a single neutral OK button. Any exception while building or showing it
     * is swallowed, so a failed alert never propagates to the billing callbacks.
     */
    void alert(String message) {
        try {
            androidx.appcompat.app.AlertDialog.Builder bld = new androidx.appcompat.app.AlertDialog.Builder(Subscription_Activity.this);
            bld.setIcon(R.mipmap.ic_launcher);
            bld.setTitle(getString(R.string.app_name));
            bld.setMessage(message);
            bld.setNeutralButton(getString(R.string.ok), null);
            Log.e(TAG, "Showing alert dialog: " + message);
            bld.create().show();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the connection of whichever client is current, which may be the one rebuilt in
        // purchase().
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
