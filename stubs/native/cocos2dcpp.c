/*
 * Stand-in for the native game library cocos2dcpp, which is not part of this repository.
 * It implements the Java side's native callbacks and reports each one, with its arguments,
 * through android.util.Log.i("cocos2dcpp", ...), so a run or a test sees what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
    jstring msg = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticIntMethod(env, log, info, tag, msg);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

JNIEXPORT void JNICALL Java_gallatia_orig_GallaTiaOriginal_callBackAdFinished(JNIEnv *env, jclass cls)
{
    report(env, "callBackAdFinished()");
}

JNIEXPORT void JNICALL Java_gallatia_orig_GooglePlayServices_callBackLoadQuests(JNIEnv *env, jclass cls, jboolean isComplete)
{
    report(env, isComplete ? "callBackLoadQuests(true)" : "callBackLoadQuests(false)");
}

JNIEXPORT void JNICALL Java_gallatia_orig_VideoAds_callBackVideoFinished(JNIEnv *env, jclass cls, jstring giftId, jboolean giftMode)
{
    char text[512];
    const char *id = giftId ? (*env)->GetStringUTFChars(env, giftId, NULL) : NULL;
    snprintf(text, sizeof text, "callBackVideoFinished(%s, %s)", id ? id : "null", giftMode ? "true" : "false");
    if (id)
        (*env)->ReleaseStringUTFChars(env, giftId, id);
    report(env, text);
}

JNIEXPORT void JNICALL Java_gallatia_orig_Facebook_callBackFBLoginSuccess(JNIEnv *env, jclass cls)
{
    report(env, "callBackFBLoginSuccess()");
}

JNIEXPORT void JNICALL Java_gallatia_orig_Facebook_callBackFBLoginFail(JNIEnv *env, jclass cls)
{
    report(env, "callBackFBLoginFail()");
}

JNIEXPORT void JNICALL Java_gallatia_orig_Facebook_callBackFBRequestSuccess(JNIEnv *env, jclass cls, jstring requestId, jobjectArray invitedFriends)
{
    char text[512];
    const char *id = requestId ? (*env)->GetStringUTFChars(env, requestId, NULL) : NULL;
    jsize friends = invitedFriends ? (*env)->GetArrayLength(env, invitedFriends) : 0;
    snprintf(text, sizeof text, "callBackFBRequestSuccess(%s, %d friends)", id ? id : "null", (int) friends);
    if (id)
        (*env)->ReleaseStringUTFChars(env, requestId, id);
    report(env, text);
}

JNIEXPORT void JNICALL Java_gallatia_orig_Facebook_callBackFBRequestFail(JNIEnv *env, jclass cls)
{
    report(env, "callBackFBRequestFail()");
}

JNIEXPORT void JNICALL Java_gallatia_orig_Facebook_publishPermissionSuccess(JNIEnv *env, jclass cls)
{
    report(env, "publishPermissionSuccess()");
}
