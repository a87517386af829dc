package model

import android.net.Uri

/**
 * What the feedback screen hands to its view model: the question type, the text, the picked photos
 * and the login phone.
 */
data class FeedbackRequest(
    var type: QuestionType? = null,
    var content: String? = null,
    var photos: List<Uri>? = null,
    var mobileNumber: String? = null
)
