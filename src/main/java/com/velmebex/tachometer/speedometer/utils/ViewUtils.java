package com.velmebex.tachometer.speedometer.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velmebex.tachometer.new_design.utils.FBAnalytics;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;

/**
 * Dialogs, links and notification helpers used by several screens.
 */
public class ViewUtils {

    private static final String TAG = "ViewUtils";
    static final String QUIZZOP_URL = "https://www.quizzop.com/";
    static final String QUREKA_URL = "https://www.qureka.com/";

    /** Reads the extras a notification tap carries; "notify_type" names what to open. */
    public static void check_data_from_bundle_data(Bundle bundle) {
        // A launch without extras passes null; nothing changes then.
        if (bundle == null) {
            return;
        }
        // Read as Object because the sender may put any type; toString turns it into text.
        Object notifyType = bundle.get("notify_type");
        // A missing or empty value keeps the previous Notify_Type.
        if (notifyType != null && !TextUtils.isEmpty(notifyType.toString())) {
            ConstantData.Notify_Type = notifyType.toString();
        }
    }

    public static void call_Quizzop_URL(Activity activity, Context context) {
        open_URL(activity, QUIZZOP_URL);
    }

    public static void call_qureka_URL(Activity activity, Context context) {
        open_URL(activity, QUREKA_URL);
    }

    private static void open_URL(Activity activity, String url) {
        try {
            // Without an app that can open the link, the error is logged and the screen carries
            // on.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "open_URL " + e);
        }
    }

    public static void clear_notification_badge(Activity activity, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels every notification this app posted, not only the latest.
            manager.cancelAll();
        }
    }

    /** Subscribes to a push topic and remembers it, so that it is subscribed once. */
    public static void set_FCM_Topic(Context context, String topic) {
        // Subscription completes asynchronously. The flag is stored under the topic name itself,
        // and only on success, so a failed attempt stores nothing.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                SharedPreference.getInstance(context).putBoolean(topic, true);
            }
        });
    }

    public static void set_FirebaseAnalytics_Events(Context context, String event) {
        FBAnalytics.onFirebaseEventLog(context, event);
    }

    /** A dialog with a positive and, unless its label is empty, a negative button. */
    public static void showAlertDialog_Both_button(Context context, String positiveLabel, String negativeLabel,
                                                   String title, String message,
                                                   DialogInterface.OnClickListener positiveListener,
                                                   DialogInterface.OnClickListener negativeListener) {
        // Not cancelable: back and outside taps do nothing, and only a button closes it. A null
        // listener still lets its button dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveLabel, positiveListener);
        // A null or empty negative label gives a single-button dialog.
        if (!TextUtils.isEmpty(negativeLabel)) {
            builder.setNegativeButton(negativeLabel, negativeListener);
        }
        builder.show();
    }

    public static void showAlertDialog_InterNet(Context context) {
        // Cancelable by default; OK only dismisses.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_Title_No_InternetConncetion)
                .setMessage(R.string.dialog_check_internet_connection)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
