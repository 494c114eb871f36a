package b.c.b.c.a;

/**
 * Stand-in for the ad service's ad listener: a() the ad was closed, a(int) loading failed with an
 * error code, d() an ad has loaded. Every callback does nothing unless overridden.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
