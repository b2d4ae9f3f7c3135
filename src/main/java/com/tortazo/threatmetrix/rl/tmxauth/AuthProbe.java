package com.tortazo.threatmetrix.rl.tmxauth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AuthProbe {
    private static String lookupKey;
    private static boolean lookupEnabled;
    private static String lookupName;
    public static int divisor = 2;
    public static int remainderTarget;
    public static int stateCode = 28;
    public static int stepBase = 1;
    public static int constantOne() {
        return 1;
    }
    public static int constantTwo() {
        return 2;
    }
    public static int constantThree() {
        return 3;
    }
    private static void noOp() {
    }
    private static void runProbeSequence() throws Throwable {
        int state = stateCode;
        int product = (stepBase + state) * state;
        Method divisorGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (MaskFeb858.value() ^ 0xfeb85839),
                (char) (Mask57a7b9.value() ^ 0x57a7b977)))
                .getMethod(StringDecoder.decodeWithThreeKeys("",
                (char) (Mask57a7b9.value() ^ 0x57a7b95f), (char) (MaskA29fbb.value() ^ 0xa29fbbdc),
                (char) (Mask08da19.value() ^ 0x8da19fb)), null);
        Object divisorValue;
        try {
            divisorValue = divisorGetter.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (product % ((Integer) divisorValue).intValue() != remainderTarget) {
            Method stateGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (Mask57a7b9.value() ^ 0x57a7b9f1), (char) (Mask08da19.value() ^ 0x8da19ff)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (Mask08da19.value() ^ 0x8da1976),
                    (char) (MaskFeb858.value() ^ 0xfeb8587c)), null);
            Object stateValue;
            try {
                stateValue = stateGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            stateCode = (Integer) stateValue;
            Method remainderGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (Mask08da19.value() ^ 0x8da197d),
                    (char) (MaskFeb858.value() ^ 0xfeb85815),
                    (char) (MaskA29fbb.value() ^ 0xa29fbb6c)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskA29fbb.value() ^ 0xa29fbb6f), (char) (0x8da19ff ^ Mask08da19.value())),
                    null);
            Object remainderValue;
            try {
                remainderValue = remainderGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            remainderTarget = (Integer) remainderValue;
            int updatedState = stateCode;
            if ((stepBase + updatedState) * updatedState % divisor != 0) {
                Method retryStateGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (Mask08da19.value() ^ 0x8da1940),
                        (char) (MaskFeb858.value() ^ 0xfeb8587d)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (Mask57a7b9.value() ^ 0x57a7b974),
                        (char) (MaskFeb858.value() ^ 0xfeb85870)), null);
                Object retryState;
                try {
                    retryState = retryStateGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateCode = (Integer) retryState;
                Method retryRemainderGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (Mask08da19.value() ^ 0x8da1946),
                        (char) (Mask57a7b9.value() ^ 0x57a7b96d),
                        (char) (Mask08da19.value() ^ 0x8da19fa)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskFeb858.value() ^ 0xfeb858db),
                        (char) (Mask08da19.value() ^ 0x8da19fb)), null);
                Object retryRemainder;
                try {
                    retryRemainder = retryRemainderGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainderTarget = (Integer) retryRemainder;
            }
        }
        Method finalStep = Class.forName(StringDecoder.decodeWithTwoKeys("",
                (char) (Mask08da19.value() ^ 0x8da194e), (char) (Mask57a7b9.value() ^ 0x57a7b976)))
                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (Mask57a7b9.value() ^ 0x57a7b901),
                (char) (Mask08da19.value() ^ 0x8da19fd)), null);
        try {
            finalStep.invoke(null, null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
    private static void idle() {
    }
    private static void pause() {
    }
    private static void skip() {
    }
    public static void runCheckSequence() {
        try {
            int state = stateCode;
            if ((stepBase + state) * state % divisor != 0) {
                stateCode = 8;
                Method remainderGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskA29fbb.value() ^ 0xa29fbbf0),
                        (char) (MaskA29fbb.value() ^ 0xa29fbb60)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskFeb858.value() ^ 0xfeb85894),
                        (char) (MaskFeb858.value() ^ 0xfeb85875)), null);
                Object remainderValue;
                try {
                    remainderValue = remainderGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainderTarget = (Integer) remainderValue;
            }
            Method flagGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskFeb858.value() ^ 0xfeb858ba),
                    (char) (Mask57a7b9.value() ^ 0x57a7b940), (char) (Mask57a7b9.value() ^ 0x57a7b970)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskA29fbb.value() ^ 0xa29fbb2a), (char) (Mask08da19.value() ^ 0x8da19f1)),
                    null);
            Object flag;
            try {
                flag = flagGetter.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((Boolean) flag) {
                Method enabledStep = Class.forName(StringDecoder.decodeWithThreeKeys("",
                        (char) (Mask08da19.value() ^ 0x8da19f4),
                        (char) (Mask08da19.value() ^ 0x8da19e9),
                        (char) (Mask57a7b9.value() ^ 0x57a7b974)))
                        .getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (Mask57a7b9.value() ^ 0x57a7b91d),
                        (char) (Mask57a7b9.value() ^ 0x57a7b92e),
                        (char) (0xfeb85875 ^ MaskFeb858.value())), null);
                try {
                    enabledStep.invoke(null, null);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Method disabledStep = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskA29fbb.value() ^ 0xa29fbb7e), (char) (MaskA29fbb.value() ^ 0xa29fbbf0),
                    (char) (Mask08da19.value() ^ 0x8da19fb)))
                    .getDeclaredMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (MaskFeb858.value() ^ 0xfeb858d5),
                    (char) (Mask08da19.value() ^ 0x8da1935),
                    (char) (MaskFeb858.value() ^ 0xfeb85876)), null);
            try {
                disabledStep.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int updatedState = stateCode;
            if ((stepBase + updatedState) * updatedState % divisor != remainderTarget) {
                Method stateGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (MaskA29fbb.value() ^ 0xa29fbb0a),
                        (char) (Mask08da19.value() ^ 0x8da19f0)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (Mask08da19.value() ^ 0x8da1929),
                        (char) (Mask08da19.value() ^ 0x8da19de),
                        (char) (Mask57a7b9.value() ^ 0x57a7b975)), null);
                Object stateValue;
                try {
                    stateValue = stateGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateCode = (Integer) stateValue;
                Method remainderGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (Mask57a7b9.value() ^ 0x57a7b9a7),
                        (char) (Mask57a7b9.value() ^ 0x57a7b975)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (Mask57a7b9.value() ^ 0x57a7b9d7),
                        (char) (Mask08da19.value() ^ 0x8da19fb)), null);
                Object remainderValue;
                try {
                    remainderValue = remainderGetter.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainderTarget = (Integer) remainderValue;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public static void runFallback() {
        try {
            Method firstStep = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskA29fbb.value() ^ 0xa29fbb61), (char) (MaskA29fbb.value() ^ 0xa29fbb68)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (Mask08da19.value() ^ 0x8da19a3),
                    (char) (MaskFeb858.value() ^ 0xfeb85875)), null);
            Exception failure;
            // Any Exception raised by the invoked steps ends up in the failure handler below.
            attempt: {
                try {
                    try {
                        firstStep.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                    break attempt;
                }
                int state = stateCode;
                if ((stepBase + state) * state % divisor != remainderTarget) {
                    Method cycleGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (MaskFeb858.value() ^ 0xfeb858da),
                            (char) (Mask08da19.value() ^ 0x8da1976),
                            (char) (Mask57a7b9.value() ^ 0x57a7b972)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (Mask57a7b9.value() ^ 0x57a7b91a),
                            (char) (Mask08da19.value() ^ 0x8da19fe)), null);
                    Object cycleValue;
                    try {
                        cycleValue = cycleGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int cycleLenCandidate = ((Integer) cycleValue).intValue() + stepBase;
                    Method factorGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (MaskFeb858.value() ^ 0xfeb85870),
                            (char) (MaskFeb858.value() ^ 0xfeb85874)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (MaskFeb858.value() ^ 0xfeb85884),
                            (char) (Mask57a7b9.value() ^ 0x57a7b97a)), null);
                    Object factorValue;
                    try {
                        factorValue = factorGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (((Integer) factorValue).intValue() * cycleLenCandidate % divisor != remainderTarget) {
                        Method stateGetter = Class.forName(StringDecoder.decodeWithTwoKeys("",
                                (char) (MaskA29fbb.value() ^ 0xa29fbbe5),
                                (char) (Mask57a7b9.value() ^ 0x57a7b972)))
                                .getMethod(StringDecoder.decodeWithTwoKeys("",
                                (char) (MaskA29fbb.value() ^ 0xa29fbb8f),
                                (char) (Mask57a7b9.value() ^ 0x57a7b975)), null);
                        Object stateValue;
                        try {
                            stateValue = stateGetter.invoke(null, null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        stateCode = (Integer) stateValue;
                        remainderTarget = 67;
                    }
                    Method resetStateGetter = Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (Mask57a7b9.value() ^ 0x57a7b9cb),
                            (char) (MaskA29fbb.value() ^ 0xa29fbb66),
                            (char) (Mask57a7b9.value() ^ 0x57a7b972)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (Mask57a7b9.value() ^ 0x57a7b93e),
                            (char) (Mask57a7b9.value() ^ 0x57a7b974)), null);
                    Object resetState;
                    try {
                        resetState = resetStateGetter.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateCode = (Integer) resetState;
                    remainderTarget = 29;
                }
                if (lookupEnabled) {
                    Object[] lookupArgs = {lookupName, lookupKey, null};
                    Method lookupStep = Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (Mask08da19.value() ^ 0x8da195e),
                            (char) (Mask57a7b9.value() ^ 0x57a7b977)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("",
                            (char) (MaskFeb858.value() ^ 0xfeb8582b),
                            (char) (MaskFeb858.value() ^ 0xfeb85876)),
                            Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (Mask57a7b9.value() ^ 0x57a7b935),
                            (char) (MaskFeb858.value() ^ 0xfeb85873))),
                            Class.forName(StringDecoder.decodeWithThreeKeys("",
                            (char) (MaskA29fbb.value() ^ 0xa29fbb64),
                            (char) (MaskA29fbb.value() ^ 0xa29fbbb0),
                            (char) (0xa29fbb6d ^ MaskA29fbb.value()))),
                            Class.forName(StringDecoder.decodeWithTwoKeys("",
                            (char) (MaskA29fbb.value() ^ 0xa29fbb44),
                            (char) (0x57a7b97a ^ Mask57a7b9.value()))));
                    try {
                        try {
                            lookupStep.invoke(null, lookupArgs);
                            return;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }
                }
                Method defaultStep = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (Mask57a7b9.value() ^ 0x57a7b914),
                        (char) (0xa29fbb6d ^ MaskA29fbb.value())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (Mask57a7b9.value() ^ 0x57a7b942),
                        (char) (MaskFeb858.value() ^ 0xfeb85872)), null);
                try {
                    try {
                        defaultStep.invoke(null, null);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    failure = e;
                }
            }
            Method failureHandler = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskA29fbb.value() ^ 0xa29fbb9c),
                    (char) (MaskFeb858.value() ^ 0xfeb8587c)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (Mask08da19.value() ^ 0x8da19b9),
                    (char) (MaskFeb858.value() ^ 0xfeb85877)),
                    Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (MaskFeb858.value() ^ 0xfeb85831),
                    (char) (Mask08da19.value() ^ 0x8da19f1))));
            Object[] handlerArgs = {failure};
            try {
                failureHandler.invoke(null, handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
