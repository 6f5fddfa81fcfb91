// Stand-in for the B4A runtime's Bit keyword: bitwise operations.
package anywheresoftware.b4a.keywords;

/**
 * Each operation is Java's int operator; ArrayCopy is System.arraycopy.
 */
public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int Xor(int a, int b) {
        return a ^ b;
    }

    public static int Not(int n) {
        return ~n;
    }

    public static int ShiftLeft(int n, int shift) {
        return n << shift;
    }

    public static int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }

    public static void ArrayCopy(Object src, int srcOffset, Object dest, int destOffset, int count) {
        System.arraycopy(src, srcOffset, dest, destOffset, count);
    }
}
