/*
 * Runs the speedometer app's settings screen. Tapping an icon toggles the speed unit, the vehicle
 * type or the temperature unit; a spinner picks a radius, a dialog picks a language and a confirm
 * dialog resets stored trip data. Every choice is written at once to the shared preference store
 * held in ConstantData.gps_SharedPreference, which onCreate assigns before anything reads it.
 * UiSetting loads stored values into the boolean fields and icons, and the toggle handlers flip
 * those same fields, so each field stays paired with its stored int. Reset writes defaults, posts
 * a Pusher event on the default EventBus and reruns UiSetting, while a language pick changes the
 * default Locale and restarts MainActivity in a fresh task.
 */
package com.velmebex.tachometer.speedometer.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Pusher;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends AppCompatActivity {

    private ImageView img_back, img_reset, img_km_mph, img_cycle_car, img_temp;
    private TextView txt_headertitle, txt_radiusValue, txt_select_language;
    /**
     * True pairs with stored "km_mile" 1 and the km/h icon; false pairs with 2 and the mph icon.
     */
    private boolean isKM = true;
    /**
     * The pairing is inverted compared with the other flags: true means stored "car_cycle" 2 and
     * the car icon, false means 1 and the cycle icon.
     */
    private boolean isCar = true;
    /**
     * True pairs with stored "Temp_Unit" 1 and the Celsius icon; false pairs with 2 and the
     * Fahrenheit icon.
     */
    private boolean isTemp = true;
    private boolean is_open;
    private Spinner spinner;
    private LinearLayout ll_selectRadius, ll_select_language;
    private LinearLayout medium_rectangle_fullAds_view, ll_native_full_ads_main, txt_resetappdata;
    private ImageView imv_resetappdata;
    private CardView card_info;
    /**
     * Read from "Ad_Remove_Count"; when it is false, onCreate calls setadMob.
     */
    private boolean Ad_Remove_Flag;
    /**
     * Holds the raw "Temp_Unit" value read in onCreate; 1 is used when nothing is stored.
     */
    private int temp = 1;
    /**
     * The reset and language dialogs keep their own local dialogs, so only SettingsLinkSpan reads
     * this field, and it checks for null first.
     */
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The store must be assigned before UiSetting and the click handlers read or write through
        // ConstantData.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        img_back = findViewById(R.id.img_back);
        img_reset = findViewById(R.id.img_reset);
        txt_headertitle = findViewById(R.id.txt_headertitle);
        img_km_mph = findViewById(R.id.img_km_mph);
        img_cycle_car = findViewById(R.id.img_cycle_car);
        img_temp = findViewById(R.id.img_temp);
        txt_radiusValue = findViewById(R.id.txt_radiusValue);
        spinner = findViewById(R.id.spnr_radius);
        txt_select_language = findViewById(R.id.txt_select_language);
        ll_selectRadius = findViewById(R.id.ll_selectRadius);
        ll_select_language = findViewById(R.id.ll_select_language);
        txt_resetappdata = findViewById(R.id.txt_resetappdata);
        imv_resetappdata = findViewById(R.id.imv_resetappdata);
        card_info = findViewById(R.id.card_info);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ll_selectRadius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onll_selectRadius();
            }
        });
        ll_select_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectLanguage();
            }
        });
        img_km_mph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onimg_km_mph();
            }
        });
        img_cycle_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onimg_cycle_car();
            }
        });
        txt_resetappdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onll_resetdata();
            }
        });
        img_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onimg_temp();
            }
        });
        card_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });
        imv_resetappdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap to the text row, so the image and the text open the same
                // confirm dialog.
                txt_resetappdata.performClick();
            }
        });

        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);
        if (!Ad_Remove_Flag) {
            setadMob();

        }
        txt_headertitle.setText("" + getResources().getString(R.string.str_settings));
        img_reset.setVisibility(View.INVISIBLE);
        // Only 1 selects Celsius; any other stored value, such as 2, falls to the Fahrenheit
        // branch.
        temp = ConstantData.gps_SharedPreference.getInt("Temp_Unit", 1);
        if (temp == 1) {
            isTemp = true;
            img_temp.setImageResource(R.mipmap.temp_c);
        } else {
            isTemp = false;
            img_temp.setImageResource(R.mipmap.temp_f);
        }

        is_open = ConstantData.gps_SharedPreference.getBoolean("KEY_help");
        UiSetting();

    }

    @Override
    protected void onResume() {
        super.onResume();

        is_open = ConstantData.gps_SharedPreference.getBoolean("KEY_help");


    }

    public void setadMob() {
        try {
            ll_native_full_ads_main = findViewById(R.id.ll_native_full_ads_main);
            medium_rectangle_fullAds_view = findViewById(R.id.medium_rectangle_fullAds_view);

        } catch (Exception e) {
            Log.e("Populate Custom Native ads: ", e.toString());

        }
    }

    /**
     * Rebuilds the icons and flags from storage and is called again after a reset. Each value
     * outside the known codes is rewritten, so storage always ends holding 1 or 2 for both unit
     * keys.
     */
    private void UiSetting() {
        // Stored 1 means km/h and 2 means mph; any other value is treated as km/h and written back
        // as 1.
        if (ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {
            isKM = true;
            img_km_mph.setImageResource(R.mipmap.kmh);
            ConstantData.gps_SharedPreference.putInt("km_mile", 1);
        } else if (ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {
            isKM = false;
            img_km_mph.setImageResource(R.mipmap.mph);
            ConstantData.gps_SharedPreference.putInt("km_mile", 2);

        } else {
            isKM = true;
            img_km_mph.setImageResource(R.mipmap.kmh);
            ConstantData.gps_SharedPreference.putInt("km_mile", 1);

        }
        // Stored 1 shows the cycle icon and 2 the car icon; any other value falls back to car and
        // is written back as 2.
        if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 1) {
            isCar = false;
            img_cycle_car.setImageResource(R.mipmap.cycle);
            ConstantData.gps_SharedPreference.putInt("car_cycle", 1);
        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 2) {
            isCar = true;
            img_cycle_car.setImageResource(R.mipmap.car);
            ConstantData.gps_SharedPreference.putInt("car_cycle", 2);

        } else {
            isCar = true;
            img_cycle_car.setImageResource(R.mipmap.car);
            ConstantData.gps_SharedPreference.putInt("car_cycle", 2);

        }
        // The spinner stores a list position, not a distance, and position 2 is used when nothing
        // is stored.
        int radiusIndex = ConstantData.gps_SharedPreference.getInt("selected_radius", 2);
        spinner.setSelection(radiusIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItemText = parentView.getItemAtPosition(position).toString();
                // Removing the word "meters" from an item such as "50 meters" leaves "50 ", so the
                // label reads "Select Radius (m) - 50 ".
                txt_radiusValue.setText("Select Radius (m) - " + selectedItemText.replace("meters", ""));
                // The position is saved on every selection, so the radius is kept without a save
                // button.
                ConstantData.gps_SharedPreference.putInt("selected_radius", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Index 3 is used when no language has been chosen. The stored index must fall within the
        // array returned by get_language.
        CharSequence[] languagelist = ConstantData.get_language(this);
        int selected_language = ConstantData.gps_SharedPreference.getInt("KEY_Language_Index", 3);
        txt_select_language.setText(languagelist[selected_language]);

    }

    /**
     * Flips the unit flag and writes the matching code, so the icon, the field and the stored
     * value change together.
     */
    public void onimg_km_mph() {
        if (isKM) {
            isKM = false;
            img_km_mph.setImageResource(R.mipmap.mph);
            ConstantData.gps_SharedPreference.putInt("km_mile", 2);
        } else {
            isKM = true;
            img_km_mph.setImageResource(R.mipmap.kmh);
            ConstantData.gps_SharedPreference.putInt("km_mile", 1);
        }
    }

    /**
     * A car becomes a cycle (stored 1) and a cycle becomes a car (stored 2), matching the inverted
     * pairing of isCar.
     */
    public void onimg_cycle_car() {

        if (isCar) {
            isCar = false;
            img_cycle_car.setImageResource(R.mipmap.cycle);
            ConstantData.gps_SharedPreference.putInt("car_cycle", 1);
        } else {
            isCar = true;
            img_cycle_car.setImageResource(R.mipmap.car);
            ConstantData.gps_SharedPreference.putInt("car_cycle", 2);
        }

    }

    /**
     * Celsius becomes Fahrenheit (stored 2) and back (stored 1).
     */
    public void onimg_temp() {

        if (isTemp) {
            isTemp = false;
            img_temp.setImageResource(R.mipmap.temp_f);
            ConstantData.gps_SharedPreference.putInt("Temp_Unit", 2);
        } else {
            isTemp = true;
            img_temp.setImageResource(R.mipmap.temp_c);
            ConstantData.gps_SharedPreference.putInt("Temp_Unit", 1);
        }

    }


    /**
     * Asks for confirmation and, on Yes, overwrites the stored trip and unit values with defaults.
     * "Temp_Unit" and the language are not part of the reset, so those settings survive it.
     */
    public void onll_resetdata() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.str_reset_msg));
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The defaults are radius position 2, speed limit alert off with value 80, km/h,
                // car, an odometer total of 0 and no average or top speed.
                ConstantData.gps_SharedPreference.putInt("selected_radius", 2);
                ConstantData.gps_SharedPreference.putInt("PREFERENCE_KEY_SPEED_LIMIT", 0);
                ConstantData.gps_SharedPreference.putInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE", 80);
                ConstantData.gps_SharedPreference.putInt("km_mile", 1);
                ConstantData.gps_SharedPreference.putInt("car_cycle", 2);
                // The distance total is kept as a string, so it is reset with the string "0", not
                // a number.
                ConstantData.gps_SharedPreference.putString("TotalDistance", "0");
                ConstantData.gps_SharedPreference.putFloat("AVERAGE_KM", 0);
                ConstantData.gps_SharedPreference.putFloat("AVERAGE_MPH", 0);
                ConstantData.gps_SharedPreference.putFloat("MAXSPEED", 0);

                // Lets any subscriber for Pusher events clear values it holds in memory, which the
                // preference writes alone would not change.
                EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_RESET_DATA"));
                // Rereads the values just written, so the unit and vehicle icons and the radius
                // spinner show the defaults while the screen stays open.
                UiSetting();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Lets a tap anywhere on the radius row open the spinner's dropdown.
     */
    public void onll_selectRadius() {
        try {
            spinner.performClick();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onSelectLanguage() {
        openDialog_for_Change_Language();
    }
    /**
     * Shows a custom list of languages in a dialog. A tap stores the chosen index and code,
     * updates the label, and restarts the app in that language.
     */
    protected void openDialog_for_Change_Language()
    {
        try {
            // The 14 names run in alphabetical order by English name, from Arabic at 0 to Thai at
            // 13. A tapped position is used directly as an index into ConstantData's code and name
            // arrays, so those arrays must list languages in this same order.
            final String[] Language=
                    {
                            getString(R.string.lang_Arabic), getString(R.string.lang_Chinese_Simplified),
                            getString(R.string.lang_Dutch),
                            getString(R.string.lang_English),
                            getString(R.string.lang_French), getString(R.string.lang_German),
                            getString(R.string.lang_Hebrew), getString(R.string.lang_Italian),
                            getString(R.string.lang_Japanese), getString(R.string.lang_Korean),  getString(R.string.lang_Portuguese),  getString(R.string.lang_Russian),
                            getString(R.string.lang_Spanish), getString(R.string.lang_Thai),
                    };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.change_language));

            View convertView = getLayoutInflater().inflate(R.layout.fragment_dialog, null, false);
            builder.setView(convertView);

            // Taps are handled by this ListView inside the inflated layout, not by a list built
            // into the dialog.
            ListView lv = (ListView) convertView.findViewById(R.id.listView1);
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.lst_item, Language);
            lv.setAdapter(adapter);
            // The Cancel button does nothing itself; the dialog closes by default when a button is
            // pressed.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            builder.setNegativeButton(getResources().getString(R.string.str_Cancel), listener);
            final AlertDialog alert = builder.create();

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Both arrays are fetched again on each tap, so they follow the resources
                        // that are current when the tap happens.
                        String locale_language_code[] = ConstantData.get_language_code(SettingsActivity.this);
                        CharSequence Language_list[] = ConstantData.get_language(SettingsActivity.this);
                        // The dialog is closed before the restart so it is not left tied to a
                        // screen that is being replaced.
                        alert.dismiss();
                        ConstantData.gps_SharedPreference.putInt("KEY_Language_Index", position);
                        // startActivity only queues the restart, so the code saved on the next
                        // line is still written in this callback.
                        language_chnages_method(locale_language_code[position]);
                        ConstantData.gps_SharedPreference.putString("KEY_Language_Code", locale_language_code[position]);
                        txt_select_language.setText(Language_list[position]);

                    } catch (Exception e) {
                        Log.e("language_Exception", e.toString());
                    }
                }
            });

            alert.show();
        }
        catch (Exception ec)
        {
            Log.e("Error playing file:- ", "" + ec.toString());
        }
    }

    /**
     * Switches the process-wide default Locale and this activity's resources to the given code. It
     * then relaunches MainActivity so the screens are rebuilt with the new strings.
     */
    private void language_chnages_method(String locale_language_code)
    {
        try {
            // Other code can check this static flag to tell that the language was just changed.
            ConstantData.language_change_flag = true;
            Log.i("Default Locale: ",locale_language_code);
            Locale locale = new Locale(locale_language_code);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            // The new Configuration starts from defaults and carries only the locale into
            // updateConfiguration.
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
            // CLEAR_TASK with NEW_TASK removes every activity in the current task, this one
            // included, so nothing keeps strings from the old language.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            // Zero for both animations makes the restart appear without a transition.
            overridePendingTransition(0, 0);
        }catch (Exception e)
        {
            Log.e("DeviceID:- Error", e.toString());
        }
    }

    /**
     * A clickable text span drawn underlined and bold. A click dismisses the alert field when it
     * is set and opens a new copy of this settings screen.
     */
    class SettingsLinkSpan extends ClickableSpan {
        String clicked = "";

        public SettingsLinkSpan(String clicked) {
            this.clicked = clicked;
        }

        @Override
        public void onClick(View widget) {
            // The field can be null, because neither dialog method in this class assigns it.
            if (alert != null) {
                alert.dismiss();
            }
            Intent intent = new Intent(SettingsActivity.this, SettingsActivity.class);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }
    }

    /**
     * A clickable text span drawn underlined and bold that opens the privacy policy page in
     * whatever app handles ACTION_VIEW for web addresses.
     */
    class PrivacyLinkSpan extends ClickableSpan {
        String clicked = "";

        public PrivacyLinkSpan(String clicked) {
            this.clicked = clicked;
        }

        @Override
        public void onClick(View widget) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.gaugeworks.example/apps/speedometerhd/privacy.html"));
                // When no app can handle the intent, startActivity throws, and the catch below
                // logs the error instead of crashing.
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error ", "" + e.toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setFakeBoldText(true);
        }
    }

}
