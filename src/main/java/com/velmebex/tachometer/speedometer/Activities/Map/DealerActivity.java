/*
 * Shows nearby places of one category around a position passed in the launching intent, fetched
 * with a Retrofit nearby-search call. onCreate reads latitude, longitude and a category index from
 * the extras, lets getType turn the index into a place type and header text, then starts the
 * request in callData. On success the adapter gets the results behind an empty leading Result, and
 * a copy without that entry is kept for the map screen. A bottom sheet, opened from the reset
 * image, offers a map view, a camera-based live view or cancel, and any touch outside the sheet
 * hides it.
 */
package com.velmebex.tachometer.speedometer.Activities.Map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.velmebex.tachometer.speedometer.API.APIClient;
import com.velmebex.tachometer.speedometer.Activities.Main.FinderMapActivity;
import com.velmebex.tachometer.speedometer.Adapters.DealerDataAdapter;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.Interface.APIInterface;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.augmented_reality.activity.Demo;
import com.velmebex.tachometer.speedometer.models.Car;
import com.velmebex.tachometer.speedometer.models.Result;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerActivity extends AppCompatActivity {
    private APIInterface apiInterface;
    private ImageView img_back;
    private ImageView img_reset;
    private TextView txt_headertitle;
    private TextView tv_map_view, tv_live_view, tv_cancel;
    private RecyclerView recycler_view_dealer;
    /**
     * Null until a successful response; then an empty Result at index 0 followed by every returned
     * result.
     */
    private ArrayList<Result> arrayListResult;
    /**
     * Same results without the leading empty entry; this is the list serialized for
     * FinderMapActivity.
     */
    private ArrayList<Result> arrayListResult_without_ad;

    private DealerDataAdapter adapter;
    private ProgressBar progressBar;
    LinearLayout bottom_sheet;
    private double latitude;
    private double longitude;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Category index from the "index_type" extra; getType maps 0..6, and the adapter receives it
     * too.
     */
    private int possition;
    /**
     * Matched in onRequestPermissionsResult to finish the live-view launch after the user answers.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS_CAMERA = 121;

    /**
     * Stays empty when the index is outside 0..6, so the request and the live view then get "".
     */
    private String type = "";
    /**
     * Extra key under which the JSON of the result list reaches FinderMapActivity.
     */
    public final static String MOSQUE_DATAS = "Mosque_Datas";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dealer);
        img_reset = findViewById(R.id.img_reset);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_headertitle = findViewById(R.id.txt_headertitle);
        recycler_view_dealer = findViewById(R.id.recycler_view_dealer);
        progressBar = findViewById(R.id.progressbar_load);

        bottom_sheet = findViewById(R.id.bottom_sheet);
        tv_map_view = findViewById(R.id.tv_map_view);
        tv_live_view = findViewById(R.id.tv_live_view);
        tv_cancel = findViewById(R.id.tv_cancel);
        img_reset.setImageResource(R.drawable.eye);

        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Must be set before callData, because searchNearby reads the radius and language from
        // this preference store.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);

        recycler_view_dealer.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view_dealer.setLayoutManager(layoutManager);
        // getExtras() is null when the intent has no extras, so the caller must always supply
        // them; a missing key reads as 0.0 or 0.
        latitude = getIntent().getExtras().getDouble("latitude");
        longitude = getIntent().getExtras().getDouble("longitude");
        possition = getIntent().getExtras().getInt("index_type");
        // getType must run before callData, since the request is built from the type field it
        // sets.
        getType(possition);
        callData();
        manageBottomShit();
        tv_map_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealerActivity.this, FinderMapActivity.class);
                // Before a successful response the list is still null, and Gson writes it as the
                // text "null".
                intent.putExtra(MOSQUE_DATAS, new Gson().toJson(arrayListResult_without_ad));
                startActivity(intent);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        tv_live_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Below API 23 neither branch runs, so nothing is launched and the sheet is
                    // only hidden.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasCameraPermission = ContextCompat.checkSelfPermission(DealerActivity.this, Manifest.permission.CAMERA);

                        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                            // The request returns at once; the Demo launch then happens in
                            // onRequestPermissionsResult if the user grants it.
                            requestPermissions(new String[] {Manifest.permission.CAMERA},
                                    REQUEST_CODE_ASK_PERMISSIONS_CAMERA);
                        } else {
                            Log.e("PERMISSION_GRANTED", "PERMISSION_NOT GRANTED");
                            // Lowercases and turns spaces into underscores; the types set by
                            // getType already have that form, so "car_dealer" passes unchanged.
                            String str_cat_name_remove_space = type.toLowerCase();
                            if (str_cat_name_remove_space.contains(" ")){
                                str_cat_name_remove_space = str_cat_name_remove_space.replaceAll(" " , "_");
                            }
                            Log.e("str_cat_name_remove_space" , str_cat_name_remove_space);
                            Intent mapInent = new Intent(DealerActivity.this, Demo.class);
                            mapInent.putExtra("place_type", str_cat_name_remove_space);
                            startActivity(mapInent);
                        }
                    }
                }
                catch (Exception ex){ }

                // Runs after the permission request, the launch or a caught exception alike.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        img_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * The nearby search for places of one type around a position, with the stored radius and
     * language. The live view asks with the same request.
     */
    public static Call<Car> searchNearby(Context context, APIInterface apiInterface, double latitude, double longitude, String type) {
        // %s uses Double.toString, so 12.5 and 3.0 give "12.5,3.0" whatever the device locale.
        String location = String.format("%s,%s",latitude,longitude);
        // The stored radius index maps to metres through getRadius, for example index 2 gives
        // "5000". Indexes outside 0..5 yield null, which reaches the request as a null radius.
        // Until the user picks one, the index is 2, the one the settings screen shows.
        String radius = getRadius(ConstantData.gps_SharedPreference.getInt("selected_radius", 2));
        // Default index 3; it must lie within the array returned by get_language_code or the
        // lookup below throws.
        int language_index = ConstantData.gps_SharedPreference.getInt("KEY_Language_Index", 3);
        String[] languageCodes = ConstantData.get_language_code(context);

        return apiInterface.getNearbyPlaces(ConstantData.placeApiKey, location, type,languageCodes[language_index],radius);
    }

    private void callData() {
        Call<Car> call = searchNearby(DealerActivity.this, apiInterface, latitude, longitude, type);
        call.enqueue(new Callback<Car>() {
            @Override
            public void onResponse(Call<Car> call, Response<Car> response) {
                // A null body or an unsuccessful status, like a failure in onFailure, stops the
                // progress bar and says so; no adapter is set, so the list stays empty.
                if (response.body() != null && response.isSuccessful()) {
                    // Logs only the number of results received.
                    Log.e("CarData", "" + response.body().getResults().size());

                    arrayListResult = new ArrayList<>();

                    // With three results, arrayListResult ends with four entries and
                    // arrayListResult_without_ad with three.
                    Result resultlist = new Result();
                    arrayListResult.add(resultlist);
                    arrayListResult_without_ad = new ArrayList<>();
                    for (int i = 0; i < response.body().getResults().size(); i++) {
                        arrayListResult.add(response.body().getResults().get(i));
                        arrayListResult_without_ad.add(response.body().getResults().get(i));
                    }
                    if (arrayListResult != null) {
                        progressBar.setVisibility(View.GONE);
                        adapter = new DealerDataAdapter(DealerActivity.this, latitude, longitude, arrayListResult,possition);
                        recycler_view_dealer.setAdapter(adapter);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reuses the failure path with a null Throwable, which onFailure never reads.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<Car> call, Throwable t) {
                // Cancels the call, hides the spinner and shows a toast; the screen is left
                // without a list.
                call.cancel();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DealerActivity.this, R.string.something_went_wrong_please_try_again_later, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps the stored radius index 0..5 to metres as text, from 1000 up to 50000.
     */
    private static String getRadius(int i) {
        if (i == 0) {
            return "1000";
        } else if (i == 1) {
            return "2000";
        } else if (i == 2) {
            return "5000";
        } else if (i == 3) {
            return "10000";
        } else if (i == 4) {
            return "20000";
        } else if (i == 5) {
            return "50000";
        }
        return null;
    }

    /**
     * Sets both the search type and the header text; any other index leaves both unchanged.
     */
    public void getType(int i) {
        if (i == 0) {
            type = "car_dealer";
            txt_headertitle.setText(""+getResources().getString(R.string.str_dealer));
        } else if (i == 1) {
            type = "car_repair";
            txt_headertitle.setText(""+getResources().getString(R.string.str_repair));
        } else if (i == 2) {
            type = "car_rental";
            txt_headertitle.setText(""+getResources().getString(R.string.str_rentcar));
        } else if (i == 3) {
            type = "car_wash";
            txt_headertitle.setText(""+getResources().getString(R.string.str_carwash));
        } else if (i == 4) {
            type = "parking";
            txt_headertitle.setText(""+getResources().getString(R.string.str_parking));
        } else if (i == 5) {
            type = "gas_station";
            txt_headertitle.setText(""+getResources().getString(R.string.str_fuel));
        } else if (i == 6) {
            type = "taxi_stand";
            txt_headertitle.setText(""+getResources().getString(R.string.str_Taxistand));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity right after the default back handling.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Sees every touch before the views do, so a tap on the reset image first hides the sheet
        // here and its click then expands it again.
        Rect outRect = new Rect();
        bottom_sheet.getGlobalVisibleRect(outRect);

        // Raw coordinates are screen-based, matching the global rectangle of the sheet.
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {

            // bottomSheetBehavior is set in onCreate by manageBottomShit, before any touch can
            // arrive.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        return super.dispatchTouchEvent(ev);
    }

    private void manageBottomShit() {
        // BottomSheetBehavior.from needs bottom_sheet to be a direct child of a CoordinatorLayout
        // with a bottom-sheet behavior, or it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // Starts hidden so the sheet appears only when the reset image is tapped.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Peek height is 50 pixels.
        bottomSheetBehavior.setPeekHeight(50);
        // Both callbacks are empty; state changes trigger nothing extra.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the camera request from the live-view button is handled here.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_CAMERA) {

            // grantResults can be empty when the request is interrupted, hence the length check
            // before reading index 0.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Log.e("PERMISSION_GRANTED", "PERMISSION_NOT GRANTED");
                    // Builds the same "place_type" extra as the click handler, so Demo gets the
                    // same value by either path.
                    String str_cat_name_remove_space = type.toLowerCase();
                    if (str_cat_name_remove_space.contains(" ")){
                        str_cat_name_remove_space = str_cat_name_remove_space.replaceAll(" " , "_");
                    }
                    Log.e("str_cat_name_remove_space" , str_cat_name_remove_space);
                    Intent mapInent = new Intent(DealerActivity.this, Demo.class);
                    mapInent.putExtra("place_type", str_cat_name_remove_space);
                    startActivity(mapInent);
                    Log.e("PERMISSION_GRANTED", "PERMISSION_GRANTED");
                } catch (Exception e) {
                    Log.e("OneAudience", "" + e.toString());
                }
            } else {

                // A refusal only logs; the user has to tap the live view again to be asked once
                // more.
                Log.e("PERMISSION_GRANTED", "PERMISSION_NOT GRANTED");
            }
        }
    }
}
