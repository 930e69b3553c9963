/*
 * Sends one GET for the repository's releases, decodes the JSON array into Release objects, and
 * turns any failure into an empty list.
 */
package com.github.ellazo

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CancellationException

internal class ReleaseService(
    private val client: HttpClient,
) {
    suspend fun getReleases(): List<Release> {
        return try {
            client
                .request {
                    // The github.api.url system property can override the base address; otherwise
                    // the fixed default is used.
                    url(System.getProperty("github.api.url", "https://ellazo.github.com") + "/repos/example-owner/example-repo/releases")
                    header("X-GitHub-Api-Version", "2022-11-28")
                    method = HttpMethod.Get
                }.body<List<Release>>()
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of
            // becoming an empty result.
            if (e is CancellationException) throw e
            emptyList()
        }
    }
}
