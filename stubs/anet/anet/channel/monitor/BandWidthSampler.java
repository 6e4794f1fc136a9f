package anet.channel.monitor;

/**
 * Stand-in for the network speed sampler of the vendor push SDK's network layer (not served by
 * any registry). Only the members the app calls; it samples nothing.
 */
public class BandWidthSampler {

    private static final BandWidthSampler INSTANCE = new BandWidthSampler();

    public static BandWidthSampler getInstance() {
        return INSTANCE;
    }

    public void startNetworkMeter() {
    }
}
