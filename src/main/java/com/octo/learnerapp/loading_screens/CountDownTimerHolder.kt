/*
 * Holds one package-wide CountDownTimer; reading it before assignment throws.
 */
package com.octo.learnerapp.loading_screens

import android.os.CountDownTimer

lateinit var countDownTimer: CountDownTimer
