/*
 * Shows a live trip dashboard fed by shared LiveData in AppConstants, and records a trip between a
 * start tap and a stop tap. Each location fix updates the current, average and top speed. Speeds
 * are converted from m/s to km/h and then to the unit read from SharedPreference. Moving and
 * elapsed times come from second counters. The tracking flag is kept in preferences, so the button
 * label survives view recreation, and toggleTracking reads it back before flipping it. While the
 * flag is set, each fix is appended to the trip lists; stopping opens a bottom sheet whose Yes
 * inserts one speed_track_history row and then resets the trip state and the time counters.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.tracking

import android.content.ContentValues
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.velmebex.tachometer.new_design.utils.AppConstants
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.database.SpeedTracker_DBAdapter
import com.velmebex.tachometer.speedometer.databinding.NewBsdSaveTrackingBinding
import com.velmebex.tachometer.speedometer.databinding.NewFragmentTrackingBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own click listener; onClick routes the start/stop layout to toggleTracking.
 */
class TrackingFragment : Fragment(), View.OnClickListener {

    private var _binding: NewFragmentTrackingBinding? = null
    private val binding: NewFragmentTrackingBinding get() = _binding!!
    // This property is only valid between onCreateView and
    // onDestroyView.

    //region ------------------------------------------------------------------------VARIABLE/DATATYPE
    private var sharedPreference: SharedPreference? = null
    /**
     * Current speed in km/h, which is Location.speed in m/s times 3.6.
     */
    private var speedKM = 0.0
    private var speedMiles = 0.0
    private var avgSpeedKM = 0.0
    private var avgSpeedMiles = 0.0
    /**
     * Top speed in km/h. getAvgSpeed raises it on each fix, and a save overwrites it with the trip
     * maximum before resetting it.
     */
    private var maxSpeedKM = 0.0
    private var maxSpeedMiles = 0.0
    private var startLatLong: String? = null
    private var endLatLong: String? = null
    private var isStartTracking = false
    /**
     * Trip length in km, summed during a save and zeroed afterwards.
     */
    private var totalDistance = 0.0
    private var trackingTotalDistance = 0.0
    /**
     * Stays -1 until getPrefsValue reads km_mile. A value of 1 means km/h; other values get the
     * mph label.
     */
    private var speedUnit = -1
    /**
     * Per-fix speeds in km/h stored as strings, parsed back to floats to compute the displayed
     * average.
     */
    private var avgSpeedArray=ArrayList<String>()
    private var locationArrayList=ArrayList<String>()
    private var locationDataList=ArrayList<Location>()
    /**
     * Speeds in km/h recorded only while tracking; a save turns them into JSON for speed_history.
     */
    private val speedDataList: MutableList<Float> = ArrayList()
    private var oldValueSpeedKM = 0.0
    private var oldValueSpeedMiles = 0.0
    private var strSpeedUnit=""
    private var strTrackingSpeed=""
    private var newValueSpeed = 0.0
    /**
     * Read from car_cycle; 1 selects the bike scaling in setSpeedValue.
     */
    private var isModeBike :Int=1
    //endregion

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trackingViewModel = ViewModelProvider(this).get(TrackingViewModel::class.java)
        _binding =  NewFragmentTrackingBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The preferences must be read before the label, the placeholders and the observers, which
        // depend on isStartTracking, speedUnit and strSpeedUnit.
        setHeader()
        getPrefsValue()
        binding.llStartTracking.setOnClickListener(this)

        if (isStartTracking) {
            binding.tvTrackingStatus.text = getString(R.string.str_StopTracking)
        } else {
            binding.tvTrackingStatus.text= getString(R.string.start_tracking)
        }
        getValue()

