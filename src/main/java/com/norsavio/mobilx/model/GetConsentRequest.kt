package com.norsavio.mobilx.model

/**
 * Query of Consent/GetConsent: the culture and the area whose consent texts are asked for (one of
 * the GetConsentRequestKt types).
 */
data class GetConsentRequest(
    val culture: String,
    val area: String
)
