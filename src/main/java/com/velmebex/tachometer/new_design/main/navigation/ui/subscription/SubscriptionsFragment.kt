/*
 * Inflates the subscription screen through view binding and keeps the binding only while the view
 * exists, dropping it in onDestroyView.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velmebex.tachometer.speedometer.databinding.NewFragmentSubscriptionBinding

class SubscriptionsFragment : Fragment() {

    /**
     * Nullable backing field, so the binding can be released when the view is destroyed while the
     * fragment instance lives on.
     */
    private var _binding: NewFragmentSubscriptionBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A provider scoped to this fragment returns the same SubscriptionsViewModel across
        // configuration changes.
        val subscriptionsViewModel =
            ViewModelProvider(this).get(SubscriptionsViewModel::class.java)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = NewFragmentSubscriptionBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
