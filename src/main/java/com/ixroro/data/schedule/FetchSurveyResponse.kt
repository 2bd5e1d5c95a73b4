/*
 * Wraps a survey state that converts to a core Survey; the result itself may be absent.
 */
package com.ixroro.data.schedule

import com.ixroro.data.Codable
import com.ixroro.model.Survey
import java.io.Serializable

data class FetchSurveyResponse(
        var token_expiry: Long? = null,
        var result: SurveyResult? = null
) : Serializable {

    /**
     * render_state "default" asks for feedback; anything else does not.
     */
    data class SurveyResult(var render_state: String? = "") : Serializable, Codable<Survey> {
        /**
         * render_state is passed raw, null included, to RenderState.fromString.
         */
        override fun toCore() = Survey(Survey.RenderState.fromString(render_state))
    }
}
