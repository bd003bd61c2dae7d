/*
 * Offers a positive and a negative button, each of which closes the hosting activity and reports
 * the choice to the caller as result code 1 or 2 respectively.
 */
package com.bralator.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralator.android.app.databinding.FragmentForShizRecommendDirectLiteBinding
import com.bralator.android.ui.MfFragment

class ForShizRecommendDirectLiteFragment : MfFragment() {
    private lateinit var binding: FragmentForShizRecommendDirectLiteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForShizRecommendDirectLiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnPositive.setOnClickListener {
                // activity is null once the fragment is detached; the tap then does nothing and no
                // result is set.
                val currentActivity = activity
                if (currentActivity != null) {
                    currentActivity.setResult(1)
                    currentActivity.finish()
                }
            }

            btnNegative.setOnClickListener {
                val currentActivity = activity
                if (currentActivity != null) {
                    // Code 2 tells whoever started the activity for a result that the negative
                    // choice was made, as opposed to the positive 1.
                    currentActivity.setResult(2)
                    currentActivity.finish()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the instance carries no Bundle.
         */
        @JvmStatic
        fun newInstance(): ForShizRecommendDirectLiteFragment {
            return ForShizRecommendDirectLiteFragment()
        }
    }
}
