/*
 * Holds four mutable text fields; being a data class, equality compares all four.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class BtmSheet(var
                           chat_text: String,
                          var text: String,
                          var cta_1: String
, var cta_2: String): Serializable
