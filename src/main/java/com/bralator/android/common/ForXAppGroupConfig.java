/*
 * Pairs a group name with its app configs, keeping the caller's list itself rather than a copy, so
 * later changes to that list show through getAppConfigs.
 */
package com.bralator.android.common;

import java.util.List;

/**
 * A named group of ForX app configs.
 */
public class ForXAppGroupConfig {

    private final String name;
    private final List<ForXAppConfig> appConfigs;

    public ForXAppGroupConfig(String name, List<ForXAppConfig> appConfigs) {
        this.name = name;
        this.appConfigs = appConfigs;
    }

    public String getName() {
        return name;
    }

    public List<ForXAppConfig> getAppConfigs() {
        return appConfigs;
    }
}
