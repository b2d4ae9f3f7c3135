package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.os.StatFs;

/**
 * Block counts of the file system that holds a path; all zero when it cannot be read.
 */
public class FsStats {
    private long blockSize;
    private long totalBlocks;
    private long freeBlocks;

    public FsStats(String path) {
        try {
            StatFs stat = new StatFs(path);
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
            freeBlocks = stat.getAvailableBlocksLong();
        } catch (IllegalArgumentException e) {
            Logger2.Log.debug(Logger2.tagFor(FsStats.class), e.toString());
        }
    }

    public long getBlockSize() {
        return blockSize;
    }

    public long getTotalBlocks() {
        return totalBlocks;
    }

    public long getFreeBlocks() {
        return freeBlocks;
    }
}
