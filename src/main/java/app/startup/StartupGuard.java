/*
 * The first start call flips the static flag and starts the bandwidth sampler singleton's network
 * meter; later calls see the flag set and return.
 */
package app.startup;

import anet.channel.monitor.BandWidthSampler;

import java.util.concurrent.atomic.AtomicBoolean;

public class StartupGuard {

    public static AtomicBoolean started = new AtomicBoolean(false);

    public synchronized static void start() {

        /*
         * 防止重复执行
         */
        if (!started.compareAndSet(false, true)) {
            return;
        }

        BandWidthSampler.getInstance().startNetworkMeter();
    }
}
