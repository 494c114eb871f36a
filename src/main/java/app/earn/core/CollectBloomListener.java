/*
 * Keeps the Collect_screen it is built with; Collect_screen registers one as its particle
 * container's bloom listener.
 */
package app.earn.core;

import com.hk.norvivel.money.app.Collect_screen;

public class CollectBloomListener implements d.a.a.b.a_2 {
    public final Collect_screen collectScreen;

    public CollectBloomListener(Collect_screen collectScreen) {
        this.collectScreen = collectScreen;
    }
}
