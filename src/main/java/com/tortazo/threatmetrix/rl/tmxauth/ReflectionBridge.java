package com.tortazo.threatmetrix.rl.tmxauth;

import android.content.Context;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import unnamed.ArithmeticHelper;

public class ReflectionBridge {
    // State of the opaque predicates that guard the reflective calls below.
    public static int predicateModulus = 2;
    public static int predicateStep = 1;
    public static String sourceText;
    public static String configText;
    public static int predicateSeed;
    public static int predicateRemainder;
    public static final Map<ByteBuffer, Object> bufferCache;

    static {
        ReflectionBridge.predicateSeed = 17;
        HashMap<ByteBuffer, Object> map = new HashMap<>();
        int seed = ReflectionBridge.predicateSeed;
        int step = ReflectionBridge.predicateStep;
        int modulus = ReflectionBridge.predicateModulus;
        if ((seed + step) * seed % modulus != predicateRemainder) {
            ReflectionBridge.predicateSeed = 99;
            predicateRemainder = 52;
            if (ArithmeticHelper.evaluate(99, step, 99, modulus) != 52) {
                ReflectionBridge.predicateSeed = 69;
                predicateRemainder = 25;
            }
        }
        bufferCache = map;
    }

    public static int twoValue() {
        return 2;
    }

    public static int oneValue() {
        return 1;
    }

    public static int ninetyOneValue() {
        return 91;
    }

