/*
 * Shows the current weather for the device's location as a list of label and value rows. onCreate
 * checks for a connected network and then either calls Weather_API or shows a no-internet dialog.
 * Weather_API gets coordinates from GPSTracker and queues one GET request through Volley. The
 * success listener parses the JSON into weatherParameterValueArray by fixed index and then
 * attaches WeatherAdapter, which reads both arrays by row position. A network error or parse
 * failure shows the no-data text instead, and onDestroy stops the queue created for the request.
 */
package com.velmebex.tachometer.speedometer.Activities.Main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.DataPart;
import com.velmebex.tachometer.speedometer.Helpers.GPSTracker;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.Helpers.VolleyMultipartRequest;
import com.velmebex.tachometer.speedometer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Weather_Activity extends AppCompatActivity {
    private ActionBar actionBar;
    private LinearLayout mAdView;

    private ListView listWeather;
    private TextView txtNoData;
    private ImageView img_back, img_reset;
    private TextView txt_headertitle;
    /**
     * Row labels: index i here pairs with index i of weatherParameterValueArray, so adding,
     * removing or moving a label means moving its value slot and the matching index in the
     * response parser as well.
     */
    private String[] weatherParameterArray = {"Latitude", "Longitude", "Conditions",
            "Temperature ", "Sunrise", "Sunset", "Humidity", "Pressure (hPA)", "Wind Speed (m/s)",
            "Wind Direction", "Cloud Coverage", "Country",};
    /**
     * Filled by the parser by fixed index: 0 latitude, 1 longitude, 2 conditions, 3 temperature, 4
     * sunrise, 5 sunset, 6 humidity, 7 pressure, 8 wind speed, 9 wind direction, 10 clouds, 11
     * country; the entries start empty so nothing is null when a row is drawn.
     */
    private String[] weatherParameterValueArray = {"", "", "", "",
            "", "", "", "", "", "", "", ""};

    private WeatherAdapter weatherAdapter;
    /**
     * A 12-hour clock with an AM/PM marker, formatted in the device's default time zone and
     * locale, so sunrise and sunset show in the phone's local time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
    private GPSTracker gps;
    /**
     * Holds the numeric part of the temperature text, such as "21.5" from "21.5°C"; it stays null
     * until a response has been parsed up to that step.
     */
    private String str_temperature_value = null;
    private ConnectivityManager Check_connMg;
    private boolean Ad_Remove_Flag;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        actionBar = getSupportActionBar();
        actionBar.hide();
        Check_connMg = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The preference instance goes into a static field that tem_InUnit_Format later reads for
        // "Temp_Unit", so it must be set here before any response can arrive.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(Weather_Activity.this);
        Ad_Remove_Flag = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);

        mAdView = findViewById(R.id.adView);
        listWeather = findViewById(R.id.lstWeather);
        txtNoData = findViewById(R.id.txtNoData);
        img_back = findViewById(R.id.img_back);
        img_reset = findViewById(R.id.img_reset);
        img_reset.setVisibility(View.INVISIBLE);

        txt_headertitle = findViewById(R.id.txt_headertitle);
        txt_headertitle.setText(getResources().getString(R.string.weather));

        // A request is queued only when active network info exists and reports both available and
        // connected; otherwise only the dialog appears and the list stays empty.
        if (Check_connMg.getActiveNetworkInfo() != null && Check_connMg.getActiveNetworkInfo().isAvailable() && Check_connMg.getActiveNetworkInfo().isConnected()) {
            Weather_API();
        } else {
            showAlertDialogInterNet(Weather_Activity.this);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setadMob();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button, which closes this screen like the back
        // image does.
        switch (item.getItemId()) {
            case android.R.id.home:
                Weather_Activity.this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setadMob() {
        try {
            // The ad container is hidden when the stored "Ad_Remove_Count" flag is true; otherwise
            // its visibility is left as the layout sets it.
            if (Ad_Remove_Flag) {
                mAdView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("setadMob ", " Exception" + e.toString());
        }
    }

    private void Weather_API() {
        // When canGetLocation is false, no request is sent and the no-data text is not shown, so
        // the screen stays blank.
        gps = new GPSTracker(this);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            // The service's base URL is a setting (system property weather.base.url), so a run
            // can point it at a server on this machine.
            String url = System.getProperty("weather.base.url", "https://api.openweathermap.org/") + "data/2.5/weather?lat=" + gps.getLatitude() + "&lon=" + gps.getLongitude() + "&appid=YOUR_OPENWEATHERMAP_API_KEY&units=Metric";
            // The regex replaces everything from "appid=" up to the next "&" with asterisks, so
            // the app id value does not reach the log.
            Log.e(" url ", "" + url.replaceAll("appid=[^&]*", "appid=***"));
            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.GET, url,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {

                            Log.e("response", new String(response.data));
                            try {
                                if (response != null) {
                                    String resultResponse = new String(response.data);
                                    // An empty body skips parsing entirely, and neither the list
                                    // nor the no-data text is shown.
                                    if (!TextUtils.isEmpty(resultResponse)) {
                                        Log.e("Result:- ", resultResponse);
                                        try {
                                            JSONObject json = new JSONObject(resultResponse);
                                            // Each getObject, getString, getFloat and getInt call
                                            // throws JSONException on a missing key, which jumps
                                            // to the catch that shows the no-data text.
                                            JSONObject object = getObject("coord", json);
                                            // The sign becomes the hemisphere, so a latitude of
                                            // -33.9 shows as "33.9° S".
                                            float lat = getFloat("lat", object), lon = getFloat("lon", object);
                                            weatherParameterValueArray[0] = Math.abs(lat) + getString(R.string.degree) + (lat < 0 ? " S" : " N");
                                            weatherParameterValueArray[1] = Math.abs(lon) + getString(R.string.degree) + (lon < 0 ? " W" : " E");

                                            object = getObject("sys", json);
                                            if (object.has("country")) {
                                                weatherParameterValueArray[11] = "" + getString("country", object);
                                            }
                                            // The response gives sunrise in Unix seconds, and Date
                                            // takes milliseconds, so a value of 60 becomes 60000,
                                            // one minute after the epoch.
                                            long dateSunriseInUnix = Long.parseLong(getString("sunrise", object)) * 1000;

                                            Calendar calendar = Calendar.getInstance();
                                            weatherParameterValueArray[4] = timeFormat.format(new Date(dateSunriseInUnix));
                                            long dateSunsetInUnix = Long.parseLong(getString("sunset", object)) * 1000;
                                            calendar.setTime(new Date(dateSunsetInUnix));
                                            weatherParameterValueArray[5] = timeFormat.format(new Date(dateSunsetInUnix));

                                            JSONArray jArray = json.getJSONArray("weather");
                                            // Only the first entry of the "weather" array is read;
                                            // an empty array throws and ends parsing here.
                                            object = jArray.getJSONObject(0);
                                            weatherParameterValueArray[2] = getString("description", object);
                                            object = getObject("main", json);
                                            weatherParameterValueArray[6] = getInt("humidity", object) + "%";
                                            weatherParameterValueArray[7] = "" + getInt("pressure", object);
                                            // The request asks for units=Metric, so "temp" is
                                            // already in Celsius and goes straight to
                                            // tem_InUnit_Format without a Kelvin conversion.
                                            weatherParameterValueArray[3] = tem_InUnit_Format(getFloat("temp", object)) + "";

                                            object = getObject("wind", json);
                                            // With units=Metric the API reports wind speed in
                                            // metres per second, as the row label says.
                                            weatherParameterValueArray[8] = "" + getFloat("speed", object);
                                            // The bearing in degrees is turned into one of eight
                                            // compass points by windDirection.
                                            weatherParameterValueArray[9] = windDirection(getFloat("deg", object));
                                            object = getObject("clouds", json);
                                            weatherParameterValueArray[10] = getInt("all", object) + "%";

                                            // The adapter is only attached after every field
                                            // parsed; any missing key throws before this, the
                                            // list is never shown and the no-data text is.
                                            weatherAdapter = new WeatherAdapter();
                                            listWeather.setAdapter(weatherAdapter);

                                            String temperatureText = weatherParameterValueArray[3];
                                            // This cuts the text at its first "°", for example
                                            // "21.5°C" becomes "21.5". If the text has no "°",
                                            // indexOf returns -1 and substring throws; the catch
                                            // below then shows the no-data text while the list is
                                            // already attached.
                                            str_temperature_value = temperatureText.substring(0, temperatureText.indexOf("°"));
                                            Log.e("str_temperature_value", "" + str_temperature_value);

                                        } catch (Exception e) {
                                            Log.e("Exception", "" + e.toString());
                                            txtNoData.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("Retrieving Data:- ", e.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // This runs on HTTP errors and once the retry policy has used up its
                            // attempts on timeouts.
                            Log.e("onErrorResponse", " " + error.toString());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    }
            ) {

                // no extra request parameters are sent
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    return new HashMap<>();
                }

                // no file parts are sent
                @Override
                protected Map<String, DataPart> getByteData() {

                    return new HashMap<>();
                }
            };

            // The policy starts with a 5000 ms timeout, allows 2 retries, and each retry adds the
            // current timeout times 1, so the attempts get 5000, 10000 and 20000 ms.
            volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1f));
            //adding the request to volley
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(volleyMultipartRequest);
        }

    }

    @Override
    protected void onDestroy() {
        // The queue is still null when there was no network or no location, because no request was
        // made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The method is static and takes any Context, so it needs no activity state. The OK listener
     * is empty, and pressing the button just closes the dialog.
     */
    public static void showAlertDialogInterNet(Context context) {
        final AlertDialog show;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        show = builder.create();
        show.setTitle(context.getString(R.string.dialog_Title_No_InternetConncetion));
        show.setMessage(context.getString(R.string.dialog_check_internet_connection));

        show.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        show.show();
    }

    /**
     * Unlike the opt* lookups, these helpers throw JSONException when the key is absent or has the
     * wrong type, which is what sends a bad response into the no-data path.
     */
    private static JSONObject getObject(String tagName, JSONObject jObj) throws JSONException {
        return jObj.getJSONObject(tagName);
    }

    private static String getString(String tagName, JSONObject jObj) throws JSONException {
        return jObj.getString(tagName);
    }

    /**
     * The double is narrowed to float, so the coordinates and wind speed print with float
     * precision through string concatenation.
     */
    private static float getFloat(String tagName, JSONObject jObj) throws JSONException {
        return (float) jObj.getDouble(tagName);
    }

    private static int getInt(String tagName, JSONObject jObj) throws JSONException {
        return jObj.getInt(tagName);
    }

    /**
     * The compass is split into eight sectors with upper-inclusive bounds, for example 22 gives N,
     * 22.5 gives NE and 200 gives S. The first test also catches any value above 338 or at or
     * below 22, including negatives and values over 360. NaN fails every comparison and returns
     * "N/A".
     */
    private String windDirection(double degree) {
        String result = "N/A";
        if (degree > 338 || degree <= 22) {
            result = "N";
        } else if (degree > 22 && degree <= 68) {
            result = "NE";

        } else if (degree > 68 && degree <= 113) {
            result = "E";

        } else if (degree > 113 && degree <= 158) {
            result = "SE";

        } else if (degree > 158 && degree <= 203) {
            result = "S";

        } else if (degree > 203 && degree <= 248) {
            result = "SW";

        } else if (degree > 248 && degree <= 293) {
            result = "W";

        } else if (degree > 293 && degree <= 338) {
            result = "NW";
        }
        return result;
    }

    /**
     * This treats the input as Kelvin, for example 300 K gives 26.85 °C, shown as "26.9" or, at
     * setting 2, 80.33 °F shown as "80.3". The setting comes from the default preferences as a
     * string, so a non-numeric value throws NumberFormatException. Any code other than 1 or 2
     * returns the Celsius figure without a unit suffix.
     */
    private String temperatureInUnitFormat(double temperature) {
        String text = "0.0";
        final int numFormat;
        double result = temperature - 273.15;
        text = String.format("%.1f", result);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        numFormat = Integer.parseInt(prefs.getString("temperature", "1"));
        switch (numFormat) {
            case 1:
                text = String.format("%.1f", result) + getString(R.string.temp_c);
                break;
            case 2:
                text = String.format("%.1f", ((result * 1.8) + 32)) + getString(R.string.temp_f);
                break;
        }
        return text;
    }

    /**
     * The input is already Celsius. A "Temp_Unit" of 1 gives, for example, "20.0" plus the Celsius
     * suffix, and 2 gives 20 × 1.8 + 32 = "68.0" plus the Fahrenheit suffix. Any other value
     * returns "0.0", which has no "°", so the substring step in the response handler throws.
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    private String tem_InUnit_Format(double temperature) {
        String result = "0.0";
        int numFormat;

        // get the units preferences
        numFormat = ConstantData.gps_SharedPreference.getInt("Temp_Unit", 1);
        switch (numFormat) {
            case 1:
                result = String.format("%.1f", temperature) + getString(R.string.temp_c);
                break;
            case 2:
                result = String.format("%.1f", ((temperature * 1.8) + 32)) + getString(R.string.temp_f);
                break;

        }
        return result;
    }

    // List adapter for the weather rows
    public class WeatherAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        public WeatherAdapter() {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Rows are drawn straight from the two arrays by position, so the item and id lookups are
         * never needed to fill them.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // The row count comes from the label array, so the value array must have at least as
            // many entries or getView reads past its end.
            return weatherParameterArray.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder = new ViewHolder();
            try {
                // A fresh row is inflated and its child views are found once and stored in the
                // tag; a recycled row reuses that stored holder, so only the two texts are set on
                // each call.
                if (convertView == null) {
                    mViewHolder = new ViewHolder();
                    // Inflating with a null parent means the row root's layout_ parameters are not
                    // applied against the ListView.
                    convertView = layoutInflater.inflate(R.layout.row_weather, null);
                    mViewHolder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
                    mViewHolder.txtTitleValue = (TextView) convertView.findViewById(R.id.txtTitleValue);
                    mViewHolder.ll_weather = (LinearLayout) convertView.findViewById(R.id.ll_weather);
                    convertView.setTag(mViewHolder);
                } else
                    mViewHolder = (ViewHolder) convertView.getTag();
                mViewHolder.txtTitle.setText("" + weatherParameterArray[position]);
                mViewHolder.txtTitleValue.setText("" + weatherParameterValueArray[position]);
            } catch (Exception ex) {

            }
            return convertView;
        }

        /**
         * Caches one row's child views in the row's tag so that recycled rows skip the
         * findViewById calls.
         */
        public class ViewHolder {
            TextView txtTitle, txtTitleValue;
            LinearLayout ll_weather;
        }
    }


}
