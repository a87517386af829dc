package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;

/**
 * The identity card photos, parsed by UserSession.getIdCardImage from the stored photo JSON or from
 * CustomerInfo.identityImg. No caller reads a field of it yet.
 */
@Keep
public class IdCardImage {
}
