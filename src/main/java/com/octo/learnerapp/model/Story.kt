/*
 * Serializable record of one story, holding its statement, translation and blank-filling data;
 * every field can be reassigned.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Story (
	var title: String,
	var statement: String,
	var statement_translation: String,
	var fill_in_the_blank: Boolean,
	var blanks: String
) : Serializable
