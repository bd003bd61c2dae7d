/*
 * Shows a menu of six corporate links and opens the chosen one in a browser. onViewCreated
 * attaches one shared click listener to each link frame. The listener maps the clicked view's id
 * to a URL string resource and hands the parsed Uri, plus the app service's color, to
 * ForXUtils.startActivity.
 */
package com.bralator.android.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralator.android.app.R
import com.bralator.android.app.databinding.FragmentCorporateMenuBinding
import com.bralator.android.common.ForXAppConfigManager
import com.bralator.android.manager.AllServiceColorHolder
import com.bralator.android.ui.MfFragment
import com.bralator.android.util.ForXUtils

class CorporateMenuFragment : MfFragment() {
    private lateinit var binding: FragmentCorporateMenuBinding
    internal var mView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCorporateMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            frameLinkHp.setOnClickListener(launchBrowserListener)
            frameLinkOpeningOfAccount.setOnClickListener(launchBrowserListener)
            frameLinkShizDirect.setOnClickListener(launchBrowserListener)
            frameLinkShizDirectLight.setOnClickListener(launchBrowserListener)
            frameLinkWebWallet.setOnClickListener(launchBrowserListener)
            frameLinkJoyca.setOnClickListener(launchBrowserListener)
        }
    }

    /**
     * Created with the fragment but reads binding only when clicked, which is after onCreateView
     * has inflated it.
     */
    private val launchBrowserListener = View.OnClickListener { v: View? ->
        if (v == null) return@OnClickListener

        // Without a context there is nothing to launch from, so the click is ignored.
        val context = v.context ?: return@OnClickListener

        // Ids are compared against the binding's views at click time, so each branch must stay in
        // step with the frames wired in onViewCreated.
        val url = when (v.id) {
            binding.frameLinkHp.id -> {
                getString(R.string.corporate_link_hp_url)
            }
            binding.frameLinkOpeningOfAccount.id -> {
                getString(R.string.corporate_link_opening_of_account_url)
            }
            binding.frameLinkShizDirect.id -> {
                getString(R.string.corporate_link_shiz_direct_url)
            }
            binding.frameLinkShizDirectLight.id -> {
                getString(R.string.corporate_link_shiz_direct_light_url)
            }
            binding.frameLinkWebWallet.id -> {
                getString(R.string.corporate_link_web_wallet_url)
            }
            binding.frameLinkJoyca.id -> {
                getString(R.string.corporate_link_joyca_url)
            }
            else -> {
                // Reached only if this listener is attached to a view other than the six frames;
                // the exception propagates out of the click handler.
                throw IllegalArgumentException("The specified view is invalid. wrong view id is " + v.id)
            }
        }
        // The color is looked up by the app's own service id, so every link opens with the same
        // color whichever frame was tapped.
        ForXUtils.startActivity(context, Uri.parse(url), AllServiceColorHolder.getLocalColorByServiceId(ForXAppConfigManager.FORX_APP_SERVICE_ID))
    }

    companion object {
        @JvmStatic
        fun newInstance(): CorporateMenuFragment {
            return CorporateMenuFragment()
        }
    }
}
