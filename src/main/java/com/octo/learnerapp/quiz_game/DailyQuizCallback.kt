package com.octo.learnerapp.quiz_game

import com.octo.learnerapp.model.QuizDataModel

import retrofit2.Callback

/**
 * The answer to a getQuiz call, with what the quiz screen knew when it asked: the activity, the
 * quiz id it asked for and the time slot of the day (as sent with start_quiz), which
 * DailyQuizResponseRunnable hands on to the quiz.
 */
abstract class DailyQuizCallback(val activity: DailyQuizActivity, val quizId: String, val quizTitle: String) :
    Callback<QuizDataModel>
