/*
 * Interface constant, implicitly public static final, exposing the SdkConfig singleton instance.
 */
package com.octo.learnerapp.sdkexample2;

public interface SdkExampleDefaults {
    SdkConfig defaultEnv = SdkConfig.INSTANCE;
}
