/*
 * Provides a start/stop button for a tracking session together with average speed, max speed and
 * distance readouts. The button state is kept as a stored flag, and each toggle posts an EventBus
 * event and sends a TrackingData broadcast; a start also zeroes the stored averages, max speed,
 * distance and the ConstantData timers. Readouts come from stored values on resume and from
 * EventBus events while the view exists, shown in miles when km_mile is 2. setUnitLabels reapplies
 * the unit labels after each refresh.
 */
package com.velmebex.tachometer.speedometer.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmebex.tachometer.new_design.utils.UI.CustomTextview;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Pusher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartTrackingFragment extends Fragment implements View.OnClickListener {



    private TextView txt_startTracking;
    private CustomTextview txt_main_avgSpeed,txt_main_maxSpeed,txt_main_DistanceSpeed;
    private TextView txt_main_avgSpeedText,txt_main_maxSpeedText,txt_main_DistanceSpeedText;

    public StartTrackingFragment() {
        // Required empty public constructor
    }

    private double current_Distance= 0;
    /**
     * Read back from the stored flag on resume, so a new instance stops a running session.
     */
    private boolean isStartTarcking=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_start_tracking, container, false);

        // Events posted while no view exists are not received, which is why onResume reloads the
        // readouts from storage.
        EventBus.getDefault().register(this);



        // Must be set before setUnitLabels below reads preferences through it.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(getActivity());



        txt_main_avgSpeed= view.findViewById(R.id.txt_main_avgSpeed);
        txt_main_maxSpeed= view.findViewById(R.id.txt_main_maxSpeed);
        txt_main_DistanceSpeed= view.findViewById(R.id.txt_main_DistanceSpeed);
        txt_main_avgSpeedText= view.findViewById(R.id.txt_main_avgSpeedText);
        txt_main_maxSpeedText= view.findViewById(R.id.txt_main_maxSpeedText);
        txt_main_DistanceSpeedText= view.findViewById(R.id.txt_main_DistanceSpeedText);
        txt_startTracking= view.findViewById(R.id.txt_startTracking);
        txt_startTracking.setOnClickListener(this);
        setUnitLabels();


        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration made in onCreateView
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Logs the stored tracking flag at error level on every resume.
        Log.e("onResume() fragment  isStartTracking",ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG") +"");

        isStartTarcking = ConstantData.gps_SharedPreference.getBoolean("PREFERENCE_KEY_TRACKING_FLAG");
        if(isStartTarcking) {
            txt_startTracking.setText(getActivity().getResources().getString(R.string.str_StopTracking));
            txt_startTracking.setBackgroundResource(R.drawable.background_stop_tracking);
        }else{
            txt_startTracking.setText(getActivity().getResources().getString(R.string.str_StartTracking));
            txt_startTracking.setBackgroundResource(R.drawable.background_start_tracking);
        }



        // km_mile 2 selects mile values; any other value, including an unset one, shows the
        // kilometre average, as setUnitLabels labels it.
        if (ConstantData.gps_SharedPreference.getInt("km_mile") != 2){

            // Stored averages are already in their unit, so they are only formatted: 12.345 shows
            // as 12.35, with the default locale's decimal separator.
            txt_main_avgSpeed.setText(""+String.format("%.2f", ConstantData.gps_SharedPreference.getFloat("AVERAGE_KM")));
        } else {
            txt_main_avgSpeed.setText(""+String.format("%.2f", ConstantData.gps_SharedPreference.getFloat("AVERAGE_MPH")));
        }
        // Max speed is stored in m/s and shown in the unit of the average.
        txt_main_maxSpeed.setText(""+String.format("%.2f",  ConstantData.gps_SharedPreference.getFloat("MAXSPEED") * 3.6
                * (ConstantData.gps_SharedPreference.getInt("km_mile") != 2 ? 1 : ConstantData.mile_converter)));



        setUnitLabels();
    }

    /**
     * km_mile 2 gives the mile labels; 1, an unset value or any other value gives the kilometre
     * labels.
     */
    private void setUnitLabels(){


        if (ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {


            txt_main_avgSpeedText.setText(getResources().getString(R.string.str_avgSpeed)+"\n(KM/H)");

            txt_main_maxSpeedText.setText(getResources().getString(R.string.str_maxSpeed)+"\n(KM/H)");
            txt_main_DistanceSpeedText.setText(getResources().getString(R.string.str_distance)+"\n(KM)");

        } else if (ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {

            txt_main_avgSpeedText.setText(getResources().getString(R.string.str_avgSpeed)+"\n(MHP)");

            txt_main_maxSpeedText.setText(getResources().getString(R.string.str_maxSpeed)+"\n(MHP)");
            txt_main_DistanceSpeedText.setText(getResources().getString(R.string.str_distance)+"\n(MI)");


        } else {

            txt_main_avgSpeedText.setText(getResources().getString(R.string.str_avgSpeed)+"\n(KM/H)");

            txt_main_maxSpeedText.setText(getResources().getString(R.string.str_maxSpeed)+"\n(KM/H)");
            txt_main_DistanceSpeedText.setText(getResources().getString(R.string.str_distance)+"\n(KM)");


        }


    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(Pusher pusher){
        String actino=pusher.getAction();
        switch (actino){
            // Stop and reset do the same work: they clear the in-memory flag and zero the
            // readouts, but leave the stored tracking flag as it was, so the next onResume still
            // sets the button from storage.
            case "EVENTBUS_PUSH_STOP_TRACKING":
                isStartTarcking=false;
                txt_startTracking.setText(getActivity().getResources().getString(R.string.str_StartTracking));
                txt_startTracking.setBackgroundResource(R.drawable.background_start_tracking);
                txt_main_avgSpeed.setText("0.0");
                txt_main_maxSpeed.setText("0.0");
                txt_main_DistanceSpeed.setText("0.0");
                setUnitLabels();
                break;
            case "EVENTBUS_PUSH_RESET_DATA":
                isStartTarcking=false;
                txt_startTracking.setText(getActivity().getResources().getString(R.string.str_StartTracking));
                txt_startTracking.setBackgroundResource(R.drawable.background_start_tracking);
                txt_main_avgSpeed.setText("0.0");
                txt_main_maxSpeed.setText("0.0");
                txt_main_DistanceSpeed.setText("0.0");
                setUnitLabels();
                break;
            // Average and max are shown as received, with no unit conversion here, unlike the
            // distance case.
            case "EVENTBUS_PUSH_GET_SPEED_DATA":
                txt_main_avgSpeed.setText(""+String.format("%.2f", pusher.getAvg()));
                txt_main_maxSpeed.setText(""+String.format("%.2f", pusher.getMax()));
                break;
            case "EVENTBUS_PUSH_GET_CURRENT_DISTANCE":
                Log.e("pusher.getDistance()",""+pusher.getDistance());
                // The distance comes in km; km_mile 2 shows it in miles, as its label says.
                txt_main_DistanceSpeed.setText(""+String.format("%.2f", pusher.getDistance()
                        * (ConstantData.gps_SharedPreference.getInt("km_mile") == 2 ? ConstantData.mile_converter : 1)));
                break;
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_startTracking:

                if(isStartTarcking) {
                    // Captures the distance text on screen before the session ends, so
                    // ConstantData.DISTANCE_SPEECH holds the final figure.
                    ConstantData.DISTANCE_SPEECH = "DISTANCE "+txt_main_DistanceSpeed.getText().toString();

                    isStartTarcking =false;
                    txt_startTracking.setText(getActivity().getResources().getString(R.string.str_StartTracking));
                    txt_startTracking.setBackgroundResource(R.drawable.background_start_tracking);
                    // The stop path posts false and stores the cleared flag and a text "0" current
                    // distance, but leaves the readouts showing the session's last values.
                    EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_START_TRACKING",false));
                    ConstantData.gps_SharedPreference.putBoolean("PREFERENCE_KEY_TRACKING_FLAG", isStartTarcking);
                    ConstantData.gps_SharedPreference.putString("Tracking_Current_Distance","0");

                }else{
                    isStartTarcking =true;
                    txt_startTracking.setText(getActivity().getResources().getString(R.string.str_StopTracking));
                    txt_startTracking.setBackgroundResource(R.drawable.background_stop_tracking);

                    // The start path posts true, then stores the flag so a later onResume shows
                    // the stop label.
                    EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_START_TRACKING",true));

                    ConstantData.gps_SharedPreference.putBoolean("PREFERENCE_KEY_TRACKING_FLAG", isStartTarcking);
                    current_Distance = 0;

                    // Stored figures are zeroed so a resume during the new session shows zeros
                    // instead of the previous session's values.
                    ConstantData.gps_SharedPreference.putFloat("AVERAGE_KM", 0);
                    ConstantData.gps_SharedPreference.putFloat("AVERAGE_MPH", 0);
                    ConstantData.gps_SharedPreference.putFloat("MAXSPEED", 0);
                    ConstantData.gps_SharedPreference.putDouble_to_Long("DISTANCE", 0);

                    txt_main_avgSpeed.setText("0.0");
                    txt_main_maxSpeed.setText("0.0");
                    txt_main_DistanceSpeed.setText("0.0");

                    // Static timers in ConstantData restart from zero with each new session.
                    ConstantData.TotalTime=0;
                    ConstantData.WaitTime=0;

                }
                // Tells LocationService, which starts its session figures afresh on a start.
                getActivity().sendBroadcast(new Intent("TrackingData").putExtra("IsTracking_Running", isStartTarcking));

                break;
        }
    }
}
