package com.tortazo.threatmetrix.rl.tmxauth;

public class ConstantCodeDecoder
{

    public static int nextSeedA = 1;
    public static int modulusB;
    public static boolean seedu;
    public static int checkValue;
    public static int checkTarget;
    public static long seedd;
    public static int seedc;
    public static Object seede;
    public static long seeda;
    public static long seedb;
    public static long seedj;
    public static long seedn;
    public static long seedg;
    public static long seeds;
    public static long seedk;
    public static long seedo;
    public static long seedh;
    public static long seedq;
    public static long seedi;
    public static long seedm;
    public static long seedf;
    public static long seedt;
    public static long seedl;
    public static long seedp;

    static {
        checkValue = 79;
        modulusB = 2;
        seedf = 12L;
        seedg = 4L;
        seedh = 8L;
        seedi = 10L;
        seedj = 2L;
        seedk = 6L;
        seedl = 14L;
        seedm = 11L;
        seedn = 3L;
        seedo = 7L;
        seedp = 15L;
        seedq = 9L;
        seedb = 1L;
        seeds = 5L;
        seedt = 13L;
        int check = checkValue;
        if ((nextSeedA + check) * check % modulusB != checkTarget) {
            checkValue = computeNext();
            checkTarget = 3;
        }
        seedd = 16L;
        seedc = 0;
        seede = new Object();
        seeda = -6995190581789631782L;
        seedb = -266137046395185127L;
        seedj = 580294921786262448L;
        seedn = -8669759375682975754L;
        seedg = 3355343085087777836L;
        seeds = -6987370877034282817L;
        seedk = 7958597208132003963L;
        seedo = -3084312174290114321L;
        seedh = 6944034306871925138L;
        seedq = 5413422704667437159L;
        seedi = 1131104988556860474L;
        seedm = 1145922707940986787L;
        seedf = -2327124767153746577L;
        seedt = -4192925877609120210L;
        seedl = -6864112452955795477L;
        seedp = 4919617629384866904L;
    }

    /** The same value as nextValue, under the name Hex calls it by. */
    public static int getSeed() {
        return nextValue();
    }

    public static int nextValue()
    {
        if(!seedu)
        {
            synchronized(seede)
            {
                if(!seedu)
                {
                    for(long l = 0L; l < 10L; l++)
                        seedd = nextRandomLong();
                    seedu = true;
                }
            }
        }
        return (int)seedd;
    }

    public static void setSeedByIndex(int seed, long value)
    {
    	switch(seed)
    	{
	    	case 0:
	    		seeda = value;
	    		return;
	    	case 1:
	    		seedb = value;
	    		return;
	    	case 2:
	    		seedj = value;
	    		return;
	    	case 3:
	    		seedn = value;
	    		return;
	    	case 4:
	    		seedg = value;
	    		return;
	    	case 5:
	    		seeds = value;
	    		return;
	    	case 6:
	    		seedk = value;
	    		return;
	    	case 7:
	    		seedo = value;
	    		return;
	    	case 8:
	    		seedh = value;
	    		return;
	    	case 9:
	    		seedq = value;
	    		return;
	    	case 10:
	    		seedi = value;
	    		return;
	    	case 11:
	    		seedm = value;
	    		return;
	    	case 12:
	    		seedf = value;
	    		return;
	    	case 13:
	    		seedt = value;
	    		return;
	    	case 14:
	    		seedl = value;
	    		return;
	    	case 15:
	    		seedp = value;
                try {
                    throw null;
                }catch(Exception e){
                    return;
                }
	    	default:
	    		return;
    	}
    }

    public static long retrieveSeedByIndex(int seed)
    {
        int tempSeed = computeNext();
        if((nextSeedA+tempSeed)*tempSeed % modulusB != 0)
            nextSeedA = computeNext();
        switch(seed)
    	{
	    	case 0:
	    		return seeda;
	    	case 1:
	    		return seedb;
	    	case 2:
	    		return seedj;
	    	case 3:
	    		return seedn;
	    	case 4:
	    		return seedg;
	    	case 5:
	    		return seeds;
	    	case 6:
	    		return seedk;
	    	case 7:
	    		return seedo;
	    	case 8:
	    		return seedh;
	    	case 9:
	    		return seedq;
	    	case 10:
	    		return seedi;
	    	case 11:
	    		return seedm;
	    	case 12:
	    		return seedf;
	    	case 13:
	    		return seedt;
	    	case 14:
	    		return seedl;
	    	case 15:
	    		return seedp;
	    	default:
	    		return 0L;
    	}
    }

    // Xorshift-style step over the 16-word state, scrambled by a multiplier
    public static long nextRandomLong()
    {
        long l = retrieveSeedByIndex(seedc);
        long l1 = retrieveSeedByIndex(seedc = seedc + 1 & 0x0F);
        long mixed = l1 ^ l1 << 31;
        int index = seedc;
        long l2 = l >> 30 ^ (mixed >> 11 ^ (mixed ^ l));

        int sum = computeNext() + nextSeedA;
        if(computeNext() * sum % modulusB != checkTarget)
        {
            checkTarget = computeNext();
        }
        setSeedByIndex(index, l2);
        return retrieveSeedByIndex(seedc) * 1181783497276652981L;
    }

    public static int computeNext() { return 0x38; }
}
