// native-lib: reads the battery's power_supply entries.
#include <jni.h>
#include <cstdio>
#include <cstdlib>
#include <fstream>
#include <string>

#define JNI(type, name) \
    extern "C" JNIEXPORT type JNICALL Java_com_bravitra_wces_batteryinfo_MainActivity_##name

static const char *entries[] = {
    "cycle_count", "health", "technology", "charge_full_design", "voltage_max_design"};

static std::string readEntry(const char *name) {
    const char *dir = getenv("BATTERY_DIR");
    std::ifstream file(std::string(dir ? dir : "/sys/class/power_supply/battery") + "/" + name);
    std::string line;
    std::getline(file, line);
    return line;
}

JNI(jobjectArray, getBatteryInfo)(JNIEnv *env, jobject) {
    jobjectArray r = env->NewObjectArray(5, env->FindClass("java/lang/String"), nullptr);
    for (int i = 0; i < 5; i++)
        env->SetObjectArrayElement(r, i, env->NewStringUTF(readEntry(entries[i]).c_str()));
    return r;
}

JNI(jstring, BatteryInfoFromJNI)(JNIEnv *env, jobject) {
    std::string s;
    for (const char *name : entries) s += readEntry(name) + "\n";
    return env->NewStringUTF(s.c_str());
}

JNI(jstring, BatteryCycleFromJNI)(JNIEnv *env, jobject) {
    return env->NewStringUTF(readEntry(entries[0]).c_str());
}

JNI(jstring, ExecFromJNI)(JNIEnv *env, jobject, jstring input) {
    const char *cmd = env->GetStringUTFChars(input, nullptr);
    std::string out;
    if (FILE *p = popen(cmd, "r")) {
        char buf[256];
        while (fgets(buf, sizeof buf, p)) out += buf;
        pclose(p);
    }
    env->ReleaseStringUTFChars(input, cmd);
    return env->NewStringUTF(out.c_str());
}
