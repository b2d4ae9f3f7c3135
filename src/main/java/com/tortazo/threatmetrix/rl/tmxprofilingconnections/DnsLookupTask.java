package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class performs a DNS lookup for a given host address when run.
 */
public class DnsLookupTask implements Runnable {

    public static int constantOne;
    public static int constantTwo;
    public static int counter;
    public static int checkValue;

    // Log tag for this class
    private static final String targetHost;

    // (x + 1) * x is always even, so the checks on counter never pass.
    static {
        counter = 44;
        constantOne = 1;
        constantTwo = 2;
        String tag = LogUtil.tagFor(DnsLookupTask.class);
        if ((constantOne + counter) * counter % constantTwo != checkValue) {
            counter = getSeed();
            checkValue = 70;
        }
        targetHost = tag;
    }

    // The domain name or IP address to be resolved
    private final String hostAddress;

    // Constructor to initialize the host address
    public DnsLookupTask(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public static int getSeed() {
        return 68;
    }

    @Override
    public void run() {
        try {
            LogUtil.Logger.e(targetHost, StringCipher.decodeFirst("", (char)(0x27c5ccdd^SeededRandom.nextInt()),(char)(0x27c5cce2^SeededRandom.nextInt()),(char)(0x27c5ccee^SeededRandom.nextInt())));
            // Attempt to resolve the IP address of the provided host
            InetAddress addr = InetAddress.getByName(hostAddress);
            // Log the resolved address
            LogUtil.Logger.i(targetHost, StringCipher.decodeSecond("", (char)(0x27c5cc06^SeededRandom.nextInt()),(char)(0x32050de^SeedGenerator.getSeed())) + addr + StringCipher.decodeFirst("", (char)(0x80a24ca^XorShiftRandom.nextInt()),(char)(0x27c5cc8f^SeededRandom.nextInt()),(char)(0x27c5cceb^SeededRandom.nextInt())));
            if ((constantOne + counter) * counter % constantTwo != checkValue) {
                counter = 88;
                checkValue = getSeed();
            }
        } catch (UnknownHostException e) {
            // Log failure for unknown hosts
            LogUtil.Logger.e(targetHost, StringCipher.decodeSecond("", (char)(0x27c5cca6^SeededRandom.nextInt()),(char)(0x27c5cceb^SeededRandom.nextInt())));
        }
    }
}
