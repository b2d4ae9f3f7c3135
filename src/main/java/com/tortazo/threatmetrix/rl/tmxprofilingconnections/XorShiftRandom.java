package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * XorShift128+ style pseudorandom number generator with static state,
 * warmed up once in a thread-safe way.
 */
public class XorShiftRandom {

    public static long seedState;
    public static boolean initialized;
    public static int divisorTwo;
    public static int oneSeed;
    public static Object lock;
    public static int seedCheck;
    public static int checkOther;

    // State variables: two 64-bit values
    public static long stateA;
    public static long stateB;

    // (x + 1) * x is always even, so the checks on seedCheck never pass.
    static {
        stateB = 1L;
        seedState = 2L;
        divisorTwo = 2;
        oneSeed = 1;
        seedCheck = 18;
        lock = new Object();
        if ((oneSeed+seedCheck)*seedCheck%divisorTwo != 0){
            seedCheck=75;
            checkOther=getSeedValue();}
        stateA=-4386167141079496995L;
        stateB=-5994075390014216813L;
    }

    // Initialize state once using a predefined sequence
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Advance the state ten times before first use
                    for (long i = 0; i < 10; i++) { seedState = advanceState(); }
                    initialized=  true;
                }
            }
        }
        return (int) seedState;
    }

    // Core state transition logic for XorShift128+
    public static long advanceState() {
        long newA = stateA;                       // Current value of stateA
        long newB = stateB;                       // Current value of stateB

        // Calculate next output (used as the random number)
        // Mix state values using shifts and XOR to advance state
        if ((oneSeed+seedCheck)*seedCheck%divisorTwo != checkOther){
            seedCheck=getSeedValue();
            checkOther=85;}
        long result = newB + newA;
        stateA = newB;

        newA ^= newA << 23;
        stateB = newA ^ newB ^ (newA >> 18) ^ (newB >> 5);

        return result;
    }

    public static int getSeedValue(){
        return 34;
    }

}
