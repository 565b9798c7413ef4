/*
 * Shows the activation dialog's open-quiz button only once the code field holds at least two
 * characters. Below that it hides the button and clears any earlier error message.
 */
package com.octo.learnerapp.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

class ActivationCodeWatcher : TextWatcher {

    private val quizButton : TextView
    private val errorText : TextView

    constructor(
            quizButton: TextView,
            errorText: TextView
    ){
        this.quizButton = quizButton
        this.errorText = errorText
    }

    override fun afterTextChanged(p0: Editable?) {
        // A length above 1 is required. For example, "a" hides the button and "ab" shows it.
        if (p0!!.length > 1){
            quizButton.visibility = View.VISIBLE
        }else{
            // The error is cleared only when the field is nearly empty, so a "code is incorrect"
            // message stays visible while the user keeps editing a longer code.
            errorText.text = ""
            quizButton.visibility = View.INVISIBLE
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
