/*
 * Lists five player states, visible only within this module.
 */
package com.raltatia.sdk.domain.video

internal enum class PlayerState {
    IDLE,
    BUFFERING,
    READY,
    ENDED,
    UNKNOWN
}
