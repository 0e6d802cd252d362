/*
 * Plain stand-in for the grsvrj6 report engine, not the engine itself. JNI_OnLoad asks the
 * stand-in's Java side (grsvrj6.Engine) for every native method of dalvitia.jni, makes one libffi
 * closure for each and binds it with RegisterNatives. A closure boxes its arguments, hands the call
 * to Engine.call and unboxes what comes back; the Java side does all the work.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    jobject method;  /* global ref to the java.lang.reflect.Method */
    int isStatic;
    int count;       /* parameter count */
    char types[256]; /* one descriptor letter a parameter, L for any reference */
    char ret;
    ffi_cif cif;
    ffi_type *argTypes[258];
} Bound;

static jclass engine, objectClass, longClass, doubleClass, numberClass;
static jmethodID callId, longOf, doubleOf, longValue, doubleValue;

static ffi_type *ffiType(char c)
{
    switch (c) {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'C': return &ffi_type_uint16;
    case 'S': return &ffi_type_sint16;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'F': return &ffi_type_float;
    case 'D': return &ffi_type_double;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

/* Integral arguments travel as Long, floating ones as Double; the Java side narrows them. */
static jobject box(JNIEnv *env, char c, void *a)
{
    switch (c) {
    case 'Z': return (*env)->CallStaticObjectMethod(env, longClass, longOf, (jlong) *(jboolean *) a);
    case 'B': return (*env)->CallStaticObjectMethod(env, longClass, longOf, (jlong) *(jbyte *) a);
    case 'C': return (*env)->CallStaticObjectMethod(env, longClass, longOf, (jlong) *(jchar *) a);
    case 'S': return (*env)->CallStaticObjectMethod(env, longClass, longOf, (jlong) *(jshort *) a);
    case 'I': return (*env)->CallStaticObjectMethod(env, longClass, longOf, (jlong) *(jint *) a);
    case 'J': return (*env)->CallStaticObjectMethod(env, longClass, longOf, *(jlong *) a);
    case 'F': return (*env)->CallStaticObjectMethod(env, doubleClass, doubleOf, (jdouble) *(jfloat *) a);
    case 'D': return (*env)->CallStaticObjectMethod(env, doubleClass, doubleOf, *(jdouble *) a);
    default: return *(jobject *) a;
    }
}

static void handler(ffi_cif *cif, void *ret, void **args, void *data)
{
    Bound *b = data;
    JNIEnv *env = *(JNIEnv **) args[0];
    jobject self = b->isStatic ? NULL : *(jobject *) args[1];
    jobjectArray boxed = (*env)->NewObjectArray(env, b->count, objectClass, NULL);
    for (int i = 0; i < b->count; i++)
        (*env)->SetObjectArrayElement(env, boxed, i, box(env, b->types[i], args[i + 2]));
    jobject r = (*env)->CallStaticObjectMethod(env, engine, callId, b->method, self, boxed);
    if (b->ret == 'V')
        return;
    if ((*env)->ExceptionCheck(env) || r == NULL) {
        /* the pending exception, if any, reaches the caller as is */
        memset(ret, 0, sizeof(ffi_arg));
        return;
    }
    switch (b->ret) {
    case 'L': *(jobject *) ret = r; break;
    case 'J': *(jlong *) ret = (*env)->CallLongMethod(env, r, longValue); break;
    case 'F': *(jfloat *) ret = (jfloat) (*env)->CallDoubleMethod(env, r, doubleValue); break;
    case 'D': *(jdouble *) ret = (*env)->CallDoubleMethod(env, r, doubleValue); break;
    default: *(ffi_sarg *) ret = (ffi_sarg) (*env)->CallLongMethod(env, r, longValue);
    }
}

static jclass global(JNIEnv *env, const char *name)
{
    return (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

static int bind(JNIEnv *env, jobject method, jmethodID descriptorId, jmethodID nameId,
                jmethodID classId, jmethodID modifiersId)
{
    Bound *b = calloc(1, sizeof(Bound));
    jstring jdesc = (*env)->CallStaticObjectMethod(env, engine, descriptorId, method);
    jstring jname = (*env)->CallObjectMethod(env, method, nameId);
    jclass owner = (*env)->CallObjectMethod(env, method, classId);
    b->isStatic = ((*env)->CallIntMethod(env, method, modifiersId) & 0x8) != 0;
    b->method = (*env)->NewGlobalRef(env, method);
    const char *desc = (*env)->GetStringUTFChars(env, jdesc, NULL);
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    const char *p = desc + 1;
    while (*p != ')') {
        char c = *p;
        while (*p == '[') { p++; c = 'L'; }
        if (*p == 'L') { p = strchr(p, ';'); c = 'L'; }
        b->types[b->count++] = c;
        p++;
    }
    b->ret = p[1] == '[' ? 'L' : p[1];
    b->argTypes[0] = b->argTypes[1] = &ffi_type_pointer;
    for (int i = 0; i < b->count; i++)
        b->argTypes[i + 2] = ffiType(b->types[i]);
    void *code = NULL;
    ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
    int ok = closure != NULL
        && ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, b->count + 2, ffiType(b->ret), b->argTypes) == FFI_OK
        && ffi_prep_closure_loc(closure, &b->cif, handler, b, code) == FFI_OK;
    if (ok) {
        JNINativeMethod nm = { (char *) name, (char *) desc, code };
        ok = (*env)->RegisterNatives(env, owner, &nm, 1) == 0;
    }
    (*env)->ReleaseStringUTFChars(env, jdesc, desc);
    (*env)->ReleaseStringUTFChars(env, jname, name);
    (*env)->DeleteLocalRef(env, jdesc);
    (*env)->DeleteLocalRef(env, jname);
    (*env)->DeleteLocalRef(env, owner);
    return ok;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK)
        return JNI_ERR;
    engine = global(env, "grsvrj6/Engine");
    if (engine == NULL)
        return JNI_ERR;
    objectClass = global(env, "java/lang/Object");
    longClass = global(env, "java/lang/Long");
    doubleClass = global(env, "java/lang/Double");
    numberClass = global(env, "java/lang/Number");
    longOf = (*env)->GetStaticMethodID(env, longClass, "valueOf", "(J)Ljava/lang/Long;");
    doubleOf = (*env)->GetStaticMethodID(env, doubleClass, "valueOf", "(D)Ljava/lang/Double;");
    longValue = (*env)->GetMethodID(env, numberClass, "longValue", "()J");
    doubleValue = (*env)->GetMethodID(env, numberClass, "doubleValue", "()D");
    callId = (*env)->GetStaticMethodID(env, engine, "call",
        "(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    jmethodID nativesId = (*env)->GetStaticMethodID(env, engine, "natives", "()[Ljava/lang/reflect/Method;");
    jmethodID descriptorId = (*env)->GetStaticMethodID(env, engine, "descriptor",
        "(Ljava/lang/reflect/Method;)Ljava/lang/String;");
    jclass methodClass = (*env)->FindClass(env, "java/lang/reflect/Method");
    jmethodID nameId = (*env)->GetMethodID(env, methodClass, "getName", "()Ljava/lang/String;");
    jmethodID classId = (*env)->GetMethodID(env, methodClass, "getDeclaringClass", "()Ljava/lang/Class;");
    jmethodID modifiersId = (*env)->GetMethodID(env, methodClass, "getModifiers", "()I");
    jobjectArray methods = (*env)->CallStaticObjectMethod(env, engine, nativesId);
    if ((*env)->ExceptionCheck(env))
        return JNI_ERR;
    jsize n = (*env)->GetArrayLength(env, methods);
    for (jsize i = 0; i < n; i++) {
        jobject m = (*env)->GetObjectArrayElement(env, methods, i);
        if (!bind(env, m, descriptorId, nameId, classId, modifiersId))
            return JNI_ERR;
        (*env)->DeleteLocalRef(env, m);
    }
    return JNI_VERSION_1_8;
}
