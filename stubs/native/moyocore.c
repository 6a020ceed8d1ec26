/*
 * Stand-in for the connector's native core (moyocore / moyocore_x64), which on Windows reaches
 * COM and Extended MAPI. These machines have neither: this library only lets
 * Outlook.loadLibrary load a native core as written. The COM runtime with Outlook behind it is the
 * Java stand-in in stubs/src/main/java, found by the bridge through its IComServer registration.
 */

#define JNI_VERSION_1_8 0x00010008

int JNI_OnLoad(void *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_8;
}
