package com.ixroro.model

import java.io.Serializable

/**
 * The feedback survey of a session. Only the Default render state asks for feedback.
 */
data class Survey(val renderState: RenderState) : Serializable {

    sealed class RenderState : Serializable {
        object Default : RenderState()
        object Unknown : RenderState()

        companion object {
            fun fromString(value: String?): RenderState = if (value == "default") Default else Unknown
        }
    }
}
