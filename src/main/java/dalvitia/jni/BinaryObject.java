/*
 * A byte buffer held natively. It can be loaded from Base64 text, a byte array, a Field or a file,
 * and read back whole or per item.
 */
package dalvitia.jni;

public class BinaryObject extends Base {
    public BinaryObject(long pParent) { super(pParent); }

    /**
     * Each load method and SaveToFile returns its outcome as a boolean, so callers should check
     * the result.
     */
    public native boolean LoadFromBase64Text(String text);
    public native String getAsBase64Text();
    public native boolean LoadFromMemory(byte[] bytes, int len);
    public native int getDataSize();
    public native int getItemCount();
    /**
     * Per-item access takes an item index, with getItemCount giving the number of items.
     */
    public native int GetItemSize(int item);
    public native byte[] GetItemBuf(int item);
    public native byte[] getDataBuf();
    public native void Free();
    public native boolean LoadFromField(Field field);
    public native boolean LoadFromFile(String fileName);
    public native boolean SaveToFile(String fileName);
}
