/*
 * Lists video platforms; each platformName matches its constant name, and the companion is empty.
 */
package com.raltatia.sdk.domain.video

enum class VideoPlatform(val platformName: String) {
    YOUTUBE("YOUTUBE"),
    FACEBOOK("FACEBOOK"),
    NETFLIX("NETFLIX"),
    RALTATIA("RALTATIA"),
    UNKNOWN("UNKNOWN");

    companion object
}
