package d.a.a.b;

/**
 * Stand-in for the bloom renderer's listener; it has no callbacks here.
 */
public interface a_2 {
}
