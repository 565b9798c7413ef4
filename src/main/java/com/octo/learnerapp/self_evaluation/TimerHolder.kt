package com.octo.learnerapp.self_evaluation

import android.os.CountDownTimer

/**
 * Shared top-level timer; reading it before it is assigned throws.
 */
lateinit var countDownTimer: CountDownTimer
