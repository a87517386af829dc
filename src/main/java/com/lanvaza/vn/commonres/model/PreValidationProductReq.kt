package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Request of the check made before ordering a loan-market product.
 */
@Keep
data class PreValidationProductReq(var targetCommonParamReq: TargetCommonParamReq? = null)
