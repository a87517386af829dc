package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * One labelled value shown on a loan-market product card; itemType is a ServerDataType value that
 * says how to format itemValue.
 */
@Keep
data class ContentItem(
    var itemTitle: String? = null,
    var itemValue: String? = null,
    var itemType: String? = null
)
