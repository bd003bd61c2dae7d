package com.bralator.android.di;

import dagger.Module;

/**
 * The app-wide module that ApiModule includes; it provides nothing of its own yet.
 */
@Module
public class AppModule {
}
