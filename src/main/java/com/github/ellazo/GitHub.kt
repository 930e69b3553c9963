/*
 * Fetches the release list through one shared JSON client and returns the first release that is
 * neither a draft nor a prerelease, or null when none qualifies or the fetch fails.
 */
package com.github.ellazo

import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object GitHub {
    private val client =
        HttpClient {
            install(ContentNegotiation) {
                json(
                    Json {
                        // Skips response fields that Release does not declare, so decoding does
                        // not fail on them.
                        ignoreUnknownKeys = true
                    },
                )
            }
        }

    suspend fun getLastestRelease(): Release? {
        val releases = ReleaseService(client).getReleases()
        return releases.filterNot { it.draft || it.prerelease }.firstOrNull()
    }
}
