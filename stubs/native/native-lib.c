/* Stand-in for the app's native library: gives the signing secret from env SALE_SECRET (the stub server reads the same variable). */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_dorridex_sale_utils_jni_Jni_getSecret(JNIEnv *env, jobject thiz)
{
    const char *secret = getenv("SALE_SECRET");
    (void) thiz;
    return (*env)->NewStringUTF(env, secret ? secret : "");
}
