package b.b.a.a;

/**
 * Stand-in for the confetti renderer's source: the point the confetti start from.
 */
public class f {
    public final int x;
    public final int y;

    public f(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
