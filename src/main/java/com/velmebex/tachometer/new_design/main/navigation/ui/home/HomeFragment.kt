/*
 * Shows live speed, altitude, maximum speed and average speed from location fixes pushed through
 * AppConstants.liveLocation, and hosts the speed-alarm sheet, the settings link and the unit
 * buttons. onCreateView inflates the binding, wires the clicks, loads the animations and reads the
 * preferences before it starts observing locations. Each fix updates the current speed and
 * altitude and goes to getAvgSpeed, which keeps running statistics in km/h and converts them only
 * for display. The binding exists only between onCreateView and onDestroyView.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.home

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmebex.tachometer.new_design.initen_navigation.AppNavigationRoute
import com.velmebex.tachometer.new_design.utils.AppConstants
import com.velmebex.tachometer.new_design.utils.AppConstants.Companion.roundOffDecimal
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.databinding.NewBsdSpeedAlarmBinding
import com.velmebex.tachometer.speedometer.databinding.NewSpeedometerFragmentBinding

class HomeFragment : Fragment(), View.OnClickListener {

    private var _binding: NewSpeedometerFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    var fabOpen: Animation? = null;
    var fabClose: Animation? = null;
    var rotateForward: Animation? = null;
    var rotateBackward: Animation? = null;
    /**
     * Whether the three unit buttons are shown; it starts false, so the first tap on the units
     * control opens them.
     */
    var isOpen = false;
    private var isStartTracking = false
    /******************* Location Variables ****************/

    private var sharedPreference: SharedPreference? = null
    /**
     * Each fix that reports a speed adds its km/h value as text. The list is never cleared here,
     * so the average covers every such fix since the fragment was created.
     */
    var avgSpeedArray: MutableList<String> = ArrayList<String>()
    var locationArrayList: MutableList<String> = java.util.ArrayList<String>()
    /**
     * Stays -1 until getPrefValues reads it; 1 picks the km/h label and any other value picks mph.
     */
    private var speedUnit = -1;
    private var strSpeedUnit = "";
    /**
     * Kept in km/h and converted only when written to the screen.
     */
    private var maxSpeed = 0.0 // km/h

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val homeViewModel =
            ViewModelProvider(this)[HomeViewModel::class.java]

        _binding = NewSpeedometerFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root



        // Must be set before getPrefValues, which dereferences it with !!.
        sharedPreference = SharedPreference.getInstance(activity)
        onClicks()
        getPrefValues()


        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never touch
        // a cleared binding.
        AppConstants.liveLocation.observe(viewLifecycleOwner) {
            binding.llSpeed.tvAltitude.text = "" + roundOffDecimal(it.altitude)

            // Location.speed is metres per second; times 3.6 gives km/h, e.g. 10 m/s shows as
            // 36.0, or as 22.37 in mph.
            val kmh = it.speed * 3.6
            binding.llDialer.tvCurrentSpeed.text = "" + roundOffDecimal(AppConstants.speedInUnit(kmh, speedUnit)) + " " + strSpeedUnit

            getAvgSpeed(it)
            getCompassDirection(it)
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Shows the flag read in onCreateView; it is not re-read here, so a change made elsewhere
        // appears only after the view is recreated.
        if (isStartTracking) {
            binding.llDialer.imgTracking.setImageResource(R.mipmap.tracking_on)
            binding.llDialer.txtTracking.setText(getString(R.string.title_tracking_on))
        } else {
            binding.llDialer.imgTracking.setImageResource(R.mipmap.tracking_off)
            binding.llDialer.txtTracking.setText(getString(R.string.title_tracking_off))
        }
    }

    private fun getPrefValues() {
        isStartTracking =
            sharedPreference!!.getBoolean("PREFERENCE_KEY_TRACKING_FLAG")
        speedUnit = sharedPreference!!.getInt("km_mile")
        // Example: a stored unit of 1 gives the km/h label, while 0 or 2 gives mph.
        strSpeedUnit =
            if (speedUnit == 1) getString(R.string.km_h) else getString(R.string.mph)
    }

    private fun getCompassDirection(currentLoc: Location) {
    }

    private fun getAvgSpeed(currentLoc: Location) {
        var tempCurrentSpeed = 0f
        // A fix without speed adds nothing to either list, and tempCurrentSpeed stays 0, so the
        // maximum is unchanged.
        if (currentLoc.hasSpeed()) {
            tempCurrentSpeed = currentLoc.speed
            avgSpeedArray.add("" + currentLoc.speed * 3.6)
            locationArrayList.add(currentLoc.toString())
        }
        var currentSpeed = tempCurrentSpeed
        // The negated comparison also turns NaN into 0, because NaN > 0 is false.
        if (!(currentSpeed > 0)) {
            currentSpeed = 0f
        }
        // Metres per second to km/h, as for the current-speed text.
        val kmh = currentSpeed * 3.6
        // Example: fixes of 10 m/s and then 5 m/s give 36.0 and then 18.0 km/h, so the maximum
        // stays 36.0.
        maxSpeed = maxOf(maxSpeed, kmh)

        // Set Max Speed
        binding.llSpeed.tvMaxSpeed.text = "" +roundOffDecimal(AppConstants.speedInUnit(maxSpeed, speedUnit)) + " " + strSpeedUnit


        // Set Avg Speed
        var sum = 0f
        if (avgSpeedArray != null) {
            for (i in 0 until avgSpeedArray.size) {
                // Parses back the strings stored above, so "36.0" becomes 36.0f.
                sum += avgSpeedArray[i].toFloat()
            }
            // Skips the division while no fix has reported a speed, leaving the average text as it
            // was. Example: stored values of 36.0 and 72.0 sum to 108 and average 54.0 km/h.
            if (avgSpeedArray.size > 0) {
                val avgSpeed = sum / avgSpeedArray.size // km/h

                binding.llSpeed.tvAvgSpeed.text = "" + roundOffDecimal(AppConstants.speedInUnit(avgSpeed.toDouble(), speedUnit)) + " " + strSpeedUnit

            }
        } else {
            avgSpeedArray = java.util.ArrayList<String>()
        }
    }


    /**
     * Runs before any location update arrives; until then the four animations stay null.
     */
    private fun onClicks() {
        binding.llDialer.llSpeedAlarmAlert.setOnClickListener(this)
        binding.llDialer.llSettings.setOnClickListener(this)
        binding.llDialer.llSpeedUnits.setOnClickListener(this)


        fabOpen = AnimationUtils.loadAnimation(activity, R.anim.fab_open)
        fabClose = AnimationUtils.loadAnimation(activity, R.anim.fab_close)

        rotateForward = AnimationUtils.loadAnimation(activity, R.anim.rotate_forward)
        rotateBackward = AnimationUtils.loadAnimation(activity, R.anim.rotate_backward)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * One listener serves the three views registered in onClicks; any other id is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.llSpeedAlarmAlert -> {
                    bsdSpeedLimit()
                }

                R.id.llSettings -> {
                    AppNavigationRoute.openSettingActivity(requireActivity())
                }

                R.id.llSpeedUnits -> {
                    animateFab()
                }
            }
        }
    }

    /**
     * Toggles the unit buttons: closing animates them out and makes them unclickable, opening
     * reverses both, and isOpen records the state for the next tap.
     */
    private fun animateFab() {
        if (isOpen) {
            binding.llDialer.fabKM.startAnimation(fabClose)
            binding.llDialer.fabMPH.startAnimation(fabClose)
            binding.llDialer.fabKTS.startAnimation(fabClose)
            binding.llDialer.fabKM.isClickable = false
            binding.llDialer.fabMPH.isClickable = false
            binding.llDialer.fabKTS.isClickable = false
            isOpen = false
        } else {
            binding.llDialer.fabKM.startAnimation(fabOpen)
            binding.llDialer.fabMPH.startAnimation(fabOpen)
            binding.llDialer.fabKTS.startAnimation(fabOpen)
            binding.llDialer.fabKM.isClickable = true
            binding.llDialer.fabMPH.isClickable = true
            binding.llDialer.fabKTS.isClickable = true
            isOpen = true
        }
    }

    private fun bsdSpeedLimit() {
        val dialog = BottomSheetDialog(requireActivity())
        val bindingAlarm = NewBsdSpeedAlarmBinding.inflate(layoutInflater)
        dialog.setContentView(bindingAlarm.root)
        // Keeps the window from resizing or panning when the keyboard appears over the sheet.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.show()

    }


}
