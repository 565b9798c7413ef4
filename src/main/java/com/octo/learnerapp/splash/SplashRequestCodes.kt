package com.octo.learnerapp.splash

/**
 * The request codes of the screens that SplashActivity opens for a result.
 */
object SplashRequestCodes {
    /**
     * The system screen that grants drawing over other apps; its result comes back to
     * SplashActivity.onActivityResult.
     */
    fun overlayRequestCode(): Int = 100
}
