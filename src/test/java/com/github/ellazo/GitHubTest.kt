/*
 * Tests GitHub.getLastestRelease against a local HTTP server serving a fixed JSON body on the
 * releases path, with the github.api.url system property set to that server before each call.
 */
package com.github.ellazo

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.fail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

class GitHubTest {
    private fun latest(body: String): Release? {
        // Port 0 lets the system pick a free port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress(0), 0)
        server.createContext("/repos/example-owner/example-repo/releases") {
            it.responseHeaders.add("Content-Type", "application/json")
            // A length of 0 sends the body chunked, so any body size works.
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { out -> out.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("github.api.url", "http://localhost:${server.address.port}")
        return runBlocking { GitHub.getLastestRelease() }
    }

    private fun release(name: String, draft: Boolean = false, pre: Boolean = false) =
        """{"id":1,"draft":$draft,"name":"$name","prerelease":$pre}"""

    @Test
    fun newestStableRelease() {
        // Draft a and prerelease b should be skipped; c, not d, is expected.
        val body = "[${release("a", draft = true)},${release("b", pre = true)},${release("c")},${release("d")}]"
        assertEquals(Release(false, "c", false), latest(body))
    }

    @Test
    fun nullOnUndecodableAnswer() {
        assertNull(latest("{}"))
    }

    @Test(expected = CancellationException::class)
    fun cancellationIsNotCaught() {
        runBlocking {
            // The scope is already cancelled, so the call should throw CancellationException
            // before fail() runs.
            cancel()
            GitHub.getLastestRelease()
            fail()
        }
    }
}