        // Observing with viewLifecycleOwner stops updates at onDestroyView, before the binding is
        // cleared. For example, a speed of 10 m/s shows as 36 km/h.
        AppConstants.liveLocation.observe(viewLifecycleOwner) {
            speedKM = it.speed * 3.6
            speedMiles = speedKM * ConstantData.mile_converter
            strTrackingSpeed = (it.speed * 3.6).toString()
            binding.tvCurrSpeed.setText(AppConstants.roundOffDecimal(AppConstants.speedInUnit(speedKM, speedUnit)).toString()+" "+strSpeedUnit)
            // While tracking, each fix appends to speedDataList and locationDataList, the trip
            // that a save stores.
            if (isStartTracking) {
                speedDataList.add(it.speed * 3.6f)
                locationDataList.add(it)
            }
            // Runs for every fix, tracking or not, so the shown average and top speed cover all
            // fixes since the last save.
            getAvgSpeed(it)
        }
        // The service counts the times in seconds.
        AppConstants.movingTime.observe(viewLifecycleOwner) {
            binding.tvMovingTime.setText(getDurationString(it))
        }
        AppConstants.totalTime.observe(viewLifecycleOwner) {
            binding.tvElapsedTime.setText(getDurationString(it))
        }
        setSpeedValue()
        return root
    }

    // region --------------------------------------------------------------------INIT VIEW SETUP
    private fun setHeader() {
        binding.llHeader.imgBack.visibility=View.INVISIBLE
        binding.llHeader.tvHeader.text = getString(R.string.title_tracking)
    }

    private fun getPrefsValue() {
        sharedPreference = SharedPreference.getInstance(activity)
        // The flag is persisted, so a recreated view still knows a trip is running.
        isStartTracking = sharedPreference!!.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")
        isModeBike = ConstantData.gps_SharedPreference.getInt("car_cycle")
        speedUnit = sharedPreference!!.getInt("km_mile")
        // Only 1 gives km/h; any other stored value labels speeds in mph.
        strSpeedUnit=if(speedUnit==1){
            getString(R.string.km_h)
        }else{
            getString(R.string.mph)
        }
    }

    /**
     * Scales the current speed for the selected unit and mode. For example, 20 km/h becomes 40 in
     * bike mode and about 13.33 otherwise; 10 mph becomes 40 or about 13.33. The result goes to
     * newValueSpeed and oldValueSpeedMiles.
     */
    private fun setSpeedValue() {
        if (speedUnit == 1) {
            newValueSpeed = speedKM
            Log.e("newValueSpeed", "" + newValueSpeed)
            if (isModeBike==1) {
                newValueSpeed *= 2
                oldValueSpeedMiles=newValueSpeed
            } else {
                newValueSpeed = newValueSpeed / 1.5
                oldValueSpeedMiles=newValueSpeed
            }
        } else {
            newValueSpeed = speedMiles
            if (isModeBike==1) {
                newValueSpeed =speedMiles* 4
                oldValueSpeedMiles=newValueSpeed
            } else {
                newValueSpeed =speedMiles/ 0.75
                oldValueSpeedMiles=newValueSpeed
            }
            Log.e("oldValueMILES", "" + newValueSpeed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llStartTracking->{
                toggleTracking()
            }
        }
    }

    private fun toggleTracking() {
        // Reads the stored flag rather than the field, so the toggle follows the persisted state.
        isStartTracking = sharedPreference!!.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")

        if (isStartTracking) {
            isStartTracking = false
            binding.tvTrackingStatus.text= getString(R.string.start_tracking)

            sharedPreference!!.putBoolean("PREFERENCE_KEY_TRACKING_FLAG", isStartTracking)
            // The save prompt opens when tracking is stopped, for the trip just ended.
            bsdSaveTrackingData()

        } else {
            isStartTracking = true
            binding.tvTrackingStatus.text=getString(R.string.str_StopTracking)
            // A new trip starts empty, also when the last one was not saved.
            locationDataList.clear()
            speedDataList.clear()

            sharedPreference!!.putBoolean("PREFERENCE_KEY_TRACKING_FLAG", isStartTracking)
        }
    }
    //endregion

    //region --------------------------------------------------------------------GET VALUE FOR TEXTVIEW
    private fun getValue() {
        // Writes zero placeholders until the first fix arrives. For a unit other than 1 or 2 they
        // read km and km/h, while strSpeedUnit, used by later updates, holds mph.
        when (speedUnit) {
            1 -> {
                binding.tvDistance.text="00"+" "+getString(R.string.str_km)
                binding.tvCurrSpeed.text="00"+" "+strSpeedUnit
                binding.tvAvgSpeed.text="00"+" "+strSpeedUnit
                binding.tvMaxSpeed.text="00"+" "+strSpeedUnit
            }
            2 -> {
                binding.tvDistance.text="00"+" "+getString(R.string.str_mile)
                binding.tvCurrSpeed.text="00"+" "+strSpeedUnit
                binding.tvAvgSpeed.text="00"+" "+strSpeedUnit
                binding.tvMaxSpeed.text="00"+" "+strSpeedUnit
            }
            else -> {
                binding.tvDistance.text= "00"+" "+getString(R.string.str_km)
                binding.tvCurrSpeed.text="00"+" "+getString(R.string.km_h)
                binding.tvAvgSpeed.text="00"+" "+getString(R.string.km_h)
                binding.tvMaxSpeed.text="00"+" "+getString(R.string.km_h)
            }
        }
    }
    //endregion

    //region --------------------------------------------------------------------AVG SPEED CALCULATION
    private fun getAvgSpeed(currLocation: Location) {
        var temp_speed = 0.0
        // Fixes without a speed add nothing to the average or the top speed, which runs in km/h
        // until a save resets it.
        if (currLocation.hasSpeed()) {
            val now_speed =currLocation.speed

            // Speed in km/h; for example, 5 m/s gives 18.0.
            temp_speed = now_speed * 3.6
            maxSpeedKM = maxOf(maxSpeedKM, temp_speed)
            avgSpeedArray.add("" + temp_speed)
            locationArrayList.add(currLocation.toString())
        }

        binding.tvMaxSpeed.text=""+ AppConstants.roundOffDecimal(AppConstants.speedInUnit(maxSpeedKM, speedUnit))+" "+strSpeedUnit

        if (avgSpeedArray != null) {
            var total_avg_speed = 0f
            val avg_spediter = avgSpeedArray.iterator()
            while (avg_spediter.hasNext()) {
                val sp = avg_spediter.next().toFloat()
                total_avg_speed += sp
            }
            // The size check avoids dividing by zero before any fix has a speed. For example,
            // fixes at 18 and 36 km/h give an average of 27 km/h.
            if (avgSpeedArray.size > 0) {
                val avg_speed = total_avg_speed / avgSpeedArray.size
                binding.tvAvgSpeed.setText(AppConstants.roundOffDecimal(AppConstants.speedInUnit(avg_speed.toDouble(), speedUnit)).toString() +" "+strSpeedUnit)
            }
        } else {
            avgSpeedArray = ArrayList<String>()
        }
    }

    private fun bsdSaveTrackingData() {
        // A new sheet is built on each stop. Yes saves and then dismisses; No only dismisses.
        val bsdSave = BottomSheetDialog(requireActivity())
        val bindingBSD= NewBsdSaveTrackingBinding.inflate(layoutInflater)
        bsdSave.setContentView(bindingBSD.root)
        // ADJUST_NOTHING keeps the window from resizing if the keyboard shows.
        bsdSave.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        bindingBSD.tvYes.setOnClickListener {
            saveTrackingDataInDB()
            bsdSave.dismiss()
        }
        bindingBSD.tvNo.setOnClickListener {
            bsdSave.dismiss()
        }

        bsdSave.show()
    }

    private fun saveTrackingDataInDB() {
        // The database adapter is shared through ConstantData and opened here on first use.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = SpeedTracker_DBAdapter(activity)
            ConstantData.dbAdapter.open()
        }
        val gson = Gson()
        // Gson serialises the recorded speeds as a JSON array of numbers.
        strTrackingSpeed = gson.toJson(speedDataList)

        var latlng = ""
        // With no fixes, latlng stays an empty string, and the start and end stay null because
        // only this block sets them.
        if (locationDataList.size > 0) {
            val jsonArray = JSONArray()
            locationDataList.indices.forEach { i ->
                try {
                    // Each fix becomes a lat/lng object. distanceTo returns metres, so fixes 400 m
                    // and then 600 m apart add 1.0 km.
                    val j = JSONObject()
                    j.put("lat", locationDataList[i].latitude)
                    j.put("lng", locationDataList[i].longitude)
                    jsonArray.put(j)
                    // The trip's length in km, fix to fix.
                    if (i > 0) totalDistance += locationDataList[i - 1].distanceTo(locationDataList[i]) / 1000.0
                } catch (e: JSONException) {
                    // If a put fails, that point and its distance step are skipped, and the loop
                    // goes on with the rest.
                    e.printStackTrace()
                }
            }
            latlng=jsonArray.toString()
            // First and last fix, stored as the history screen reads them.
            startLatLong = locationDataList.first().toString()
            endLatLong = locationDataList.last().toString()
        }

        // The trip's average and top speed in km/h, from the speeds recorded while tracking.
        if (speedDataList.size > 0) {
            avgSpeedKM = speedDataList.average()
            // The size check keeps max() from throwing on an empty list.
            maxSpeedKM = speedDataList.max().toDouble()
        }

        val addSpeed = ContentValues()
        // Stored with two decimals, so 1.0 km becomes 1.00, formatted in the default locale.
        addSpeed.put("DISTANCE", String.format("%.2f", totalDistance))
        addSpeed.put("avgspeed", "" + String.format("%.2f", avgSpeedKM))
        addSpeed.put("maxspeed", "" + String.format("%.2f", maxSpeedKM))
        // The times the location service counted, e.g. 600 s total with 120 s waiting gives a
        // moving time of "00:08:00".
        addSpeed.put(
            "totaltime", "" + getDurationString(
                AppConstants.totalTime.value ?: 0)
        )
        addSpeed.put(
            "movingtime", "" + getDurationString(
                AppConstants.movingTime.value ?: 0)
        )
        addSpeed.put(
            "waitingtime",
            "" + getDurationString(AppConstants.waitTime.value ?: 0)
        )
        // Save time in epoch milliseconds.
        addSpeed.put("timestamp", System.currentTimeMillis())
        addSpeed.put("location_end", endLatLong)
        addSpeed.put("location_start", startLatLong)
        addSpeed.put("speed_history", strTrackingSpeed)
        addSpeed.put("location_data", latlng)

        ConstantData.dbAdapter.insertTableData(
            "speed_track_history",
            addSpeed
        )

        // Zeros the trip values and the time counters so the next trip starts from zero; the lists
        // are cleared just after.
        resetAllVariable()
        avgSpeedArray.clear()
        locationDataList.clear()
        if (speedDataList.size > 0) {
            speedDataList.clear()
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives 1, 2 and 5, shown as
     * 01:02:05.
     */
    private fun getDurationString(seconds: Int): String {
        val hours = seconds / 3600

        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(secs)
    }

    /**
     * Pads 0 to 9 to two digits; larger numbers, such as 120 hours, print in full.
     */
    private fun twoDigitString(number: Int): String {
        if (number == 0) {
            return "00"
        }
        return if (number / 10 == 0) {
            "0$number"
        } else number.toString() + ""
    }
    private fun resetAllVariable(){
        speedKM = 0.0
        speedMiles = 0.0
        avgSpeedKM = 0.0
        avgSpeedMiles = 0.0
        maxSpeedKM = 0.0
        maxSpeedMiles = 0.0
        startLatLong = null
        endLatLong = null
        isStartTracking = false
        totalDistance = 0.0
        trackingTotalDistance = 0.0
        // Also resets the time counters held in ConstantData, outside this fragment.
        ConstantData.TotalTime=0
        ConstantData.WaitTime=0
        newValueSpeed = 0.0
    }
    //endregion

}
