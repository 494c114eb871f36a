package b.b.a.a.l;

/**
 * Stand-in for the confetti renderer's single confetto.
 */
public class b_2 {
}
