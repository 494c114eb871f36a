package b.b.a.a;

/**
 * Stand-in for the confetti renderer's source, the point the confetti would start from.
 */
public class f {
    public f(int x, int y) {
    }
}
