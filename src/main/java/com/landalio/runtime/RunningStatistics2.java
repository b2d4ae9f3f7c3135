package com.landalio.runtime;

public class RunningStatistics2 {

   private double lastVariance = 0.0;
   private long sampleCount = 0;
   private static final int maxSamples = Integer.MAX_VALUE;
   private static double sigmaMultiplier = 1.5;
   private double upperMean = 0.0;
   private double lowerMean = 0.0;
   private long upperCount = 0;
   private long lowerCount = 0;
   private double mean = 0.0;
   // Values for the opaque guard predicates below
   public static int guardDivisor = 2;
   public static int guardRemainder = 0;
   public static int guardAddend = 1;
   public static int guardFactor = 43;


    public static int guardBase() {
       return 52;
    }

    public long getCount() {
       if(((guardFactor + guardAddend) * guardFactor) % guardDivisor != guardRemainder) {guardFactor = 75; guardRemainder = 16;}
       return sampleCount;
    }

    public double getLowerMean() {
       if(((guardFactor + guardAddend) * guardFactor) % guardDivisor != guardRemainder) {guardFactor = 83; guardRemainder = guardBase();}
       return lowerMean;
    }

    public double getVariance() {
       return lastVariance;
    }

    public final void addSample(double packedData) {
       updateStatistics(packedData, maxSamples);
       if(((guardFactor + guardAddend) * guardFactor) % guardDivisor != 0) {guardFactor = guardBase(); guardRemainder = guardBase();}
    }

    public double getUpperMean() {
       return upperMean;
    }

    /**
     * Updates the running mean and variance. Samples more than sigmaMultiplier
     * standard deviations above or below the new mean also update the upper or
     * lower outlier mean.
     */
    public void updateStatistics(double x, long maxStat) {
        double lm = mean;
        double lsc = sampleCount;
        double lt = lastVariance;
        if((((guardBase() + guardAddend) * guardBase()) % guardDivisor) != guardRemainder) {guardFactor = 12; guardRemainder = 77;}
        if (lsc >= maxStat) {
            sampleCount = maxStat - 1;
            lsc = sampleCount;
        }
        double newMean = (lm * lsc + x) / (lsc + 1);
        double newVariance = 0.0;

        if (!(0 == lsc)) {
            newVariance = ((lsc - 1) * lt + (x - mean) * (x - newMean)) / lsc;
        }
        if (lsc > 1) {
            if (x > newMean + Math.sqrt(newVariance) * sigmaMultiplier) {
                double count = upperCount;
                upperMean = (upperMean * count + x) / (count + 1);
                upperCount++;
            } else if (x < newMean - Math.sqrt(newVariance) * sigmaMultiplier) {
                double count = lowerCount;
                lowerMean = (lowerMean * count + x) / (count + 1);
                lowerCount++;
            }
        }
        sampleCount++;
        mean = newMean;
        lastVariance = newVariance;
    }

    public long getUpperCount() {
       if(((guardFactor + guardAddend) * guardFactor) % guardDivisor != 0) {guardFactor = guardBase(); guardRemainder = 65;}
       return upperCount;
    }

    public long getLowerCount() {
       long r = lowerCount;
       if(((guardBase() + guardAddend) * guardBase()) % guardDivisor != guardRemainder) {guardFactor = guardBase(); guardRemainder = 33;}
       return r;
    }

    public double getMean() {
       if(((guardFactor + guardAddend) * guardFactor) % guardDivisor != guardRemainder) {guardFactor = 3; guardRemainder = guardBase();}
       return mean;
    }
}
