/*
 * Prints whatever GitHub.getLastestRelease returns when run as a program.
 */
package com.github.ellazo

suspend fun main() {
    println(GitHub.getLastestRelease())
}
