/*
 * Holds a single static int constant, and its private constructor blocks instantiation.
 */
package q.rorbin.badgeview;

public final class R$string {
    public static final int app_name = 0x7f0e0035;

    private R$string() {}
}
