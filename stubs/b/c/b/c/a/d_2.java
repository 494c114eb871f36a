package b.c.b.c.a;

/**
 * Stand-in for the ad service's banner sizes; k is the standard banner.
 */
public class d_2 {
    public static final d_2 k = new d_2();
}
