/*
 * Builds, once when the class loads, the group config that getAppGroup exposes: one group named
 * FORX_APP_NAME holding a single ForXAppConfig. A builder chain assembles that config from several
 * service lists (target, shown, unlimited and ordered), a home card that opens
 * CorporateMenuActivity, six pre-registration entries, a default prefecture for profiles, and a
 * ForShizOverrideHomeManager. Three TargetServiceModel constants are shared between the lists. Two
 * more models are built locally and appear in every list except the target one.
 */
package com.bralator.android.common;

import androidx.annotation.NonNull;

import com.bralator.android.app.R;
import com.bralator.android.common.ForXAppConfig.ActivityLinkInfoModel;
import com.bralator.android.common.ForXAppConfig.PreRegistrationServiceModel;
import com.bralator.android.common.ForXAppConfig.ProfileInitValueModel;
import com.bralator.android.common.ForXAppConfig.TargetServiceModel;
import com.bralator.android.manager.ForShizOverrideHomeManager;
import com.bralator.android.ui.activity.CorporateMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForXAppConfigManager extends BaseForXAppConfigManager {

    public static final String FORX_APP_NAME = "静岡銀行";
    /**
     * Also serves as the id of SHIZUOKA_BANK_DIRECT and of the first pre-registration entry, so
     * changing it changes both.
     */
    public static final int FORX_APP_SERVICE_ID = 3832;

    public static final int FORX_APP_TYPE = 10005;

    public static final TargetServiceModel SHIZUOKA_BANK_DIRECT = new TargetServiceModel(
            FORX_APP_SERVICE_ID, "静岡銀行（しずぎんダイレクト）", "B_SHIZUOKA_API");
    public static final TargetServiceModel SHIZUOKA_BANK_WEB_WALLET = new TargetServiceModel(
            3833, "静岡銀行（WebWallet）", "B_SHIZUOKA_WEB_API");
    public static final TargetServiceModel SHIZUOKA_BANK_DIRECT_LITE = new TargetServiceModel(
            3928, "静岡銀行（しずぎんダイレクトライト）",
            "B_SHIZUOKA_LITE");


    /**
     * Static fields initialize in textual order, so this field must stay below the three service
     * constants; above them, initAppGroup would run while they are still null. getAppGroup returns
     * this one instance on every call.
     */
    private static ForXAppGroupConfig groupModel = initAppGroup();

    public static ForXAppGroupConfig getAppGroup() {
        return groupModel;
    }

    @NonNull
    private static ForXAppGroupConfig initAppGroup() {
        return new ForXAppGroupConfig(FORX_APP_NAME, createAppConfigs());
    }

    @NonNull
    private static List<ForXAppConfig> createAppConfigs() {
        // Copying into an ArrayList gives a resizable list, unlike the fixed-size view that
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(
                createAppConfigForShiz()
        ));
    }

    @NonNull
    private static ForXAppConfig createAppConfigForShiz() {
        // The models with ids 107 and 108 are created fresh on each call. They are passed to the
        // show, unlimited and ordered lists but never to addTargetService.
        TargetServiceModel directServiceLegacy = new TargetServiceModel(
                107, "静岡銀行（しずぎんダイレクト）", "B_SHIZUOKA");
        TargetServiceModel webWalletServiceLegacy = new TargetServiceModel(
                108, "静岡銀行（WebWallet）", "B_SHIZUOKA_WEB");


        // The pre-registration ids 3833 and 3928 in this chain are literals that repeat the ids of
        // SHIZUOKA_BANK_WEB_WALLET and SHIZUOKA_BANK_DIRECT_LITE, so changing either constant
        // means editing its literal here too. Only the first pre-registration entry passes true as
        // its last argument.
        return ForXAppConfig.Builder.newInstance(FORX_APP_TYPE, FORX_APP_NAME)
                .addTargetService(SHIZUOKA_BANK_DIRECT)
                .addTargetService(SHIZUOKA_BANK_WEB_WALLET)
                .addTargetService(SHIZUOKA_BANK_DIRECT_LITE)
                .addShowService(SHIZUOKA_BANK_DIRECT)
                .addShowService(SHIZUOKA_BANK_WEB_WALLET)
                .addShowService(SHIZUOKA_BANK_DIRECT_LITE)
                .addShowService(directServiceLegacy)
                .addShowService(webWalletServiceLegacy)
                .addUnlimitedService(SHIZUOKA_BANK_DIRECT)
                .addUnlimitedService(SHIZUOKA_BANK_WEB_WALLET)
                .addUnlimitedService(SHIZUOKA_BANK_DIRECT_LITE)
                .addUnlimitedService(directServiceLegacy)
                .addUnlimitedService(webWalletServiceLegacy)
                .addOrderedService(SHIZUOKA_BANK_DIRECT)
                .addOrderedService(SHIZUOKA_BANK_WEB_WALLET)
                .addOrderedService(SHIZUOKA_BANK_DIRECT_LITE)
                .addOrderedService(directServiceLegacy)
                .addOrderedService(webWalletServiceLegacy)

                .setHomeAggregationCardLinkInfo(
                        new ActivityLinkInfoModel(FORX_APP_NAME, CorporateMenuActivity.class))
                .setHomeAggregationCardLogoImageResId(R.drawable.home_logo_icon)

                .addPreRegService(new PreRegistrationServiceModel(
                        FORX_APP_SERVICE_ID, "静岡銀行（しずぎんダイレクト）", "bank", true))
                .addPreRegService(new PreRegistrationServiceModel(
                        3833, "静岡銀行（WebWallet）", "bank", false))
                .addPreRegService(new PreRegistrationServiceModel(
                        3928, "静岡銀行（しずぎんダイレクトライト）", "bank", false))
                .addPreRegService(new PreRegistrationServiceModel(
                        3781, "静銀ティーエム証券", "bank", false))
                .addPreRegService(new PreRegistrationServiceModel(
                        3776, "しずぎんjoyca", "card", false))
                .addPreRegService(new PreRegistrationServiceModel(
                        3780, "静銀セゾンカード", "card", false))

                .setProfileInitValue(ProfileInitValueModel.Builder.newInstance()
                        .setPrefecture("静岡")
                        .build())

                .setOverrideHomeManager(new ForShizOverrideHomeManager())
                .get();
    }
}
