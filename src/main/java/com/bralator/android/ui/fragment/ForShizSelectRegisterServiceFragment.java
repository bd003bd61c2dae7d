/*
 * Presents five radio rows, at most one of them checked. On confirm it opens the chosen service's
 * page in a custom tab tinted with the app service's colour. Rows 1-4 map by position to
 * SERVICE_URLS. Row 5 launches ForShizRecommendDirectLiteActivity through an activity-result
 * launcher, and a RESULT_APPLY_DIRECT_LITE answer opens the Direct Lite page. The click handlers
 * read binding and checkers, which are set only once the view exists.
 */
package com.bralator.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.bralator.android.app.R;
import com.bralator.android.app.databinding.DialogForShizIbHelpBinding;
import com.bralator.android.app.databinding.FragmentForShizSelectRegisterServiceBinding;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.manager.AllServiceColorHolder;
import com.bralator.android.ui.MfFragment;
import com.bralator.android.ui.activity.ForShizRecommendDirectLiteActivity;
import com.bralator.android.util.ForXUtils;

/**
 * The choice of the service to register: rows 1-4 open that service's page, row 5 (no internet
 * banking yet) recommends Direct Lite.
 */
public class ForShizSelectRegisterServiceFragment extends MfFragment {

    /** The page of each of rows 1-4. */
    private static final int[] SERVICE_URLS = {
            R.string.corporate_link_shiz_direct_url,
            R.string.corporate_link_shiz_direct_light_url,
            R.string.corporate_link_web_wallet_url,
            R.string.corporate_link_joyca_url
    };

    /**
     * The result code that leads to the Direct Lite page; any other code from
     * ForShizRecommendDirectLiteActivity is ignored and this screen stays as it was.
     */
    private static final int RESULT_APPLY_DIRECT_LITE = 1;

    private FragmentForShizSelectRegisterServiceBinding binding;
    private AppCompatRadioButton[] checkers;

    /**
     * Registered in a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> recommendDirectLite = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_APPLY_DIRECT_LITE) {
                    openServicePage(R.string.corporate_link_shiz_direct_light_url);
                }
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentForShizSelectRegisterServiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Array order matches rows and SERVICE_URLS, so index i is row i+1; check and
        // onClickPositive depend on that order.
        checkers = new AppCompatRadioButton[]{binding.selectionItem1Checker, binding.selectionItem2Checker,
                binding.selectionItem3Checker, binding.selectionItem4Checker, binding.selectionItem5Checker};
        final View[] rows = {binding.selectionItem1, binding.selectionItem2, binding.selectionItem3,
                binding.selectionItem4, binding.selectionItem5};
        for (int i = 0; i < rows.length; i++) {
            // Copied into an effectively final local so each lambda captures its own index.
            final int row = i;
            // The row and its radio button both call check, so a tap on either selects the same
            // row.
            rows[i].setOnClickListener(v -> check(row));
            checkers[i].setOnClickListener(v -> check(row));
        }
        binding.btnHelp.setOnClickListener(v -> showInternetBankingHelp());
        binding.btnNegative.setOnClickListener(v -> requireActivity().finish());
        binding.btnPositive.setOnClickListener(v -> onClickPositive());
    }

    /**
     * Gives radio behaviour across separate buttons: check(2) sets checkers[2] and clears the
     * other four, so at most one stays checked.
     */
    private void check(int row) {
        for (int i = 0; i < checkers.length; i++) {
            checkers[i].setChecked(i == row);
        }
    }

    private void onClickPositive() {
        // Loops only over the four URL rows; with row 3 checked it opens SERVICE_URLS[2] and
        // returns. With nothing checked, the tap does nothing.
        for (int i = 0; i < SERVICE_URLS.length; i++) {
            if (checkers[i].isChecked()) {
                openServicePage(SERVICE_URLS[i]);
                return;
            }
        }
        // Reached only when rows 1-4 are all unchecked.
        if (binding.selectionItem5Checker.isChecked()) {
            recommendDirectLite.launch(new Intent(requireContext(), ForShizRecommendDirectLiteActivity.class));
        }
    }

    private void openServicePage(@StringRes int url) {
        // The toolbar colour is the local colour of the app's own service id, whichever row was
        // chosen.
        ForXUtils.startActivity(requireContext(), Uri.parse(getString(url)),
                AllServiceColorHolder.getLocalColorByServiceId(ForXAppConfigManager.FORX_APP_SERVICE_ID));
    }

    private void showInternetBankingHelp() {
        // The help dialog is built afresh on each tap, and its OK button dismisses that instance
        // only.
        final DialogForShizIbHelpBinding help = DialogForShizIbHelpBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(help.getRoot()).create();
        help.btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
