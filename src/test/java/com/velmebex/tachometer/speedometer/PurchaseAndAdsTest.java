package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;
import com.velmebex.tachometer.new_design.utils.AppAdmob;
import com.velmebex.tachometer.new_design.utils.AppAdmobRewardedInterstitialLoadCallback;
import com.velmebex.tachometer.speedometer.API.APIClient;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Activities.Map.DealerActivity;
import com.velmebex.tachometer.speedometer.Activities.RewardAddPOPUPActivity;
import com.velmebex.tachometer.speedometer.Activities.Subscription_Activity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.InAppBilling.AppPurchase;
import com.velmebex.tachometer.speedometer.InAppBilling.Security;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The remove-ads purchase, its signature check and flag, consent and ads, remote config and notification topics. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAndAdsTest {

    /**
     * A finished, acknowledged purchase of PRODUCT_ID_1. In the tests that use it, only the
     * signature decides whether it is honoured.
     */
    private static final String PURCHASE_JSON = "{\"productId\":\"" + AppPurchase.PRODUCT_ID_1
            + "\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"token-1\"}";

    private final Host host = new Host();

    @After
    public void closeApp() {
        // Billing test purchases, remote values, the place key and the cached ads are static. They
        // would carry into the next test if they were not reset here.
        host.close();
        BillingClient.setTestPurchases(null);
        AppPurchase.Companion.setBillingClient(null);
        FirebaseRemoteConfig.setTestRemoteValues(null);
        ConstantData.placeApiKey = "";
        AppAdmob.Companion.setRewardedAd(null);
        AppAdmob.Companion.setRewardedInterstitialAd(null);
    }

    private SharedPreference prefs() {
        return SharedPreference.getInstance(host.app);
    }

    private MainActivity launchToMain() {
        host.grantLocation();
        return (MainActivity) host.launchPastSplash();
    }

    private View openSheet(MainActivity main) {
        main.findViewById(R.id.imv_remove_ad).performClick();
        host.follow();
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("InAppPurchaseBottomFragment");
        return sheet.requireView();
    }

    private String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * SHA1withRSA over the UTF-8 bytes, Base64 without line breaks. Security.verifyPurchase
     * accepts signatures in this form.
     */
    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    private static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024 bits keeps key generation quick. Each call yields a fresh random pair, so a
        // signature from one pair never verifies under another.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void sheetShowsThePriceAndAnUnpaidBuyEndsCanceled() {
        MainActivity main = launchToMain();
        View sheet = openSheet(main);
        assertTrue(((TextView) sheet.findViewById(R.id.txtLifetimePrice)).getText().toString().contains("1.99"));

        sheet.findViewById(R.id.txtPurchase).performClick();
        host.follow();

        // A buy without payment ends in the canceled dialog and closes the sheet. The ad-removal
        // flag and the button stay as they were.
        assertEquals(main.getString(R.string.purchase_canceled), latestDialogMessage());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("InAppPurchaseBottomFragment"));
        assertFalse(prefs().getBoolean("Ad_Remove_Count"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imv_remove_ad).getVisibility());
    }

    @Test
    public void restoreRejectsAPurchaseNotSignedWithTheAppKey() throws Exception {
        // The purchase is signed with a fresh pair rather than the app's key. Restore must ignore
        // it: no flag, no product id and no change of screen.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(PURCHASE_JSON, sign(keyPair(), PURCHASE_JSON))));
        MainActivity main = launchToMain();
        openSheet(main).findViewById(R.id.txtRestore).performClick();
        host.follow();

        assertFalse(prefs().getBoolean("Ad_Remove_Count"));
        assertNull(prefs().getString("Subscription_Product_id"));
        assertEquals(main, host.current());
    }

    @Test
    public void signatureCheckAcceptsOnlyWhatTheKeySigned() throws Exception {
        KeyPair keys = keyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String signature = sign(keys, PURCHASE_JSON);

        assertTrue(Security.verifyPurchase(publicKey, PURCHASE_JSON, signature));
        // Changing one field of the JSON breaks the signature.
        assertFalse(Security.verifyPurchase(publicKey, PURCHASE_JSON.replace("token-1", "token-2"), signature));
        // A valid signature made with another key is rejected.
        assertFalse(Security.verifyPurchase(publicKey, PURCHASE_JSON, sign(keyPair(), PURCHASE_JSON)));
        // Malformed and empty signatures give false rather than throwing.
        assertFalse(Security.verifyPurchase(publicKey, PURCHASE_JSON, "not a signature"));
        assertFalse(Security.verifyPurchase(publicKey, PURCHASE_JSON, ""));
        // A key string that does not decode to a public key also gives false.
        assertFalse(Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", PURCHASE_JSON, signature));
    }

    @Test
    public void adRemovalFlagHidesTheAdsWhenSetAndShowsThemWhenClear() {
        MainActivity free = launchToMain();
        assertEquals(View.VISIBLE, free.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, free.findViewById(R.id.imv_remove_ad).getVisibility());
        host.close();

        // The flag is set between the two launches, so the second MainActivity reads it as it
        // starts.
        prefs().putBoolean("Ad_Remove_Count", true);
        MainActivity paid = launchToMain();
        assertEquals(View.GONE, paid.findViewById(R.id.adView).getVisibility());
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.imv_remove_ad).getVisibility());

        // The rewarded-ad gate grants at once, with the caller's extras.
        Activity popup = startRewardPopup(3);
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(3, shadowOf(popup).getResultIntent().getIntExtra("index_value", -1));
    }

    @Test
    public void olderPurchaseScreenShowsThePriceAndAnUnpaidBuyEndsCanceled() {
        Activity screen = host.start(new Intent(host.app, Subscription_Activity.class));
        host.follow();
        String price = ((TextView) screen.findViewById(R.id.txt_lifetime_value)).getText().toString();
        assertTrue(price.contains("1.99"));

        screen.findViewById(R.id.txtPurchase).performClick();
        host.follow();
        // This older screen puts "Error: " before its dialog messages, unlike the sheet.
        assertEquals("Error: " + screen.getString(R.string.purchase_canceled), latestDialogMessage());

        // With nothing bought, this shows finished_sub, sets no flag and does not move to
        // MainActivity.
        screen.findViewById(R.id.txt_tap_here).performClick();
        host.follow();
        assertEquals("Error: " + screen.getString(R.string.finished_sub), latestDialogMessage());
        assertFalse(prefs().getBoolean("Ad_Remove_Count"));
        assertNotEquals(MainActivity.class.getName(), host.current().getClass().getName());
    }

    /** Runs the main looper until the condition holds; the SDK start runs on a background thread. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s, before the final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean logged(String event) {
        // The trailing comma keeps, for example, "ad_open" from matching "ad_open_load".
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.startsWith("Logging event: " + event + ","));
    }

    private Activity startRewardPopup(int index) {
        // As the map screen starts it for a nearby-place category.
        return host.start(new Intent(host.app, RewardAddPOPUPActivity.class).putExtra("index_value", index));
    }

    @Test
    public void consentIsRecordedAndTheNextStartShowsTheAppOpenAd() throws Exception {
        Activity splash = host.launch();
        host.idle(Duration.ofSeconds(5));
        // After 5 s the splash has asked for MainActivity, but consent is not stored yet. It is
        // stored only after follow() runs the started screens.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("IS_CONSENT"));
        host.follow();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(host.app).getConsentStatus());
        // IS_CONSENT is written from a background thread, hence the wait.
        await(() -> prefs().getBoolean("IS_CONSENT"));
        host.close();

        // The next start of the app: the process starts with consent and preloads the ad.
        host.app.onCreate();
        await(() -> logged("ad_open_load"));
        // 120 s ago is well past the 61 s that appOpenAdTimerKeepsTheIntervalAndSkipsPaidUsers
        // shows to be enough, so the open ad may show.
        long lastAd = System.currentTimeMillis() - 120_000;
        prefs().putLong("Ad_Open_Timestamp", lastAd);
        host.launch();
        host.idle(Duration.ofSeconds(5));
        await(() -> logged("ad_open_show"));
        host.follow();
        assertTrue(host.current() instanceof MainActivity);
        // Showing the ad stamps the time again at about now, which is more than 60 s after lastAd.
        assertTrue(prefs().getLong("Ad_Open_Timestamp") > lastAd + 60_000);
    }

    @Test
    public void rewardedAdGrantsThePlaceFinderOnceWatched() {
        launchToMain();
        Activity popup = startRewardPopup(2);
        host.follow();
        // Index 2 selects the rent-car title. The same index comes back in the result.
        assertEquals(popup.getString(R.string.str_rentcar), ((TextView) popup.findViewById(R.id.txt_title)).getText().toString());

        popup.findViewById(R.id.fl_watch_now).performClick();
        host.follow();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(2, shadowOf(popup).getResultIntent().getIntExtra("index_value", -1));
    }

    @Test
    public void rewardedAdWaitsForConsent() {
        // The app was not launched through the splash, so consent was never gathered. The tap must
        // not grant anything.
        Activity popup = startRewardPopup(0);
        host.follow();
        popup.findViewById(R.id.fl_watch_now).performClick();
        host.follow();
        assertFalse(popup.isFinishing());
    }

    @Test
    public void rewardedInterstitialLoadErrorComesOnlyOnceEveryFloorFailed() {
        MainActivity main = launchToMain();
        // A one-element array so the lambda can count.
        int[] errors = {0};
        AppAdmob.Companion.OnAdLoadListener listener = () -> errors[0]++;
        LoadAdError noFill = new LoadAdError(3, "No fill.", AdError.UNDEFINED_DOMAIN);
        // A failure at the "high" floor moves on to a lower floor without calling the listener.
        // Only a failure at "all" reaches it.
        new AppAdmobRewardedInterstitialLoadCallback("high", main, listener).onAdFailedToLoad(noFill);
        ShadowLooper.idleMainLooper();
        assertNotNull(AppAdmob.Companion.getRewardedInterstitialAd()); // the medium floor filled
        assertEquals(0, errors[0]);
        new AppAdmobRewardedInterstitialLoadCallback("all", main, listener).onAdFailedToLoad(noFill);
        assertEquals(1, errors[0]);
    }

    @Test
    public void nativeAdRetriesEndWithTheirScreen() {
        MainActivity main = launchToMain();
        int[] requests = {0};
        Resources base = main.getResources();
        // Every ad unit id is read through getString, so the count equals the number of ad
        // requests made.
        Resources noAdUnits = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                requests[0]++;
                return ""; // an ad unit that never fills, as when the device is offline
            }
        };
        Context context = new ContextWrapper(main) {
            @Override
            public Resources getResources() {
                return noAdUnits;
            }
        };
        LinearLayout container = new LinearLayout(main);
        AppAdmob.Companion.populateNativeAdFullView(context, main, container, null, "high");
        AppAdmob.Companion.populateNativeAdRowView(context, main, container, null, "high");
        AppAdmob.Companion.populateNativeAdCardView(context, main, container, null, "high");
        ShadowLooper.idleMainLooper();
        int firstRound = requests[0];
        // 30 s of idle time lets the retry timers fire.
        host.idle(Duration.ofSeconds(30));
        assertTrue(requests[0] > firstRound); // retried while the screen is up

        host.close();
        int atClose = requests[0];
        // Two minutes after the screen closes there is no new request, because the retries end
        // with the activity.
        host.idle(Duration.ofMinutes(2));
        assertEquals(atClose, requests[0]);
    }

    @Test
    public void remoteConfigValuesChangeWhatReadsThem() throws Exception {
        Map<String, String> remote = new HashMap<>();
        remote.put("android_admob_rewarded_type", "1");
        remote.put("android_admob_open_ad_time", "30");
        remote.put("place_api_key_android", "remote-places-key");
        FirebaseRemoteConfig.setTestRemoteValues(remote);
        MainActivity main = launchToMain();
        // Fetched values are copied into preferences, and the ad and place code reads them there.
        assertEquals("1", prefs().getString("android_admob_rewarded_type"));
        assertEquals("remote-places-key", prefs().getString("place_api_key_android"));

        // Rewarded type 1: no button, the ad starts by itself after a countdown.
        Activity popup = startRewardPopup(5);
        // One second into the countdown.
        host.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, popup.findViewById(R.id.fl_watch_now).getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tvVideoStarting).getVisibility());
        assertTrue(((TextView) popup.findViewById(R.id.tvVideoStarting)).getText().toString().endsWith("seconds"));
        // Once the countdown ends, the ad starts by itself and the popup returns index 5.
        host.idle(Duration.ofSeconds(5));
        host.follow();
        assertEquals(5, shadowOf(popup).getResultIntent().getIntExtra("index_value", -1));

        // Open-ad interval of 30 s: an ad 45 s ago no longer holds the next one back.
        prefs().putLong("Ad_Open_Timestamp", System.currentTimeMillis() - 45_000);
        // 45 s is past the fetched 30 s interval. Under the 61 s gap of the default case it would
        // be too soon.
        assertTrue(AppAdmob.Companion.checkAppOpenAdTimer(main));

        // The nearby-places request carries the fetched key.
        BlockingQueue<String> queries = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port. Every path is answered with an empty result
        // list.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = "{\"results\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // APIClient takes its base URL from this property, so the request reaches the local
        // server. The finally block clears it so it does not outlive this test.
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            host.start(new Intent(host.app, DealerActivity.class).putExtra("latitude", 52.52).putExtra("longitude", 13.40).putExtra("index_type", 0));
            assertTrue(queries.poll(10, TimeUnit.SECONDS).contains("key=remote-places-key"));
        } finally {
            System.clearProperty(APIClient.BASE_URL_PROPERTY);
            server.stop(0);
        }
    }

    @Test
    public void appOpenAdTimerKeepsTheIntervalAndSkipsPaidUsers() {
        Activity main = launchToMain();
        // A zero timestamp counts as long past. The first check passes and stores now, so an
        // immediate second check fails.
        prefs().putLong("Ad_Open_Timestamp", 0);
        assertTrue(AppAdmob.Companion.checkAppOpenAdTimer(main));
        assertTrue(prefs().getLong("Ad_Open_Timestamp") > 0);
        assertFalse(AppAdmob.Companion.checkAppOpenAdTimer(main));

        prefs().putLong("Ad_Open_Timestamp", System.currentTimeMillis() - 61_000);
        assertTrue(AppAdmob.Companion.checkAppOpenAdTimer(main));
        // A longer remote interval of 90 s makes the same 61 s gap too short.
        prefs().putString("android_admob_open_ad_time", "90");
        assertFalse(AppAdmob.Companion.checkAppOpenAdTimer(main));

        // With ads removed, the timer refuses even when no ad was ever shown.
        prefs().putBoolean("Ad_Remove_Count", true);
        prefs().putLong("Ad_Open_Timestamp", 0);
        assertFalse(AppAdmob.Companion.checkAppOpenAdTimer(main));
    }

    @Test
    public void startSubscribesTheNotificationTopicsAndStoresTheToken() {
        launchToMain();
        // Each topic's flag is set once the app has subscribed to it at start.
        assertTrue(prefs().getBoolean("Qureka-Broadcast"));
        assertTrue(prefs().getBoolean("General-Broadcast"));
        assertTrue(prefs().getBoolean("Update-Broadcast"));
        // The messaging token is fetched and stored during start.
        assertFalse(prefs().getString("FIREBASE_TOKEN").isEmpty());
    }
}
