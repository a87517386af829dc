package com.lanvaza.vn.commonres.base;

import android.app.Application;

/**
 * Base of the app's Application. It keeps the running instance so that code without a Context
 * (preferences, permission checks, interceptors, adapters) can reach one through getInstance().
 */
public abstract class BaseApplicationFramework extends Application {

    private static Application instance;

    /**
     * The running Application, or null before its onCreate has started.
     */
    public static Application getInstance() {
        return instance;
    }

    /**
     * The instance is published first, so everything the subclass initialises after super.onCreate()
     * (preferences read in constructors, for example) can already use getInstance().
     */
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
