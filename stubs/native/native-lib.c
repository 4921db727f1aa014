/*
 * Stand-in for the app's native-lib (its source is not part of this project): generateRAuthJNI signs
 * mac, serial and time as the hex FNV-1a 64-bit hash of "mac|serial|time".
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

static uint64_t fnv(uint64_t hash, const char *text) {
    for (; *text; text++) {
        hash ^= (unsigned char) *text;
        hash *= 1099511628211ULL;
    }
    return hash;
}

static uint64_t fnv_string(JNIEnv *env, uint64_t hash, jstring value) {
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    hash = fnv(hash, text);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return hash;
}

JNIEXPORT jstring JNICALL
Java_com_quanotix_redstorev2_repository_DeviceRepository_generateRAuthJNI(
        JNIEnv *env, jobject self, jstring mac, jstring serial, jstring time) {
    uint64_t hash = 14695981039346656037ULL;
    hash = fnv(fnv_string(env, hash, mac), "|");
    hash = fnv(fnv_string(env, hash, serial), "|");
    hash = fnv_string(env, hash, time);
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, out);
}
