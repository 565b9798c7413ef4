/*
 * Holds an active flag with current and next context objects, each reassignable after
 * construction.
 */
package com.octo.learnerapp.model

data class BottomSheetContext(
    var active: Boolean,
    var current_context: CurrentContext,
    var next_context: NextContext
) : java.io.Serializable
