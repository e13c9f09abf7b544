/*
 * Shows a horizontal ruler for picking a speed limit and a button that toggles a speed limit
 * reminder, keeping both in the shared preference helper held in ConstantData. The ruler's range
 * comes from the stored vehicle type and unit each time the view is created, resumed, made visible
 * or reset, and setSpeedLimit then rebuilds the ruler and button from stored values. getMaxValue
 * must run before setSpeedLimit, since setSpeedLimit reads the static range it writes. Scrolling
 * posts EventBus events, a stopped scroll saves the centred value, and a toggle saves the reminder
 * state and posts an event.
 */
package com.velmebex.tachometer.speedometer.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.models.Pusher;
import com.tistory.dwfox.dwrulerviewlibrary.utils.DWUtils;
import com.tistory.dwfox.dwrulerviewlibrary.view.ObservableHorizontalScrollView;
import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedLimitFragment extends Fragment {

    private ScrollingValuePicker myScrollingValuePicker;
    private TextView txt_activeReminder;
    /**
     * Static, so every instance shares the range last chosen by getMaxValue.
     */
    private static float MIN_VALUE = 0f;
    public static float MAX_VALUE = 360f;
    /**
     * Scale factor passed to the ruler before its range is set.
     */
    private static final float LINE_RULER_MULTIPLE_SIZE = 4.5f;
    private int LINE_VALUE_MULTIPLE_TYPE = 10;
    /**
     * Saved when a scroll stops even if computing the centred value throws, so it then keeps the
     * previous value or this starting one.
     */
    private int speed_Limit_Value = ConstantData.SPEED_LIMIT_VALUE_MIN + 20;

    public SpeedLimitFragment() {
        // Required empty public constructor
    }

    /**
     * Mirrors the stored reminder state: 2 shows the stop label and locks the ruler; 1 and 0 both
     * show the activate label and let the ruler scroll.
     */
    private int isactiveReminder=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_speed_limit, container, false);

        // Registered on view creation and unregistered in onDestroyView, so the reset event
        // arrives only while the ruler it updates exists.
        EventBus.getDefault().register(this);

        // Assigned before getMaxValue and setSpeedLimit read from it below.
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(getActivity());


        txt_activeReminder= view.findViewById(R.id.txt_activeReminder);
        myScrollingValuePicker= view.findViewById(R.id.myScrollingValuePicker);

        // Range first, because setSpeedLimit hands MIN_VALUE and MAX_VALUE to the ruler.
        getMaxValue();
        setSpeedLimit();

        txt_activeReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ontxt_activeReminder();
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed guards against this hint arriving before onCreateView has found the views.
        if (isVisibleToUser && isResumed()) {
            getMaxValue();
            setSpeedLimit();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        getMaxValue();
        setSpeedLimit();
    }

    private void getMaxValue(){

        // Range follows the car_cycle and km_mile pair: for example 2 and 1 give 20 to 360, while
        // any unmatched pair, such as unset values, falls to 0 to 120.
        if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 1 && ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {

            MAX_VALUE = 120;
            MIN_VALUE = 0f;

        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 1 && ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {

            MAX_VALUE = 60;
            MIN_VALUE = 0f;

        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 2 && ConstantData.gps_SharedPreference.getInt("km_mile") == 2) {

            MAX_VALUE = 180;
            MIN_VALUE = 20f;

        } else if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 2 && ConstantData.gps_SharedPreference.getInt("km_mile") == 1) {

            MAX_VALUE = 360;
            MIN_VALUE = 20f;

        } else {
            MAX_VALUE = 120;
            MIN_VALUE = 0f;
        }
    }

    public void setSpeedLimit(){

        isactiveReminder=ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT");

        if(isactiveReminder ==2) {
            txt_activeReminder.setText(getActivity().getResources().getString(R.string.str_StopReminder));
            txt_activeReminder.setBackgroundResource(R.drawable.background_stop_tracking);
        }else if(isactiveReminder ==1){
            txt_activeReminder.setText(getActivity().getResources().getString(R.string.str_ActiveReminder));
            txt_activeReminder.setBackgroundResource(R.drawable.background_start_tracking);
        }else{
            txt_activeReminder.setText(getActivity().getResources().getString(R.string.str_ActiveReminder));
            txt_activeReminder.setBackgroundResource(R.drawable.background_start_tracking);
        }

        myScrollingValuePicker.setViewMultipleSize(LINE_RULER_MULTIPLE_SIZE);
        // Both bounds are passed here, minimum first.
        myScrollingValuePicker.setMaxValue(MIN_VALUE, MAX_VALUE);
        myScrollingValuePicker.setValueTypeMultiple(LINE_VALUE_MULTIPLE_TYPE);
        // A stored 0 counts as no saved limit, so the ruler keeps its own starting position.
        if(ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE") !=0) {
            myScrollingValuePicker.setInitValue(ConstantData.gps_SharedPreference.getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE"));
        }
        myScrollingValuePicker.getScrollView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In state 2 the listener returns true and consumes every touch, so the ruler
                // cannot be moved while the reminder is on; returning false otherwise lets the
                // scroll view handle the gesture.
                if(isactiveReminder==0 || isactiveReminder==1) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        myScrollingValuePicker.getScrollView().startScrollerTask();
                    }
                    return false;
                }
                return true;
            }
        });
        myScrollingValuePicker.setOnScrollChangedListener(new ObservableHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView view, int l, int t) {

                // Posted on every scroll change, so a single drag sends many of these events.
                EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_SPEEDLIMIT"));

            }

            @Override
            public void onScrollStopped(int scrollX, int scrollY) {


                try {
                    // The library works out the value at the scroll position from the range and
                    // scale and centres the nearest mark; it is passed MAX_VALUE before MIN_VALUE.
                    speed_Limit_Value = DWUtils.getValueAndScrollItemToCenter(myScrollingValuePicker.getScrollView(),
                            scrollX, scrollY, MAX_VALUE, MIN_VALUE, myScrollingValuePicker.getViewMultipleSize());

                } catch (Exception e) {
                }

                try {
                    // This stored value is what setInitValue restores the next time setSpeedLimit
                    // runs.
                    ConstantData.gps_SharedPreference.putInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE",speed_Limit_Value);
                } catch (Exception e) {
                }
            }
        });

    }
    public void Ontxt_activeReminder(){

        // Toggles 2 to 1 and 0 or 1 to 2, storing the new state at once so setSpeedLimit reads it
        // back on later refreshes.
        if(isactiveReminder ==2) {
            isactiveReminder = 1;
            txt_activeReminder.setText(getActivity().getResources().getString(R.string.str_ActiveReminder));
            txt_activeReminder.setBackgroundResource(R.drawable.background_start_tracking);
            ConstantData.gps_SharedPreference.putInt("PREFERENCE_KEY_SPEED_LIMIT",isactiveReminder);

        }else if(isactiveReminder ==1 || isactiveReminder ==0){
            isactiveReminder=2;
            txt_activeReminder.setText(getActivity().getResources().getString(R.string.str_StopReminder));
            txt_activeReminder.setBackgroundResource(R.drawable.background_stop_tracking);
            ConstantData.gps_SharedPreference.putInt("PREFERENCE_KEY_SPEED_LIMIT",isactiveReminder);

        }
        // Posted after either direction of the toggle, whatever the new state is.
        EventBus.getDefault().post(new Pusher("EVENTBUS_PUSH_SPEEDLIMIT_OFF"));

    }


    /**
     * Heard while the view exists; see the registration in onCreateView.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(Pusher pusher){
        // Only the reset action is handled; any other action is ignored.
        String action=pusher.getAction();
        switch (action){
            case "EVENTBUS_PUSH_RESET_DATA":
                getMaxValue();
                setSpeedLimit();
                // After the rebuild the ruler is moved to 20 whatever the range is; the stored
                // limit value is not changed here.
                myScrollingValuePicker.setInitValue(20);
                break;
        }

    }

}
