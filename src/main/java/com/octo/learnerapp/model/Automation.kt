/*
 * Bundles a variant with its placeholder count, definitions, dependency names, two lock flags, a
 * variant_hindi string and a string-to-string translation map, all as read-only serializable
 * properties.
 */
package com.octo.learnerapp.model

data class Automation(
    val variant: String,
    val placeholderCount: Int,
    val definitions: List<Definition>,
    val dependencies: List<String>,
    val typesLocked: Boolean,
    val dependenciesLocked: Boolean,
    val variant_hindi: String,
    val translations: Map<String, String>
) : java.io.Serializable
