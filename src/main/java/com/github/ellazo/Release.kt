/*
 * Serializable release record with only the fields used for filtering and naming.
 */
package com.github.ellazo

import kotlinx.serialization.Serializable

@Serializable
data class Release(
    val draft: Boolean,
    val name: String,
    val prerelease: Boolean,
)
