/*
 * Holds one app-wide CountDownTimer as a Java-visible static.
 */
package com.octo.learnerapp.login

import android.os.CountDownTimer

abstract class CountDownTimerHolder {
    companion object {
        @JvmStatic
        lateinit var countDownTimer: CountDownTimer
    }
}
