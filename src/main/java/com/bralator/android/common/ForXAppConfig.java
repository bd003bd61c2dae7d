/*
 * Describes one ForX app as a value object assembled through the nested Builder. newInstance(type,
 * name) creates the config at once, each chained add or set call writes straight into it, and get
 * hands back that same object. List fields start empty and grow in call order, while single-valued
 * fields stay null, or 0 for the logo resource, until their setter runs. The pre-registration list
 * is what ForXAccountsPreregistrationSelectFragment turns into check boxes.
 */
package com.bralator.android.common;

import androidx.annotation.DrawableRes;

import com.bralator.android.manager.ForXOverrideHomeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One ForX app's configuration: its services, home card, pre-registration services, profile
 * defaults and home override.
 */
public class ForXAppConfig {

    /**
     * Set only through the private constructor, so the Builder is the only way to give an app its
     * type and name.
     */
    private final int type;
    private final String name;
    /**
     * Each of the four service lists is filled only by its own Builder method, and one model may
     * be added to several lists or twice to the same one.
     */
    private final List<TargetServiceModel> targetServices = new ArrayList<>();
    private final List<TargetServiceModel> showServices = new ArrayList<>();
    private final List<TargetServiceModel> unlimitedServices = new ArrayList<>();
    private final List<TargetServiceModel> orderedServices = new ArrayList<>();
    /**
     * Kept in insertion order, which is the order the pre-registration page lays out its check
     * boxes.
     */
    private final List<PreRegistrationServiceModel> preRegServices = new ArrayList<>();
    private ActivityLinkInfoModel homeAggregationCardLinkInfo;
    /**
     * Stays 0 when the builder never sets it, and 0 is never a valid Android resource id.
     */
    @DrawableRes
    private int homeAggregationCardLogoImageResId;
    private ProfileInitValueModel profileInitValue;
    /**
     * Null until setOverrideHomeManager is called, so readers must expect a config without a home
     * override.
     */
    private ForXOverrideHomeManager overrideHomeManager;

    private ForXAppConfig(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public ActivityLinkInfoModel getHomeAggregationCardLinkInfo() {
        return homeAggregationCardLinkInfo;
    }

    @DrawableRes
    public int getHomeAggregationCardLogoImageResId() {
        return homeAggregationCardLogoImageResId;
    }

    /**
     * Returns the live list rather than a copy, so anything a caller adds or removes changes this
     * config.
     */
    public List<PreRegistrationServiceModel> getPreRegServices() {
        return preRegServices;
    }

    public ProfileInitValueModel getProfileInitValue() {
        return profileInitValue;
    }

    public ForXOverrideHomeManager getOverrideHomeManager() {
        return overrideHomeManager;
    }

    public static class Builder {

        /**
         * Created once in the constructor; every Builder method mutates this one object instead of
         * collecting values for later.
         */
        private final ForXAppConfig config;

        private Builder(int type, String name) {
            config = new ForXAppConfig(type, name);
        }

        public static Builder newInstance(int type, String name) {
            return new Builder(type, name);
        }

        /**
         * Appends without checking for duplicates, as do the other add methods.
         */
        public Builder addTargetService(TargetServiceModel service) {
            config.targetServices.add(service);
            return this;
        }

        public Builder addShowService(TargetServiceModel service) {
            config.showServices.add(service);
            return this;
        }

        public Builder addUnlimitedService(TargetServiceModel service) {
            config.unlimitedServices.add(service);
            return this;
        }

        public Builder addOrderedService(TargetServiceModel service) {
            config.orderedServices.add(service);
            return this;
        }

        /**
         * A later call replaces the earlier value, and the other set methods behave the same way.
         */
        public Builder setHomeAggregationCardLinkInfo(ActivityLinkInfoModel linkInfo) {
            config.homeAggregationCardLinkInfo = linkInfo;
            return this;
        }

        public Builder setHomeAggregationCardLogoImageResId(@DrawableRes int resId) {
            config.homeAggregationCardLogoImageResId = resId;
            return this;
        }

        public Builder addPreRegService(PreRegistrationServiceModel service) {
            config.preRegServices.add(service);
            return this;
        }

        public Builder setProfileInitValue(ProfileInitValueModel profileInitValue) {
            config.profileInitValue = profileInitValue;
            return this;
        }

        public Builder setOverrideHomeManager(ForXOverrideHomeManager manager) {
            config.overrideHomeManager = manager;
            return this;
        }

        /**
         * Returns the object the builder has been mutating, not a snapshot: two get calls give the
         * same instance, and builder calls made after get still change it.
         */
        public ForXAppConfig get() {
            return config;
        }
    }

    /**
     * A service the app aggregates: its service id, name and code.
     */
    public static class TargetServiceModel {
        private final int id;
        private final String name;
        private final String code;

        public TargetServiceModel(int id, String name, String code) {
            this.id = id;
            this.name = name;
            this.code = code;
        }
    }

    /**
     * A service offered for pre-registration, in category bank or card, checked or not at first.
     */
    public static class PreRegistrationServiceModel {
        private final int serviceId;
        private final String name;
        private final String category;
        /**
         * The initial state of this service's check box on the pre-registration page.
         */
        private final boolean checked;

        public PreRegistrationServiceModel(int serviceId, String name, String category, boolean checked) {
            this.serviceId = serviceId;
            this.name = name;
            this.category = category;
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * The values the profile page starts with.
     */
    public static class ProfileInitValueModel {
        private String prefecture;

        public String getPrefecture() {
            return prefecture;
        }

        public static class Builder {
            /**
             * build returns this same instance, so setters called after build still change the
             * model already handed out.
             */
            private final ProfileInitValueModel model = new ProfileInitValueModel();

            public static Builder newInstance() {
                return new Builder();
            }

            public Builder setPrefecture(String prefecture) {
                model.prefecture = prefecture;
                return this;
            }

            public ProfileInitValueModel build() {
                return model;
            }
        }
    }

    /**
     * A link on home: its title and the activity it opens.
     */
    public static class ActivityLinkInfoModel {
        private final String title;
        private final Class<?> activity;

        public ActivityLinkInfoModel(String title, Class<?> activity) {
            this.title = title;
            this.activity = activity;
        }

        public String getTitle() {
            return title;
        }

        public Class<?> getActivity() {
            return activity;
        }
    }
}
