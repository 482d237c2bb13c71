package com.networkbench.agent.impl;

import android.content.Context;

/**
 * Stand-in for the NBS (Tingyun) APM agent's start-up chain. No APM service exists here: the
 * settings are kept and start() reports nothing anywhere.
 */
public class NBSAppAgent {

    private final String mLicenseKey;
    private boolean mLocationServiceEnabled;

    private NBSAppAgent(String licenseKey) {
        mLicenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        mLocationServiceEnabled = enabled;
        return this;
    }

    public void start(Context context) {
    }
}
