package com.octo.learnerapp.fragments

import androidx.fragment.app.Fragment

/**
 * The step of a word game's reward animation that, once the bounce has started, hands the game's
 * fragment to DelayedStarAnimationRunnable for the star.
 */
abstract class AnimationHolder(val chatFragment: Fragment) : Runnable
