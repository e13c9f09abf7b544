/*
 * Shows the settings screen: onCreate inflates the view binding, then setHeader puts the settings
 * title in the shared header and makes this activity the click listener of the header's back
 * image, which closes the screen. The binding must be assigned before setHeader runs, because
 * setHeader dereferences it with non-null assertions.
 */
package com.velmebex.tachometer.new_design.main.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.databinding.NewActivitySettingsBinding

class SettingActivity : AppCompatActivity() ,  View.OnClickListener {

    private var binding: NewActivitySettingsBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setHeader()  // call at top
        onClick()
    }

    /*
 * set Header
 * */
    private fun setHeader() {
        binding!!.llHeader.imgBack.setOnClickListener(this)
        binding!!.llHeader.tvHeader.text = getString(R.string.title_settings)
    }
    override fun onClick(v: View?) {
      // Only the back image reaches this listener, since setHeader registers it on no other view.
      when (v?.id) {
          R.id.imgBack -> finish()
      }

    }
    private fun onClick() {

    }
}
