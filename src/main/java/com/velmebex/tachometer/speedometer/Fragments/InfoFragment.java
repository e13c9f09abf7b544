/*
 * Builds an info settings screen from an XML preference resource and sends clicks on three of its
 * entries to actions that leave the app through intents: opening the store page, sharing an
 * editable prefilled text, and composing an email. onCreatePreferences must run before any click,
 * because it sets the store link that the share text embeds and attaches this fragment as the
 * click listener. If no activity can take an intent, the action's catch block ends it and the
 * screen stays as it was.
 */
package com.velmebex.tachometer.speedometer.Fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.velmebex.tachometer.speedometer.R;

public class InfoFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {

    /**
     * Store page address for this app's package, set in onCreatePreferences and read when the
     * share text is built; it is null until the preferences have been created.
     */
    private String APP_LINK;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.info);
        // The package name is appended after the id query parameter, so every build points at the
        // store page of whatever package it is installed as.
        APP_LINK = "https://play.google.com/store/apps/details?id="+getActivity().getPackageName();

        findPreference("aboutus");
        findPreference("more_apps");
        Preference contactus = findPreference("contactus");
        Preference shareapps = findPreference("shareapps");
        Preference RateThisapp = findPreference("RateThisapp");

        // Only these three entries get a listener, so clicks on the other looked-up entries never
        // reach onPreferenceClick.
        contactus.setOnPreferenceClickListener(this);
        shareapps.setOnPreferenceClickListener(this);
        RateThisapp.setOnPreferenceClickListener(this);

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        String key = preference.getKey();

        // A key not matched here falls through with no action.
        switch (key) {
            case "contactus":
                contactUs();
                break;
            case "shareapps":
                onshareapps();
                break;
            case "RateThisapp":
                onRateThisapp();
                break;
        }

        // Returning false reports the click as not handled, so the preference's own click handling
        // still runs after the action.
        return false;
    }


    public void onRateThisapp() {
        try {
            // The market scheme asks an installed store app to open the details page; if none
            // handles it, startActivity throws and the catch drops the request.
            Uri uri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
            startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
        } catch (Exception e) {
        }
    }

    public void onshareapps() {
        // Inflated with no parent because the dialog hosts the view; the layout must contain an
        // EditText with id edtName.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.d_i_s_c_edit, null);
        ForegroundColorSpan fcsBlack = new ForegroundColorSpan(Color.BLACK);
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.app_name));
        // The span covers the whole title, so it is drawn black whatever colour the dialog theme
        // uses.
        builder.setSpan(fcsBlack, 0, getString(R.string.app_name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(builder);
        dialog.setView(view);

        final EditText edtText = (EditText) view.findViewById(R.id.edtName);
        // The field stays editable, so the send button later reads whatever the user left in it,
        // not this prefilled text.
        edtText.setText(getString(R.string.Share_App_Body_top) + " " + getString(R.string.app_name)
                + " " + getString(R.string.Share_App_Body_middle) +" "+APP_LINK+" "+
                getString(R.string.Share_App_Body_bottom));

        // Not cancelable, so back presses and outside touches are ignored and only the two buttons
        // close the dialog.
        dialog.setCancelable(false)
                .setPositiveButton(getString(R.string.str_Send), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String message = edtText.getText().toString();


                        Intent emailIntent = new Intent(
                                Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
                        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, " "
                                + getString(R.string.app_name) + " "
                                + getString(R.string.Share_Andoird)
                                + getString(R.string.Share_Application));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

                        try {
                            // The chooser lists every app that accepts plain text sends, not only
                            // email apps.
                            startActivity(Intent.createChooser(emailIntent,
                                    "Send Message..."));
                        } catch (ActivityNotFoundException ex) {
                        }
                    }
                })
                .setNegativeButton(getString(R.string.str_Cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });
        AlertDialog alert = dialog.create();
        // The colours are set in onShow because the dialog's buttons only exist once it has been
        // created and shown.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            }
        });
        alert.show();
    }

    public void contactUs() {

        try {
            // ACTION_SENDTO with a mailto URI limits the targets to email apps, and the recipient
            // comes from the URI rather than from an extra.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "info@contact.example",
                            null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact from - " + getString(R.string.app_name));
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception ex) {
        }
    }
}
