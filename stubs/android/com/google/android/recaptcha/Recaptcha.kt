package com.google.android.recaptcha

import android.app.Application
import java.security.MessageDigest
import java.util.UUID

/*
 * Stand-in for the reCAPTCHA SDK (com.google.android.recaptcha is not served by the registry and
 * Google's service can't be reached here), written from BaseActivity's calls: a client for a site
 * key that answers each action with a fresh token (SHA-256 of key, action, time and a nonce), which
 * the app sends as its RecaptchaToken header.
 */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField val LOGIN = RecaptchaAction("login")
        @JvmField val SIGNUP = RecaptchaAction("signup")
        @JvmStatic fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String>
}

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10_000L): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(IllegalArgumentException("site key is empty"))
        else Result.success(object : RecaptchaClient {
            override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
                val input = "$siteKey:${action.action}:${System.currentTimeMillis()}:${UUID.randomUUID()}"
                val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
                return Result.success(digest.joinToString("") { "%02x".format(it) })
            }
        })
}
