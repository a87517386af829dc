package model

import androidx.annotation.Keep

/**
 * A feedback question type (question dictionary APP_TICKET_QUESTION): label and code.
 */
@Keep
data class QuestionType(var typeName: String? = null, var typeCode: String? = null)
