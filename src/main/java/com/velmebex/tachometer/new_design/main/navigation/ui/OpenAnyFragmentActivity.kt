/*
 * Hosts a single fragment chosen by the "title" intent extra, which also becomes the header text.
 * Only a title equal, ignoring case, to the weather title string puts a WeatherFragment into the
 * container; any other title leaves the container empty. The header back arrow and activityKill
 * both close the screen. The Hilt annotation lets Hilt inject into this activity and into any
 * Hilt-annotated fragment it hosts.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import com.velmebex.tachometer.new_design.main.navigation.ui.weather.WeatherFragment
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.databinding.ActivityOpenAnyFragmentBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenAnyFragmentActivity : AppCompatActivity() , View.OnClickListener {

    private var fragmentTransaction: FragmentTransaction? = null
    private var binding: ActivityOpenAnyFragmentBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenAnyFragmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        getIntentValue()
    }
    /*
     * get Intent Values
     * */
    private fun getIntentValue() {
        val intent = intent
        if (intent != null) {
            binding!!.llHeaderView.tvHeader.text = intent.getStringExtra("title")
            setFragments(intent.getStringExtra("title"))
        }
        binding!!.llHeaderView.imgBack.setImageResource(R.mipmap.back_arrow)
        binding!!.llHeaderView.imgBack.visibility = View.VISIBLE
        binding!!.llHeaderView.imgBack.setOnClickListener(this)
    }
    override fun onClick(view: View) {
        when(view.id){
            R.id.imgBack -> {
                finish()
            }
        }
    }
    /**
     * Public so code holding a reference to this activity can close it.
     */
    fun activityKill() {
        finish()
    }
    private fun setFragments(frgment_name: String?) {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        // A null title compares as not equal here, so a missing extra adds no fragment. Example:
        // "WEATHER" matches a "Weather" string because case is ignored.
        if (frgment_name.equals(resources.getString(R.string.title_weather),true)) {
            // The fragment is tagged "WeatherFragment" so it can be found by tag, and the commit
            // is applied asynchronously.
            fragmentTransaction!!.replace(R.id.container, WeatherFragment(), "WeatherFragment").commit()
        }
    }
}
