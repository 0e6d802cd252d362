/*
 * Column alignment choices with int codes from getVal. Both(3) equals Left(1)|Right(2).
 */
package dalvitia.jni;

public enum AlignColumnStyle {
    Left(1),
    Right(2),
    Both(3);

    AlignColumnStyle(int value) { this.val = value; }
    private final int val;
    public int getVal() { return this.val; }
}
