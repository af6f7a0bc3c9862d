/*
 * Stand-in for libcartoonfilterdecrypt, the app's native signature check, which the app no longer holds.
 * It gave DecryptGpuImageFilter the key to its encrypted shaders for a known signing certificate.
 * The stand-in always refuses: it returns no key, so the filters use their pass-through shader.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_valberex_photomaker_editor_android_filter_filters_artfilter_common_DecryptGpuImageFilter_checkSignInfoValidity(
        JNIEnv *env, jclass clazz, jstring signatureSha1) {
    return NULL;
}
