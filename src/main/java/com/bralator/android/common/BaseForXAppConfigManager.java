package com.bralator.android.common;

/**
 * Base of each ForX build's app config manager, which holds that build's app group.
 */
public abstract class BaseForXAppConfigManager {
}
