package com.octo.learnerapp.self_evaluation

import android.os.CountDownTimer

/**
 * Shared timer; reading it before it is assigned throws.
 */
object TimerHolder {
    lateinit var countDownTimer: CountDownTimer
}
