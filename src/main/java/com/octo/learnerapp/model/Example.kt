/*
 * Holds four lists of ExpSale rollout and stage pairs in one Serializable object.
 */
package com.octo.learnerapp.model

import java.io.Serializable

data class Example(
    var housewife: List<ExpSale>,
    var doing_job: List<ExpSale>,
    var preparing: List<ExpSale>,
    var student: List<ExpSale>
): Serializable