    public static void startWithContext(String first, String second, Context context) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb92), (char) (SeedGenerator.getSeed() ^ 0xa29fbb69)))
                    .getDeclaredMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb85), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)));
            Object idResult;
            try {
                idResult = idMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer id = (Integer) idResult;
            int idValue = id;
            ReflectionWorker worker = new ReflectionWorker(idValue, first, second);
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583b),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d5),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b90f),
                        (char) (0x8da19fc ^ XorShiftRandom.nextSeed())));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                predicateRemainder = 52;
            }
            Method prepareMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb34), (char) (RandomSeedSource.getSeed() ^ 0x57a7b9f7),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85835),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)),
                    Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85805),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85869),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b974))));
            Object[] prepareArgs = {context};
            try {
                prepareMethod.invoke(worker, prepareArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int currentSeed = ReflectionBridge.predicateSeed;
            if ((predicateStep + currentSeed) * currentSeed % predicateModulus != predicateRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b936),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9e4),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b96a),
                        (char) (0xa29fbb6e ^ SeedGenerator.getSeed())));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                predicateRemainder = 77;
            }
            Class<?> registryClass = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85882),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)));
            String registerName = StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19de),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873));
            Class<?>[] parameterTypes = new Class<?>[5];
            parameterTypes[0] = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858bc),
                    (char) (0x57a7b936 ^ RandomSeedSource.getSeed()),
                    (char) (0xfeb85876 ^ RandomStateGenerator.nextValue())));
            Class<?> firstType = Class.forName(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb93), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0)));
            Class<?> secondType = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d2),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)));
            Class<?> thirdType = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9e0), (char) (SeedGenerator.getSeed() ^ 0xa29fbb61)));
            parameterTypes[1] = int.class;
            parameterTypes[2] = firstType;
            parameterTypes[3] = secondType;
            parameterTypes[4] = thirdType;
            Method registerMethod = registryClass.getDeclaredMethod(registerName, parameterTypes);
            Object[] registerArgs = {worker, id, first, second, context};
            try {
                registerMethod.invoke(null, registerArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void collectEntry(ByteBuffer buffer, List<ByteBuffer> bufferKeys, Map<String, Object> bufferMap,
            String prefix, String suffix) {
        try {
            bufferKeys.add(buffer);
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583b),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b903),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85899),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b97b)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                predicateRemainder = 26;
            }
            StringBuilder builder = new StringBuilder().append(prefix);
            char separatorFirst = (char) (XorShiftRandom.nextSeed() ^ 0x8da199e);
            int separatorSeed = SeedGenerator.getSeed();
            int currentSeed = ReflectionBridge.predicateSeed;
            if ((predicateStep + currentSeed) * currentSeed % predicateModulus != 0) {
                ReflectionBridge.predicateSeed = 77;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1924),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b953),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb72),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb69)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            bufferMap.put(builder.append(StringDecoder.decodeByCode("", separatorFirst, (char) (0xa29fbb6e ^ separatorSeed)))
                    .append(suffix).toString(), bufferCache.get(buffer));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] decodeConfigBytes() {
        try {
            String input = ReflectionBridge.sourceText;
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9aa),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb13),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb84),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85878),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b99b),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b901),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            Method decodeMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da195e),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8585f),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbbda),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)),
                    Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19aa), (char) (RandomSeedSource.getSeed() ^ 0x57a7b976))));
            Object[] decodeArgs = {input};
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] result = (byte[]) decoded;
            int currentSeed = ReflectionBridge.predicateSeed;
            int product = (predicateStep + currentSeed) * currentSeed;
            Method modulusMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85840),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1980), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f5), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)));
            Object modulusValue;
            try {
                modulusValue = modulusMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) modulusValue).intValue() != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85820),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1927),
                        (char) (0x57a7b973 ^ RandomSeedSource.getSeed())))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb02),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587d)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                predicateRemainder = 89;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void storeBuffer(byte[] bytes, Object value) {
        try {
            bufferCache.put(ByteBuffer.wrap(bytes), value);
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != predicateRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19a0),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85881),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int newSeed = (Integer) seedValue;
                ReflectionBridge.predicateSeed = newSeed;
                if ((predicateStep + newSeed) * newSeed % predicateModulus != 0) {
                    Method nextSeedMethod = Class.forName(StringDecoder.decodeWithTable("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19c7),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858a2),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                            .getMethod(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85895),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c)));
                    Object nextSeedValue;
                    try {
                        nextSeedValue = nextSeedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectionBridge.predicateSeed = (Integer) nextSeedValue;
                    predicateRemainder = 37;
                }
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85896),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ac),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbba9),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19a2),
                        (char) (0x8da19ff ^ XorShiftRandom.nextSeed())));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String decodeBytesToString(byte[] bytes) {
        try {
            Object[] transformArgs = new Object[3];
            transformArgs[0] = bytes;
            Method secondArgumentMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb01), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8583e),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)));
            Object secondArgument;
            try {
                try {
                    secondArgument = secondArgumentMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            transformArgs[1] = (byte[]) secondArgument;
            Method thirdArgumentMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1914), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb37), (char) (SeedGenerator.getSeed() ^ 0xa29fbbbc),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb69)));
            Object thirdArgument;
            try {
                try {
                    thirdArgument = thirdArgumentMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            transformArgs[2] = (byte[]) thirdArgument;
            Method transformMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b912),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f2), (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)),
                    Class.forName(StringDecoder.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb20),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb68))),
                    Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b992), (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a))),
                    Class.forName(StringDecoder.decodeByCode("", (char) (RandomSeedSource.getSeed() ^ 0x57a7b98a),
                    (char) (0x57a7b97a ^ RandomSeedSource.getSeed()))));
            Object transformed;
            try {
                try {
                    transformed = transformMethod.invoke(null, transformArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] plainBytes = (byte[]) transformed;
            String text;
            try {
                text = new String(plainBytes);
            } catch (Exception e) {
                return "";
            }
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != predicateRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da193c),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb93),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9de),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbdc),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9aa),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1988),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
                int currentSeed = ReflectionBridge.predicateSeed;
                int product = (predicateStep + currentSeed) * currentSeed;
                Method modulusMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b901),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19b4),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b999),
                        (char) (0xfeb85876 ^ RandomStateGenerator.nextValue())));
                Object modulusValue;
                try {
                    modulusValue = modulusMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (product % ((Integer) modulusValue).intValue() != 0) {
                    Method nextSeedMethod = Class.forName(StringDecoder.decodeWithTable("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1917),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85863),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)))
                            .getMethod(StringDecoder.decodeWithTable("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1910),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da197b),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)));
                    Object nextSeedValue;
                    try {
                        nextSeedValue = nextSeedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectionBridge.predicateSeed = (Integer) nextSeedValue;
                    Method nextRemainderMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbdb),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)))
                            .getMethod(StringDecoder.decodeByCode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da191d),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)));
                    Object nextRemainderValue;
                    try {
                        nextRemainderValue = nextRemainderMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateRemainder = (Integer) nextRemainderValue;
                    return text;
                }
            }
            return text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static int randomNonNegativeInt() {
        try {
            Random random = new Random();
            int seed = ReflectionBridge.predicateSeed;
            int product = (predicateStep + seed) * seed;
            Method modulusMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ab),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b984), (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587d)));
            Object modulusValue;
            try {
                modulusValue = modulusMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) modulusValue).intValue() != 0) {
                ReflectionBridge.predicateSeed = 79;
                if ((predicateStep + 79) * 79 % predicateModulus != 0) {
                    Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ec),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)))
                            .getMethod(StringDecoder.decodeByCode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbe5),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectionBridge.predicateSeed = (Integer) seedValue;
                    predicateRemainder = 1;
                }
                predicateRemainder = 19;
            }
            return random.nextInt(Integer.MAX_VALUE);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void runTokenizedCommands() throws Exception {
        try {
            Object[] collectArgs = new Object[2];
            HashMap<String, Object> taskData = new HashMap<>();
            collectArgs[0] = taskData;
            collectArgs[1] = new ArrayList<>();
            Method collectMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1923), (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)))
                    .getDeclaredMethod(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb20), (char) (RandomSeedSource.getSeed() ^ 0x57a7b907),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)),
                    Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbbee),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85880),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb))),
                    Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1917), (char) (RandomSeedSource.getSeed() ^ 0x57a7b974))));
            try {
                collectMethod.invoke(null, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            for (String commandString : taskData.keySet()) {
                StringTokenizer tokens = new StringTokenizer(commandString,
                        StringDecoder.decodeWithTable("", (char) (RandomSeedSource.getSeed() ^ 0x57a7b977),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ef),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff)));
                int seed = ReflectionBridge.predicateSeed;
                Method stepMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ef),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85820),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85826),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c1),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)));
                Object stepValue;
                try {
                    stepValue = stepMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((((Integer) stepValue).intValue() + seed) * ReflectionBridge.predicateSeed % predicateModulus
                        != predicateRemainder) {
                    ReflectionBridge.predicateSeed = 79;
                    predicateRemainder = 46;
                }
                String destinationClass = tokens.nextToken();
                String destinationMethod = tokens.nextToken();
                Class<?> targetClass = Class.forName(destinationClass);
                Object argument = taskData.get(commandString);
                if (argument == null) {
                    targetClass.getMethod(destinationMethod).invoke(null);
                    continue;
                }
                if (argument instanceof String) {
                    targetClass.getMethod(destinationMethod, String.class).invoke(null, (String) argument);
                    continue;
                }
                int currentSeed = ReflectionBridge.predicateSeed;
                int product = (predicateStep + currentSeed) * currentSeed;
                Method modulusMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1948),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb0f),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb04),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85883),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b973)));
                Object modulusValue;
                try {
                    modulusValue = modulusMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (product % ((Integer) modulusValue).intValue() != predicateRemainder) {
                    Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85852),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)))
                            .getMethod(StringDecoder.decodeWithTable("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1918),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da192c),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectionBridge.predicateSeed = (Integer) seedValue;
                    predicateRemainder = 9;
                }
                targetClass.getMethod(destinationMethod, Context.class).invoke(null, (Context) argument);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] encodeStringBytes(String s) {
        try {
            attempt: {
                Object[] transformArgs;
                try {
                    transformArgs = new Object[3];
                    transformArgs[0] = s.getBytes();
                } catch (Exception e) {
                    break attempt;
                }
                Method secondArgumentMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da191a),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb60),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ca),
                        (char) (0x8da19fb ^ XorShiftRandom.nextSeed())));
                Object secondArgument;
                try {
                    try {
                        secondArgument = secondArgumentMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break attempt;
                }
                transformArgs[1] = (byte[]) secondArgument;
                Method thirdArgumentMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbce),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb75),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b91a),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871)));
                Object thirdArgument;
                try {
                    try {
                        thirdArgument = thirdArgumentMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break attempt;
                }
                transformArgs[2] = (byte[]) thirdArgument;
                Method transformMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b909),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbf2),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb61)),
                        Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858de),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b977))),
                        Class.forName(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da195d),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858e0),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877))),
                        Class.forName(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a))));
                Object transformed;
                try {
                    try {
                        transformed = transformMethod.invoke(null, transformArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break attempt;
                }
                return (byte[]) transformed;
            }
            byte[] empty = new byte[0];
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != predicateRemainder) {
                ReflectionBridge.predicateSeed = 17;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85820),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9a6),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8586f),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85814),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            return empty;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] fetchKeyBytes() {
        try {
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858e2),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1932),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb3f),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b971)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8585c),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c5),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da198e),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6f)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            Object[] decodeArgs = {configText};
            Method decodeMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b8),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c4),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9d9),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587d)),
                    Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ab), (char) (XorShiftRandom.nextSeed() ^ 0x8da1994),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa))));
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] keyDecoded = (byte[]) decoded;
            int currentSeed = ReflectionBridge.predicateSeed;
            if ((predicateStep + currentSeed) * currentSeed % predicateModulus != predicateRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85817),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ac),
                        (char) (0x57a7b971 ^ RandomSeedSource.getSeed())));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85807),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbb9),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb70),
                        (char) (0xfeb85870 ^ RandomStateGenerator.nextValue())));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
                return keyDecoded;
            }
            return keyDecoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void buildAndDispatch(int threadId, long timestamp, String id1, String id2, Object data) {
        try {
            String bufferKey = threadId + StringDecoder.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbbb1),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1));
            Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da194e),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1978), (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)));
            Object seedResult;
            try {
                seedResult = seedMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedValue = (Integer) seedResult;
            if ((predicateStep + seedValue) * seedValue % predicateModulus != 0) {
                ReflectionBridge.predicateSeed = 87;
                Method remainderMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb86),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587c)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da192c),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1980),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            StringBuilder builder = new StringBuilder().append(bufferKey);
            Object[] convertArgs = new Object[1];
            Method convertMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19a8), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbbcc), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)),
                    int.class);
            convertArgs[0] = (int) timestamp;
            Object converted;
            try {
                converted = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String withIds = builder.append(((Integer) converted).intValue())
                    .append(StringDecoder.decodeByCode("", (char) (RandomStateGenerator.nextValue() ^ 0xfeb85898),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b976))).toString() + id1 + StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ec), (char) (RandomSeedSource.getSeed() ^ 0x57a7b973));
            StringBuilder keyBuilder = new StringBuilder().append(withIds).append(id2);
            int separatorSeed = XorShiftRandom.nextSeed();
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != predicateRemainder) {
                Method nextSeedMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1913),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b917),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873)));
                Object nextSeedValue;
                try {
                    nextSeedValue = nextSeedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) nextSeedValue;
                predicateRemainder = 19;
            }
            Object[] storeArgs = new Object[2];
            Object[] encodeArgs = new Object[1];
            String withSeparator = keyBuilder.append(StringDecoder.decodeByCode("", (char) (separatorSeed ^ 0x8da198f),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0))).toString();
            StringBuilder entryBuilder = new StringBuilder().append(withSeparator);
            Method timeMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b973), (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1983), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)));
            Object time;
            try {
                time = timeMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            encodeArgs[0] = entryBuilder.append(((Long) time).longValue()).toString();
            Method encodeMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b971), (char) (RandomSeedSource.getSeed() ^ 0x57a7b97b)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19b4), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)),
                    Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb2b), (char) (RandomSeedSource.getSeed() ^ 0x57a7b94f),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d))));
            Object encoded;
            try {
                encoded = encodeMethod.invoke(null, encodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            storeArgs[0] = (byte[]) encoded;
            storeArgs[1] = data;
            Method storeMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1986), (char) (XorShiftRandom.nextSeed() ^ 0x8da1951),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85815),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f5),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)),
                    Class.forName(StringDecoder.decodeByCode("", (char) (SeedGenerator.getSeed() ^ 0xa29fbba4),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876))),
                    Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85816),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e))));
            try {
                storeMethod.invoke(null, storeArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void startWithArgs(String s, String s2, String s3) {
        try {
            Method idMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19a7), (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)))
                    .getDeclaredMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8589b),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858be),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)));
            Object idResult;
            try {
                idResult = idMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer n = (Integer) idResult;
            int idValue = n;
            ReflectionWorker reflectionWorker = new ReflectionWorker(idValue, s, s2);
            Method prepareMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ad),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbba7), (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)),
                    Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb5f), (char) (XorShiftRandom.nextSeed() ^ 0x8da19af),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d))));
            Object[] prepareArgs = {s3};
            try {
                prepareMethod.invoke(reflectionWorker, prepareArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
                ReflectionBridge.predicateSeed = 56;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19a5),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb4a),
                        (char) (0xa29fbb68 ^ SeedGenerator.getSeed())))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85877)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            int currentSeed = ReflectionBridge.predicateSeed;
            if ((predicateStep + currentSeed) * currentSeed % predicateModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858f5),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19de),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8580f),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da191e),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85872)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                predicateRemainder = 24;
            }
            String optionalArg = s3.isEmpty() ? null : s3;
            Class<?> registryClass = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c0), (char) (RandomSeedSource.getSeed() ^ 0x57a7b97a)));
            String registerName = StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8588f),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b971));
            Class<?>[] parameterTypes = new Class<?>[5];
            parameterTypes[0] = Class.forName(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbbb1), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)));
            Class<?> firstType = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85817),
                    (char) (0xfeb85877 ^ RandomStateGenerator.nextValue())));
            Class<?> secondType = Class.forName(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19cb), (char) (0x8da19f8 ^ XorShiftRandom.nextSeed())));
            Class<?> thirdType = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb77), (char) (SeedGenerator.getSeed() ^ 0xa29fbbe6),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)));
            parameterTypes[1] = int.class;
            parameterTypes[2] = firstType;
            parameterTypes[3] = secondType;
            parameterTypes[4] = thirdType;
            Method registerMethod = registryClass.getDeclaredMethod(registerName, parameterTypes);
            Object[] registerArgs = {reflectionWorker, n, s, s2, optionalArg};
            try {
                registerMethod.invoke(null, registerArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int computeTimeSlot(int key) {
        try {
            Method epochMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbba7), (char) (RandomSeedSource.getSeed() ^ 0x57a7b990),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb09), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)));
            Object epochTime;
            try {
                epochTime = epochMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int seedValue = ((Integer) epochTime).intValue() + predicateStep;
            Method slotsMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d1),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858be),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb08), (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)));
            Object totalSlots;
            try {
                totalSlots = slotsMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = ((Integer) totalSlots).intValue() * seedValue;
            int modulus = ReflectionBridge.predicateModulus;
            int remainder = product % modulus;
            int expected = ReflectionBridge.predicateRemainder;
            int seed = ReflectionBridge.predicateSeed;
            if (ArithmeticHelper.evaluate(seed, predicateStep, seed, modulus) != 0) {
                ReflectionBridge.predicateSeed = 26;
                Method remainderMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb23),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6f)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da1974),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb27),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateRemainder = (Integer) remainderValue;
            }
            if (remainder != expected) {
                Method remainderMethod = Class.forName(StringDecoder.decodeByCode("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb98),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c9),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85871)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateRemainder = (Integer) remainderValue;
                return key;
            }
            return key;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void removeEntry(long id) {
        try {
            Map<ByteBuffer, Object> cache = ReflectionBridge.bufferCache;
            synchronized (cache) {
                for (ByteBuffer buffer : cache.keySet()) {
                    byte[] raw = buffer.array();
                    Method decodeMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858b4),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f9)))
                            .getMethod(StringDecoder.decodeByCode("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b962),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)),
                            Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b9f8),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb))));
                    Object[] decodeArgs = new Object[]{raw};
                    Object decoded;
                    try {
                        decoded = decodeMethod.invoke(null, decodeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String entry = (String) decoded;
                    if (Long.parseLong(new StringTokenizer(entry,
                            StringDecoder.decodeWithTable("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858dd),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b985),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e))).nextToken()) == id) {
                        ReflectionBridge.bufferCache.remove(buffer);
                        return;
                    }
                }
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void registerAndStart(Thread thread, int slotKey, String first, String second, Object data) {
        try {
            Object[] computeArgs = new Object[2];
            long threadId = thread.getId();
            Class<?> helperClass = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b958), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)));
            String computeName = StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858e7),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19ff));
            Class<?>[] parameterTypes = new Class<?>[2];
            Class<?> intType = parameterTypes[0] = int.class;
            Class<?> longType = parameterTypes[1] = long.class;
            Method computeMethod = helperClass.getMethod(computeName, parameterTypes);
            computeArgs[0] = slotKey;
            computeArgs[1] = threadId;
            Object computed;
            try {
                computed = computeMethod.invoke(null, computeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer slot = (Integer) computed;
            slot.intValue();
            synchronized (bufferCache) {
                long currentThreadId = thread.getId();
                Method storeMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b938),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b962),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b99d),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b956),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6b)), intType, longType,
                        Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb7c),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbbc7),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc))),
                        Class.forName(StringDecoder.decodeByCode("",
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b927),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c))),
                        Class.forName(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19b2),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0))));
                Object[] storeArgs = new Object[]{slot, currentThreadId, first, second, data};
                try {
                    storeMethod.invoke(null, storeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                thread.start();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static long readRemoteTime() {
        long remoteTime;
        try {
            remoteTime = (Long) Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9ed), (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858ba),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0))).invoke(null);
        } catch (Exception e) {
            int seed = ReflectionBridge.predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
                ReflectionBridge.predicateSeed = 99;
                predicateRemainder = 83;
            }
            return 0L;
        }
        int seed = ReflectionBridge.predicateSeed;
        if ((predicateStep + seed) * seed % predicateModulus != 0) {
            ReflectionBridge.predicateSeed = 87;
            predicateRemainder = 59;
        }
        return remoteTime;
    }

    private static boolean isThreadRunning(String id) {
        try {
            Object[] lookupArgs = new Object[1];
            int parsedId = Integer.parseInt(id);
            Method lookupMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b930), (char) (RandomSeedSource.getSeed() ^ 0x57a7b970)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1944), (char) (XorShiftRandom.nextSeed() ^ 0x8da191b),
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)), int.class);
            lookupArgs[0] = parsedId;
            Object lookedUp;
            try {
                lookedUp = lookupMethod.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int threadId = (Integer) lookedUp;
            Method bitmaskMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8587d),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19f1)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85873),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fb)));
            Object bitmaskValue;
            try {
                bitmaskValue = bitmaskMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int bitmask = (Integer) bitmaskValue;
            Method slotCountMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbbe4),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8586c),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85829),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19db),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)));
            Object slotCountValue;
            try {
                slotCountValue = slotCountMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int slotCount = (Integer) slotCountValue;
            int seed = ReflectionBridge.predicateSeed;
            Method stepMethod = Class.forName(StringDecoder.decodeByCode("",
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b96a), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb32), (char) (XorShiftRandom.nextSeed() ^ 0x8da19f8)));
            Object stepValue;
            try {
                stepValue = stepMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (ck_2.d((Integer) stepValue, seed, seed) % predicateModulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19c4),
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb36),
                        (char) (0xa29fbb6d ^ SeedGenerator.getSeed())))
                        .getMethod(StringDecoder.decodeWithTable("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85895),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85845),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85874)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                predicateRemainder = 53;
            }
            int threadValue = bitmask + slotCount;
            Method hashMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c7),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b9aa), (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c)))
                    .getMethod(StringDecoder.decodeByCode("",
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da1903), (char) (RandomSeedSource.getSeed() ^ 0x57a7b975)));
            Object hashValue;
            try {
                hashValue = hashMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((Integer) hashValue).intValue() * threadValue % predicateModulus != predicateRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb81),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85851),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b974)));
                Object seedValue;
                try {
                    seedValue = seedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ReflectionBridge.predicateSeed = (Integer) seedValue;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTable("",
                        (char) (SeedGenerator.getSeed() ^ 0xa29fbb7a),
                        (char) (XorShiftRandom.nextSeed() ^ 0x8da19a0),
                        (char) (RandomSeedSource.getSeed() ^ 0x57a7b977)))
                        .getMethod(StringDecoder.decodeByCode("",
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584f),
                        (char) (RandomStateGenerator.nextValue() ^ 0xfeb85875)));
                Object remainderValue;
                try {
                    remainderValue = remainderMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                predicateRemainder = (Integer) remainderValue;
            }
            ThreadGroup group = Thread.currentThread().getThreadGroup();
            while (true) {
                int index = 0;
                if (group == null) {
                    return false;
                }
                int activeCount = group.activeCount();
                Thread[] threads = new Thread[activeCount];
                // activeCount is only an estimate; only the filled slots are checked
                int filled = group.enumerate(threads, true);
                for (; index < filled; index++) {
                    if (threads[index].getId() == threadId) {
                        return true;
                    }
                }
                group = group.getParent();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static boolean isStale(String key, long timestamp) {
        try {
            if (timestamp - Long.parseLong(key) > 10000) {
                int seed = ReflectionBridge.predicateSeed;
                int step = ReflectionBridge.predicateStep;
                int product = (seed + step) * seed;
                if ((step + seed) * seed % predicateModulus != predicateRemainder) {
                    Method seedMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85821),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb60)))
                            .getMethod(StringDecoder.decodeWithTable("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858d1),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85841),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fd)));
                    Object seedValue;
                    try {
                        seedValue = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ReflectionBridge.predicateSeed = (Integer) seedValue;
                    predicateRemainder = 41;
                }
                if (product % predicateModulus != predicateRemainder) {
                    ReflectionBridge.predicateSeed = 17;
                    Method remainderMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da1965),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb69)))
                            .getMethod(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85891),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b976)));
                    Object remainderValue;
                    try {
                        remainderValue = remainderMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateRemainder = (Integer) remainderValue;
                    return true;
                }
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void refreshCache(Map<String, Object> bufferMap, List<ByteBuffer> bufferKeys) {
        try {
            Method timeMethod = Class.forName(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb55), (char) (RandomSeedSource.getSeed() ^ 0x57a7b9a1),
                    (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)))
                    .getMethod(StringDecoder.decodeWithTable("",
                    (char) (SeedGenerator.getSeed() ^ 0xa29fbb0a),
                    (char) (RandomStateGenerator.nextValue() ^ 0xfeb8584a),
                    (char) (RandomSeedSource.getSeed() ^ 0x57a7b972)));
            Object timeValue;
            try {
                timeValue = timeMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Long current = (Long) timeValue;
            current.longValue();
            Map<ByteBuffer, Object> cache = ReflectionBridge.bufferCache;
            synchronized (cache) {
                for (ByteBuffer key : cache.keySet()) {
                    byte[] raw = key.array();
                    Method decodeMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858bb),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85876)))
                            .getMethod(StringDecoder.decodeWithTable("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c1),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858c0),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6a)),
                            Class.forName(StringDecoder.decodeWithTable("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbf5),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb05),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b976))));
                    Object[] decodeArgs = new Object[]{raw};
                    Object decodedValue;
                    try {
                        decodedValue = decodeMethod.invoke(null, decodeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String decoded = (String) decodedValue;
                    StringTokenizer tokens = new StringTokenizer(decoded,
                            StringDecoder.decodeWithTable("", (char) (SeedGenerator.getSeed() ^ 0xa29fbb97),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c5),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19fa)));
                    tokens.nextToken();
                    String key2 = tokens.nextToken();
                    String value = tokens.nextToken();
                    String mode = tokens.nextToken();
                    String payload = tokens.nextToken();
                    Method staleMethod = Class.forName(StringDecoder.decodeWithTable("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbba5),
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85815),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb68)))
                            .getDeclaredMethod(StringDecoder.decodeWithTable("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb85854),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb88),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6e)),
                            Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b9c7),
                            (char) (RandomSeedSource.getSeed() ^ 0x57a7b971))), long.class);
                    Object[] staleArgs = new Object[]{payload, current};
                    Object staleValue;
                    try {
                        staleValue = staleMethod.invoke(null, staleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if ((Boolean) staleValue) {
                        Class<?> collectorClass = Class.forName(StringDecoder.decodeByCode("",
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbb49),
                                (char) (0x8da19f9 ^ XorShiftRandom.nextSeed())));
                        String collectName = StringDecoder.decodeByCode("",
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbbff),
                                (char) (0xfeb85870 ^ RandomStateGenerator.nextValue()));
                        Class<?>[] parameterTypes = new Class<?>[5];
                        parameterTypes[0] = Class.forName(StringDecoder.decodeWithTable("",
                                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85858),
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da1991),
                                (char) (0x57a7b974 ^ RandomSeedSource.getSeed())));
                        parameterTypes[1] = Class.forName(StringDecoder.decodeByCode("",
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbbf3),
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da19fc)));
                        parameterTypes[2] = Class.forName(StringDecoder.decodeByCode("",
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da19cc),
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbb6f)));
                        parameterTypes[3] = Class.forName(StringDecoder.decodeByCode("",
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbbb7),
                                (char) (SeedGenerator.getSeed() ^ 0xa29fbb6d)));
                        parameterTypes[4] = Class.forName(StringDecoder.decodeByCode("",
                                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85892),
                                (char) (XorShiftRandom.nextSeed() ^ 0x8da19fe)));
                        Method collectMethod = collectorClass.getDeclaredMethod(collectName, parameterTypes);
                        Object[] collectArgs = new Object[]{key, bufferKeys, bufferMap, value, mode};
                        try {
                            collectMethod.invoke(null, collectArgs);
                            continue;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    Method runningMethod = Class.forName(StringDecoder.decodeByCode("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb6c),
                            (char) (XorShiftRandom.nextSeed() ^ 0x8da19f0)))
                            .getDeclaredMethod(StringDecoder.decodeWithTable("",
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbb82),
                            (char) (SeedGenerator.getSeed() ^ 0xa29fbbcb),
                            (char) (0x8da19f9 ^ XorShiftRandom.nextSeed())),
                            Class.forName(StringDecoder.decodeByCode("",
                            (char) (RandomStateGenerator.nextValue() ^ 0xfeb858bd),
                            (char) (0x57a7b974 ^ RandomSeedSource.getSeed()))));
                    Object[] runningArgs = new Object[]{key2};
                    Object runningValue;
                    try {
                        runningValue = runningMethod.invoke(null, runningArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean isRunning = (Boolean) runningValue;
                    if (!isRunning) {
                        bufferKeys.add(key);
                        bufferMap.put(value + StringDecoder.decodeWithTable("",
                                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85868),
                                (char) (RandomSeedSource.getSeed() ^ 0x57a7b9d2),
                                (char) (RandomStateGenerator.nextValue() ^ 0xfeb85870)) + mode,
                                ReflectionBridge.bufferCache.get(key));
                    }
                }
                for (ByteBuffer k : bufferKeys) {
                    ReflectionBridge.bufferCache.remove(k);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
