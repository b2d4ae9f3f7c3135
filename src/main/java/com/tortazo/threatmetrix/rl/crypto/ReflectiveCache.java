package com.tortazo.threatmetrix.rl.crypto;

import com.tortazo.threatmetrix.rl.tmxdsh.StringDecoder;

import android.content.Context;

import com.solretix.crypto.ck_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import unnamed.ArithmeticHelper;

/**
 * Holds encoded callback records and replays the stored calls through reflection.
 */
public class ReflectiveCache {
    // Values used by the runtime integrity checks spread through this class.
    public static int checkOffset = 1;
    public static int checkModulus;
    public static String payloadName;
    public static String configName;
    public static int checkSeed;
    public static int checkExpected;
    public static final Map<ByteBuffer, Object> entries;

    static {
        try {
            checkSeed = 20;
            checkModulus = 2;
            HashMap<ByteBuffer, Object> map = new HashMap<>();
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != checkExpected) {
                Method factorGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3dd),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de080),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a338)), null);
                Object factor;
                try {
                    factor = factorGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int product = (((Integer) factor).intValue() + seed) * checkSeed;
                Method divisorGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5cf),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0d5),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0a6),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)), null);
                Object divisor;
                try {
                    divisor = divisorGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (product % ((Integer) divisor).intValue() != checkExpected) {
                    Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de01d),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0a4),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)), null);
                    Object newSeed;
                    try {
                        newSeed = seedGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkSeed = (Integer) newSeed;
                    Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f047),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de060),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a330)), null);
                    Object newExpected;
                    try {
                        newExpected = expectedGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkExpected = (Integer) newExpected;
                }
                Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de023),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a315),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a338)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                checkExpected = 22;
            }
            entries = map;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    public static int otherOneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }

    public static void storeEntry(byte[] key, Object value) {
        try {
            Map<ByteBuffer, Object> map = entries;
            ByteBuffer buffer = ByteBuffer.wrap(key);
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != checkExpected) {
                checkSeed = 47;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f082),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de071),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5e1),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a32a),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            map.put(buffer, value);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static byte[] readPayload() {
        try {
            String name = payloadName;
            int seed = checkSeed;
            Method factorGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de08a),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea58b),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a30c),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)), null);
            Object factor;
            try {
                factor = factorGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((((Integer) factor).intValue() + seed) * checkSeed % checkModulus != checkExpected) {
                checkSeed = 23;
                Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d8),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea584),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            Method reader = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5e9),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07c)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de00f),
                    (char) (0xbf8ea5d8 ^ RandomSeeder.getSeed()),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)),
                    Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5b8),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea570),
                    (char) (0xbf8ea5ff ^ RandomSeeder.getSeed()))));
            Object[] readerArgs = {name};
            Object result;
            try {
                result = reader.invoke(null, readerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void removeById(long id) {
        try {
            synchronized (entries) {
                for (ByteBuffer buffer : entries.keySet()) {
                    byte[] key = buffer.array();
                    Method decoder = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea540),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea567),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea558),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a330)),
                            Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0cb),
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0cb),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09b))));
                    Object[] decoderArgs = new Object[]{key};
                    Object decoded;
                    try {
                        decoded = decoder.invoke(null, decoderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String record = (String) decoded;
                    // The first token of a record is the id it was stored under.
                    if (Long.parseLong(new StringTokenizer(record,
                            StringDecoder.decodeOneKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f04b),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f8))).nextToken()) == id) {
                        entries.remove(buffer);
                        return;
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static String decryptToString(byte[] data) {
        try {
            Object[] args = new Object[3];
            args[0] = data;
            Method keyGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a30e),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a338)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a318),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)), null);
            Object keyBytes;
            try {
                try {
                    keyBytes = keyGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            args[1] = (byte[]) keyBytes;
            Method extraGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea557),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0b7),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de099)), null);
            Object extraBytes;
            try {
                try {
                    extraBytes = extraGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            args[2] = (byte[]) extraBytes;
            Method decryptor = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de032),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07c)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f081),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de017),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb)),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3af),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073))),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3cf),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077))),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a36c),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7))));
            Object decrypted;
            try {
                try {
                    decrypted = decryptor.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                return "";
            }
            byte[] plain = (byte[]) decrypted;
            String text;
            try {
                text = new String(plain);
            } catch (Exception e) {
                return "";
            }
            Method offsetGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea575),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f082),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a32b),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe)), null);
            Object offset;
            try {
                offset = offsetGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = ((Integer) offset).intValue() + checkOffset;
            Method multiplierGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de092),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d7),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de098)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0f9),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de08f),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a330)), null);
            Object multiplier;
            try {
                multiplier = multiplierGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int check = ((Integer) multiplier).intValue() * sum % checkModulus;
            Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a313),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f079),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a330)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c2),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071)), null);
            Object expected;
            try {
                expected = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check != ((Integer) expected).intValue()) {
                checkSeed = 18;
                checkExpected = 84;
                if ((checkOffset + 18) * 18 % checkModulus != 0) {
                    checkSeed = 59;
                    Method newExpectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de038),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f6)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0ec),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)), null);
                    Object newExpected;
                    try {
                        newExpected = newExpectedGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkExpected = (Integer) newExpected;
                    return text;
                }
            }
            return text;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static void startThread(Thread thread, int requestId, String className, String methodName,
            Object payload) {
        try {
            Object[] args = new Object[2];
            long id = thread.getId();
            Class<?> registry = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea564),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)));
            String indexerName = StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f025),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de01d),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09b));
            Class<?>[] paramTypes = new Class<?>[2];
            Class<?> intType = paramTypes[0] = int.class;
            Class<?> longType = paramTypes[1] = long.class;
            Method indexer = registry.getMethod(indexerName, paramTypes);
            args[0] = requestId;
            args[1] = id;
            Object result;
            try {
                result = indexer.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer index = (Integer) result;
            // Fails fast on a missing result.
            index.intValue();
            synchronized (entries) {
                long currentId = thread.getId();
                Method register = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a36e),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d6),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)), intType, longType,
                        Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0b4),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0ec),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a336))),
                        Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de049),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea599),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb))),
                        Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0c4),
                        (char) (0xbf8ea5fd ^ RandomSeeder.getSeed()))));
                Object[] registerArgs = new Object[]{index, currentId, className, methodName, payload};
                try {
                    register.invoke(null, registerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                thread.start();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static void addEntry(ByteBuffer buffer, List<ByteBuffer> list, Map<String, Object> map,
            String className, String methodName) {
        try {
            list.add(buffer);
            StringBuilder builder = new StringBuilder().append(className);
            String separator = StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0d3),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a331));
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != checkExpected) {
                checkSeed = 95;
                Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a39a),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de023),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de093)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            String key = ck_2.n(builder, separator, methodName);
            Map<ByteBuffer, Object> current = entries;
            int currentSeed = checkSeed;
            if ((checkOffset + currentSeed) * currentSeed % checkModulus != checkExpected) {
                checkSeed = 0;
                checkExpected = 55;
            }
            map.put(key, current.get(buffer));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static long getTimestamp() {
        try {
            char classKeyFirst;
            int secondSeed;
            try {
                classKeyFirst = (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f058);
                secondSeed = SeededRandom.nextRandomValue();
            } catch (Exception e) {
                return 0L;
            }
            int classKeySecondValue = secondSeed ^ 0x890de09a;
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != 0) {
                Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0ac),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3c1),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de099)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                checkExpected = 84;
            }
            char classKeySecond = (char) classKeySecondValue;
            Method clock;
            try {
                clock = Class.forName(StringDecoder.decodeOneKeyInterned("", classKeyFirst, classKeySecond))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f4),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a381),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)), null);
            } catch (Exception e) {
                return 0L;
            }
            int currentSeed = checkSeed;
            if ((checkOffset + currentSeed) * currentSeed % checkModulus != 0) {
                checkSeed = 73;
                checkExpected = 6;
            }
            try {
                return (Long) clock.invoke(null, null);
            } catch (Exception e) {
                // Falls back to 0 when the clock cannot be read.
            }
            return 0L;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void initialize(String className, String methodName, Context context) {
        try {
            Method idGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f006),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de091),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)))
                    .getDeclaredMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea584),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de02d),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
            Object idResult;
            try {
                idResult = idGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer id = (Integer) idResult;
            int idValue = id;
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != checkExpected) {
                Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b4),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f6)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea547),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a346),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0e9),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            ReflectiveWorkerThread reflectiveWorkerThread = new ReflectiveWorkerThread(idValue, className, methodName);
            int currentSeed = checkSeed;
            if ((checkOffset + currentSeed) * currentSeed % checkModulus != checkExpected) {
                checkSeed = 75;
                checkExpected = 35;
            }
            Method contextSetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea53b),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3fe),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0e9),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a381),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)),
                    Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea521),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de04b),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a331))));
            Object[] contextArgs = {context};
            try {
                contextSetter.invoke(reflectiveWorkerThread, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Class<?> cacheClass = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a338)));
            String starterName = StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f050),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe));
            Class<?>[] paramTypes = new Class<?>[5];
            paramTypes[0] = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ef),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f04d),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)));
            Class<?> classNameType = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f02c),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)));
            Class<?> methodNameType = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de077),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)));
            Class<?> payloadType = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5c2),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07d)));
            paramTypes[1] = int.class;
            paramTypes[2] = classNameType;
            paramTypes[3] = methodNameType;
            paramTypes[4] = payloadType;
            Method starter = cacheClass.getDeclaredMethod(starterName, paramTypes);
            Object[] starterArgs = {reflectiveWorkerThread, id, className, methodName, context};
            try {
                starter.invoke(null, starterArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static boolean hasThreadWithId(String value) {
        try {
            Object[] args = new Object[1];
            int parsed = Integer.parseInt(value);
            Method idMapper = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0c3),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a39e),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de093)), int.class);
            args[0] = parsed;
            Object mapped;
            try {
                mapped = idMapper.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int threadId = (Integer) mapped;
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            while (true) {
                if (threadGroup == null) {
                    return false;
                }
                int activeCount = threadGroup.activeCount();
                Thread[] threads = new Thread[activeCount];
                threadGroup.enumerate(threads, true);
                for (int i = 0; i < activeCount; i++) {
                    long id = threads[i].getId();
                    int seed = checkSeed;
                    int product = (checkOffset + seed) * seed;
                    Method divisorGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d0),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a393),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de050),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de001),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)), null);
                    Object divisor;
                    try {
                        divisor = divisorGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (product % ((Integer) divisor).intValue() != checkExpected) {
                        int currentSeed = checkSeed;
                        Method factorGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de02c),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)))
                                .getMethod(StringDecoder.decodeTwoKeyInterned("",
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de0f0),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea535),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)), null);
                        Object factor;
                        try {
                            factor = factorGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        int mixed = ck_2.d((Integer) factor, currentSeed, currentSeed);
                        Method modulusGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ae),
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)))
                                .getMethod(StringDecoder.decodeOneKeyInterned("",
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f027),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f7)), null);
                        Object modulus;
                        try {
                            modulus = modulusGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (mixed % ((Integer) modulus).intValue() != 0) {
                            Method seedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3a4),
                                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0df),
                                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)))
                                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3e0),
                                    (char) (SeededRandom.nextRandomValue() ^ 0x890de02a),
                                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
                            Object newSeed;
                            try {
                                newSeed = seedGetter.invoke(null, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            checkSeed = (Integer) newSeed;
                            Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f005),
                                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a339)))
                                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0e1),
                                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075)), null);
                            Object newExpected;
                            try {
                                newExpected = expectedGetter.invoke(null, null);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            checkExpected = (Integer) newExpected;
                        }
                        checkSeed = 94;
                        checkExpected = 53;
                    }
                    if (id == threadId) {
                        return true;
                    }
                }
                threadGroup = threadGroup.getParent();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void sendReport(int requestId, long threadId, String className, String methodName, Object payload) {
        try {
            String prefix = requestId + StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de002),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0f0),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09e));
            StringBuilder builder = new StringBuilder().append(prefix);
            Object[] mapperArgs = new Object[1];
            Method threadMapper = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f040),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07b),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de036),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)), int.class);
            mapperArgs[0] = (int) threadId;
            Object mapped;
            try {
                mapped = threadMapper.invoke(null, mapperArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String withClass = builder.append(((Integer) mapped).intValue())
                    .append(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3ec),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0f5),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd))).toString() + className
                    + StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0af),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea580),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073));
            String withMethod = withClass + methodName + StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de05f),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0fc),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076));
            StringBuilder recordBuilder = new StringBuilder().append(withMethod);
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != 0) {
                Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f005),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a373),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de065),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3a9),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0ef),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f019),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de056),
                        (char) (0xbf8ea5fb ^ RandomSeeder.getSeed())), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            Object[] storeArgs = new Object[2];
            Object[] encoderArgs = new Object[1];
            Method clock = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea523),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0a9),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea56f),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f044),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)), null);
            Object now;
            try {
                now = clock.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            encoderArgs[0] = recordBuilder.append(((Long) now).longValue()).toString();
            Method encoder = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea50b),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f074)))
                    .getMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea584),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)),
                    Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f096),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a33a),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a331))));
            Object encoded;
            try {
                encoded = encoder.invoke(null, encoderArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            storeArgs[0] = (byte[]) encoded;
            storeArgs[1] = payload;
            Method store = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5e5),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea543),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f072)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d3),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ac),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fe)),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a325),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a334))),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f01c),
                    (char) (0x890de099 ^ SeededRandom.nextRandomValue()))));
            try {
                store.invoke(null, storeArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static byte[] readConfigBytes() {
        try {
            Object[] readerArgs = {configName};
            Method reader = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de015),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09a)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de098),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f045),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077)),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de06e),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa))));
            Object result;
            try {
                result = reader.invoke(null, readerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            byte[] data = (byte[]) result;
            int seed = checkSeed;
            int check = (checkOffset + seed) * seed % checkModulus;
            Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea59a),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0f4),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b5),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)), null);
            Object expected;
            try {
                expected = expectedGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check != ((Integer) expected).intValue()) {
                int currentSeed = checkSeed;
                int currentCheck = (checkOffset + currentSeed) * currentSeed % checkModulus;
                Method otherExpectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de083),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a37e),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a326),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f074)), null);
                Object otherExpected;
                try {
                    otherExpected = otherExpectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (currentCheck != ((Integer) otherExpected).intValue()) {
                    Method seedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de055),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a3f4),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea503),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a32a),
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075)), null);
                    Object newSeed;
                    try {
                        newSeed = seedGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkSeed = (Integer) newSeed;
                    checkExpected = 15;
                }
                Method seedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a326),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a38f),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0c1),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                checkExpected = 17;
                return data;
            }
            return data;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static boolean isExpired(String timestamp, long now) {
        return now - Long.parseLong(timestamp) > 10000;
    }

    public static void submit(String className, String methodName, String argument) {
        try {
            Method idGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3fc),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07c)))
                    .getDeclaredMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a34c),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)), null);
            Object idResult;
            try {
                idResult = idGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Integer id = (Integer) idResult;
            int idValue = id;
            ReflectiveWorkerThread reflectiveWorkerThread = new ReflectiveWorkerThread(idValue, className, methodName);
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != 0) {
                checkSeed = 28;
                Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de037),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de01e),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5ff)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            Method argumentSetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0f9),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5af),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0b3),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a300),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de099))));
            Object[] setterArgs = {argument};
            try {
                argumentSetter.invoke(reflectiveWorkerThread, setterArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String payload = argument.isEmpty() ? null : argument;
            Class<?> cacheClass = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea547),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a335)));
            String starterName = StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de011),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0a9),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a330));
            Class<?>[] paramTypes = new Class<?>[5];
            paramTypes[0] = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de046),
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)));
            Class<?> classNameType = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de051),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071),
                    (char) (0x890de09f ^ SeededRandom.nextRandomValue())));
            Class<?> methodNameType = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3d9),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a30e),
                    (char) (0xffd5a335 ^ SplitMixRandom.nextInt())));
            Class<?> payloadType = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea527),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a331)));
            paramTypes[1] = int.class;
            paramTypes[2] = classNameType;
            paramTypes[3] = methodNameType;
            paramTypes[4] = payloadType;
            Method starter = cacheClass.getDeclaredMethod(starterName, paramTypes);
            Object[] starterArgs = {reflectiveWorkerThread, id, className, methodName, payload};
            try {
                starter.invoke(null, starterArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static void purgeExpired(Map<String, Object> map, List<ByteBuffer> list) {
        try {
            Method clock = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                    (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d9),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f048),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075)))
                    .getMethod(StringDecoder.decodeTwoKeyInterned("",
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de0c0),
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f064),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de099)), null);
            Object nowResult;
            try {
                nowResult = clock.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Long now = (Long) nowResult;
            // Fails fast on a missing result.
            now.longValue();
            synchronized (entries) {
                for (ByteBuffer buffer : entries.keySet()) {
                    byte[] key = buffer.array();
                    Method decoder = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0df),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b4),
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f020),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)),
                            Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea59b),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de099))));
                    Object[] decoderArgs = new Object[]{key};
                    Object decoded;
                    try {
                        decoded = decoder.invoke(null, decoderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String record = (String) decoded;
                    StringTokenizer stringTokenizer = new StringTokenizer(record,
                            StringDecoder.decodeOneKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f034),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)));
                    stringTokenizer.nextToken();
                    String threadToken = stringTokenizer.nextToken();
                    String className = stringTokenizer.nextToken();
                    String methodName = stringTokenizer.nextToken();
                    String timestamp = stringTokenizer.nextToken();
                    Method expiryCheck = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d4),
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0db),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9)))
                            .getDeclaredMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea585),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea556),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)),
                            Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0c4),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09f),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09b))), long.class);
                    Object[] expiryArgs = new Object[]{timestamp, now};
                    Object expired;
                    try {
                        expired = expiryCheck.invoke(null, expiryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if ((Boolean) expired) {
                        Class<?> cacheClass = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5e0),
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a38e),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)));
                        String adderName = StringDecoder.decodeTwoKeyInterned("",
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f030),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea507),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f077));
                        Class<?>[] paramTypes = new Class<?>[5];
                        paramTypes[0] = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0a3),
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a391),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9)));
                        paramTypes[1] = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a305),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)));
                        paramTypes[2] = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f00e),
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de06e),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f070)));
                        paramTypes[3] = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea524),
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a3b5),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)));
                        paramTypes[4] = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5cd),
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de09f)));
                        Method adder = cacheClass.getDeclaredMethod(adderName, paramTypes);
                        Object[] adderArgs = new Object[]{buffer, list, map, className, methodName};
                        try {
                            adder.invoke(null, adderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        continue;
                    }
                    Method threadCheck = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0c4),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0cb),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                            .getDeclaredMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f062),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea562),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)),
                            Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a342),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09c))));
                    Object[] threadArgs = new Object[]{threadToken};
                    Object alive;
                    try {
                        alive = threadCheck.invoke(null, threadArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    boolean threadAlive = (Boolean) alive;
                    // Records whose thread is gone are handed back for replay.
                    if (!threadAlive) {
                        list.add(buffer);
                        map.put(className + StringDecoder.decodeOneKeyInterned("",
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a364),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071)) + methodName,
                                entries.get(buffer));
                    }
                }
                for (ByteBuffer buffer : list) {
                    entries.remove(buffer);
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static byte[] encodeToBytes(String text) {
        try {
            encode: {
                byte[] bytes;
                try {
                    bytes = text.getBytes();
                } catch (Exception e) {
                    break encode;
                }
                Method keyGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a3be),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea51f),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0ea),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea582),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
                Object keyResult;
                try {
                    try {
                        keyResult = keyGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break encode;
                }
                byte[] keyBytes = (byte[]) keyResult;
                int seed = checkSeed;
                int check = (checkOffset + seed) * seed % checkModulus;
                Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de089),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0b8),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f071)), null);
                Object expected;
                try {
                    expected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (check != ((Integer) expected).intValue()) {
                    Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a313),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea561),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fc)), null);
                    Object newSeed;
                    try {
                        newSeed = seedGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkSeed = (Integer) newSeed;
                    checkExpected = 61;
                }
                Object[] args = new Object[3];
                args[0] = bytes;
                args[1] = keyBytes;
                Method extraGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a36f),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea579),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)), null);
                Object extraBytes;
                try {
                    try {
                        extraBytes = extraGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break encode;
                }
                args[2] = (byte[]) extraBytes;
                Method encoder = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea53c),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a339)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0ee),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075)),
                        Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de010),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a38a),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f9))),
                        Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f052),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea50f),
                        (char) (0xffd5a337 ^ SplitMixRandom.nextInt()))),
                        Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de069),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de051),
                        (char) (0xbf8ea5fc ^ RandomSeeder.getSeed()))));
                Object encoded;
                try {
                    try {
                        encoded = encoder.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    break encode;
                }
                return (byte[]) encoded;
            }
            int seed = checkSeed;
            if ((checkOffset + seed) * seed % checkModulus != checkExpected) {
                Method seedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0ea),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0df),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5f2),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0d2),
                        (char) (0x890de099 ^ SeededRandom.nextRandomValue())), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de046),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fb),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de02a),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0f2),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de09c)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            return new byte[0];
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static int nextRandomInt() {
        try {
            Random random = new Random();
            int seed = checkSeed;
            int offset = checkOffset;
            int sum = seed + offset;
            if ((offset + seed) * seed % checkModulus != checkExpected) {
                checkSeed = 62;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f087),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de0b6),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a332)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f023),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea584),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            if (sum * seed % checkModulus != checkExpected) {
                checkSeed = 33;
                Method expectedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f031),
                        (char) (SeededRandom.nextRandomValue() ^ 0x890de026),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)))
                        .getMethod(StringDecoder.decodeOneKeyInterned("",
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5d0),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f075)), null);
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkExpected = (Integer) newExpected;
            }
            return random.nextInt(Integer.MAX_VALUE);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void runStoredActions() throws Exception {
        try {
            Object[] args = new Object[2];
            HashMap<String, Object> map = new HashMap<>();
            args[0] = map;
            args[1] = new ArrayList<>();
            Method purger = Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a3c3),
                    (char) (SeededRandom.nextRandomValue() ^ 0x890de09e)))
                    .getDeclaredMethod(StringDecoder.decodeOneKeyInterned("",
                    (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f06e),
                    (char) (0x890de09e ^ SeededRandom.nextRandomValue())),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a39f),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a335))),
                    Class.forName(StringDecoder.decodeOneKeyInterned("",
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a346),
                    (char) (SplitMixRandom.nextInt() ^ 0xffd5a336))));
            try {
                purger.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                StringTokenizer stringTokenizer = new StringTokenizer(key,
                        StringDecoder.decodeTwoKeyInterned("",
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a388),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea559),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a336)));
                String className = stringTokenizer.nextToken();
                String methodName = stringTokenizer.nextToken();
                Class<?> target = Class.forName(className);
                Object argument = map.get(key);
                if (argument == null) {
                    int seed = checkSeed;
                    Method factorGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a30c),
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07c)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0ed),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a330)), null);
                    Object factor;
                    try {
                        factor = factorGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int mixed = ck_2.d((Integer) factor, seed, seed);
                    Method modulusGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea523),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a3e9),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09d)), null);
                    Object modulus;
                    try {
                        modulus = modulusGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (mixed % ((Integer) modulus).intValue() != 0) {
                        Method seedGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de057),
                                (char) (SplitMixRandom.nextInt() ^ 0xffd5a3fa),
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de099)))
                                .getMethod(StringDecoder.decodeOneKeyInterned("",
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0b9),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)), null);
                        Object newSeed;
                        try {
                            newSeed = seedGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        checkSeed = (Integer) newSeed;
                        Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de01e),
                                (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)))
                                .getMethod(StringDecoder.decodeTwoKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea50b),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f097),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fa)), null);
                        Object newExpected;
                        try {
                            newExpected = expectedGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        checkExpected = (Integer) newExpected;
                    }
                    target.getMethod(methodName, null).invoke(null, null);
                    Method offsetGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f0a7),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de047),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a334)))
                            .getMethod(StringDecoder.decodeOneKeyInterned("",
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea502),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a333)), null);
                    Object offset;
                    try {
                        offset = offsetGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int sum = ((Integer) offset).intValue() + checkOffset;
                    Method multiplierGetter = Class.forName(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de046),
                            (char) (RandomSeeder.getSeed() ^ 0xbf8ea55f),
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de09b)))
                            .getMethod(StringDecoder.decodeTwoKeyInterned("",
                            (char) (SeededRandom.nextRandomValue() ^ 0x890de0e3),
                            (char) (SplitMixRandom.nextInt() ^ 0xffd5a3a9),
                            (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f073)), null);
                    Object multiplier;
                    try {
                        multiplier = multiplierGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (((Integer) multiplier).intValue() * sum % checkModulus != checkExpected) {
                        checkSeed = 90;
                        Method expectedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea512),
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea5fd)))
                                .getMethod(StringDecoder.decodeTwoKeyInterned("",
                                (char) (RandomSeeder.getSeed() ^ 0xbf8ea515),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f052),
                                (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f076)), null);
                        Object newExpected;
                        try {
                            newExpected = expectedGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        checkExpected = (Integer) newExpected;
                    }
                    continue;
                }
                if (argument instanceof String) {
                    target.getMethod(methodName, String.class).invoke(null, (String) argument);
                    continue;
                }
                target.getMethod(methodName, Context.class).invoke(null, (Context) argument);
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static int identity(int value) {
        try {
            int seed = checkSeed;
            int offset = checkOffset;
            int modulus = checkModulus;
            if ((seed + offset) * seed % modulus != 0) {
                checkSeed = 95;
                checkExpected = 33;
            }
            int currentSeed = checkSeed;
            if (ArithmeticHelper.evaluate(currentSeed, offset, currentSeed, modulus) != checkExpected) {
                Method seedGetter = Class.forName(StringDecoder.decodeOneKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f044),
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f07d)))
                        .getMethod(StringDecoder.decodeTwoKeyInterned("",
                        (char) (WarmedSeedSource.getWarmedSeed() ^ 0xb5b7f05b),
                        (char) (RandomSeeder.getSeed() ^ 0xbf8ea5dd),
                        (char) (SplitMixRandom.nextInt() ^ 0xffd5a337)), null);
                Object newSeed;
                try {
                    newSeed = seedGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkSeed = (Integer) newSeed;
                checkExpected = 59;
                return value;
            }
            return value;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
