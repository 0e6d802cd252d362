/*
 * Root wrapper that stores the native handle each subclass constructor passes up. getNativeHandle
 * returns the handle unchanged.
 */
package dalvitia.jni;

////////////////////////////////////////// Base /////////////////////////////////////////
public class Base
{
    protected long nativeHandle = 0L;

    public long getNativeHandle() { return this.nativeHandle; }

    public Base(long pNativeHandle)
    {
        this.nativeHandle = pNativeHandle;
    }
}
