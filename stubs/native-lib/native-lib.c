/*
 * Stand-in for the app's missing native library "native-lib" (loaded by App with
 * System.loadLibrary), built for the host JVM by the Maven build. It implements the JNI methods
 * that com.norsavio.mobilx.utils.Keys declares and answers each with a made-up value read from a
 * settings file: the system property "standin.keys", else the environment variable STANDIN_KEYS,
 * else stubs/native-lib/keys.properties under the working directory. It holds no real key.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_KEYS_FILE "stubs/native-lib/keys.properties"

/* The path of the settings file; an empty result when no property is set. */
static void keys_file(JNIEnv *env, char *out, size_t size) {
    out[0] = '\0';
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "standin.keys");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(out, size, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
    if (out[0] == '\0' && getenv("STANDIN_KEYS") != NULL) snprintf(out, size, "%s", getenv("STANDIN_KEYS"));
    if (out[0] == '\0') snprintf(out, size, "%s", DEFAULT_KEYS_FILE);
}

static char *trim(char *s) {
    while (*s == ' ' || *s == '\t') s++;
    char *end = s + strlen(s);
    while (end > s && strchr(" \t\r\n", end[-1]) != NULL) *--end = '\0';
    return s;
}

/* Looks up key in the settings file (lines "key=value", '#' starts a comment line). */
static jstring read_key(JNIEnv *env, const char *key) {
    char path[4096], line[1024];
    keys_file(env, path, sizeof path);
    FILE *file = fopen(path, "r");
    if (file != NULL) {
        while (fgets(line, sizeof line, file) != NULL) {
            char *text = trim(line);
            char *eq = strchr(text, '=');
            if (text[0] == '#' || eq == NULL) continue;
            *eq = '\0';
            if (strcmp(trim(text), key) == 0) {
                fclose(file);
                return (*env)->NewStringUTF(env, trim(eq + 1));
            }
        }
        fclose(file);
    }
    char message[4200];
    snprintf(message, sizeof message, "native-lib stand-in: no value for %s in %s", key, path);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
    return NULL;
}

#define KEY(method, key) \
    JNIEXPORT jstring JNICALL Java_com_norsavio_mobilx_utils_Keys_##method(JNIEnv *env, jclass type) { \
        return read_key(env, key); \
    }

KEY(getProdRecaptchaKey, "recaptcha.key")
KEY(getProdInstanaKey, "instana.key")
KEY(getProdSignatureKey, "signature.key")
KEY(getProdDataroidAppKey, "dataroid.app.key")
KEY(getProdIntegrityCloudProjectNumber, "integrity.cloud.project.number")
KEY(getProdIntegrityNonce, "integrity.nonce")
KEY(getAdjustAppToken, "adjust.app.token")
