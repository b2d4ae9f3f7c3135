/*
 * Runs a static method, chosen by class name and method name, on its own thread, and surrounds
 * that call with further reflective calls whose targets are all located by name at run time. The
 * constructor takes an int value and the two names. The two setters store a string or a Context,
 * and these decide which overload of the target method is called: the Context wins over a
 * non-empty string, and a no-argument call is used when neither is set. v00760076v0076vv records
 * the thread id, passes the int value through a chain of (int, long) calls and a declared method
 * of this object, and runs a closing pair of calls on each exit path, much like a finally block.
 * Several methods also do modular arithmetic on the public static int fields, which all instances
 * share, and may overwrite those fields with call results or constants; checked exceptions leave
 * through rethrow without being declared.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ArithmeticHelper;

/**
 * Thread that runs a static method, found by class and method name, passing a context,
 * a string or no argument.
 */
public class ceeeecc extends Thread
{
    /**
     * Factor in the branch arithmetic of several methods. It starts at 50 and is overwritten by
     * reflective call results or by the constants 77 and 80, so its value depends on which
     * instances have already run. Being static and non-final, it is the same value for every
     * instance and thread.
     */
    public static int q00710071q007100710071 = 50;
    /**
     * Modulus for the branch tests. While it is 2 and rr0072rrrr is 1, a test of the form (1 + f)
     * * f % 2 multiplies two consecutive integers, whose product is even, so the remainder is 0.
     * For f = 50 that is 51 * 50 = 2550, and 2550 % 2 = 0.
     */
    public static int qq00710071007100710071 = 2;
    /**
     * Remainder that the branch tests compare against. It starts at 0, Java's default for a static
     * int, and inside those branches is set to one of the constants 21, 32, 33, 48, 52 or 98 or to
     * a call result.
     */
    public static int qqq0071007100710071;
    /**
     * Addend in the branch arithmetic, added to a call result or to the factor before multiplying.
     */
    public static int rr0072rrrr = 1;
    /**
     * Id of the thread that entered v00760076v0076vv. It is recorded there first and passed as the
     * long argument of each (int, long) call that follows.
     */
    private long g0067ggg00670067;
    /**
     * Context argument for the target method. It is null until vv007600760076vv sets it, and once
     * set it takes precedence over the string in vvv00760076vv.
     */
    private Context gg0067gg00670067;
    /**
     * Working int value. It comes from the constructor, is passed into the first reflective call
     * in v00760076v0076vv, and is then replaced by the int result of each later (int, long) call,
     * so each call receives the previous call's output.
     */
    private int gg006700670067g0067;
    // Name of the class that declares the method to run.
    private String g0067006700670067g0067;
    // Name of the static method to run.
    private String ggggg00670067;
    // String argument; used when no context is set and it is not empty.
    private String g00670067gg00670067;

    /**
     * Stores the value and the two names. The string argument starts as the empty string, so the
     * isEmpty test in vvv00760076vv picks the no-argument or Context call until v0076v00760076vv
     * stores a string. No context is set here.
     */
    public ceeeecc(int value, String className, String methodName) {
        this.gg006700670067g0067 = value;
        this.g0067006700670067g0067 = className;
        this.ggggg00670067 = methodName;
        g00670067gg00670067 = "";
    }

    /**
     * Returns a fixed constant; this getter and the three below it (returning 1, 2, 49 and 0) read
     * and write no field.
     */
    public static int q0071q0071007100710071() {
        return 1;
    }

    public static int r00720072rrrr() {
        return 2;
    }

    public static int r0072rrrrr() {
        return 49;
    }

    public static int rrr0072rrr() {
        return 0;
    }

    /**
     * Does the thread's main work in three phases. An opening phase records the thread id and
     * makes the first call with the working value. A middle phase chains the value through (int,
     * long) calls and a declared method of this object. A closing phase of two calls runs however
     * the first two phases end. The labeled blocks serve as exits: leaving swallowException ends
     * normally after the closing phase, leaving handleInvocationError reports the failure first,
     * leaving finallyAndRethrow or its inner block rethrows after closing, and leaving
     * rethrowException throws a stored exception at once.
     */
    private void v00760076v0076vv() {
        try {
            // Primitive class objects used as parameter types in the getMethod lookups, because
            // the (int) and (int, long) targets are matched on primitive parameters, not boxed
            // ones.
            Class<Long> longType = long.class;
            Class<Integer> intType = int.class;
            // Set only when a closing-phase call fails with an exception that is not an invocation
            // failure. The statement after rethrowException throws it unchanged, and any remaining
            // closing call is skipped.
            Exception exception;
            rethrowException: {
                // Holds an Error or other throwable from the opening or middle phase; it is thrown
                // again after the closing phase has run.
                Throwable throwable;
                finallyAndRethrow: {
                    finallyAndRethrowInner: {
                        // Holds an InvocationTargetException raised as the failure of an invoked
                        // method itself; its target exception is the one that gets reported.
                        InvocationTargetException invocationError;
                        Exception failure;
                        handleInvocationError: {
                            swallowException: {
                                int currentValue;
                                // The nested catch levels used throughout sort failures in this
                                // order: InvocationTargetException first, then any other
                                // Exception, then any remaining Throwable such as an Error. Each
                                // goes to a different labeled exit.
                                try {
                                    if (false) {
                                        throw (InvocationTargetException) null;
                                    }
                                    // The id is captured before any call, so every later (int,
                                    // long) call, including the closing ones, receives the id of
                                    // the thread running this method.
                                    this.g0067ggg00670067 = Thread.currentThread().getId();
                                    // Snapshot of the working value, used as the only argument of
                                    // the first looked-up call.
                                    currentValue = this.gg006700670067g0067;
                                } catch (InvocationTargetException caughtError) {
                                    invocationError = caughtError;
                                    try {
                                        break handleInvocationError;
                                    } catch (Throwable innerError) {
                                        throwable = innerError;
                                        break finallyAndRethrowInner;
                                    }
                                } catch (Exception caughtError) {
                                    // An ordinary exception at this point jumps past the whole
                                    // main path to the code after swallowException.
                                    break swallowException;
                                } catch (Throwable caughtError) {
                                    throwable = caughtError;
                                    break finallyAndRethrow;
                                }
                                // Finds a public static method that takes one int, using names
                                // produced at run time. This lookup sits outside the try blocks,
                                // so ClassNotFoundException or NoSuchMethodException goes straight
                                // to the outer catch without the closing phase.
                                Method method = Class.forName(cecccee.cccccc0063("",
                                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c18),
                                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cd4)))
                                        .getMethod(cecccee.cc0063ccc0063("",
                                        (char) (ceecece.ccc00630063cc() ^ 0x63c90584),
                                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d589),
                                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054a)), intType);
                                // Autoboxes the int so that invoke can receive it in its Object
                                // array.
                                Object[] args = {currentValue};
                                invocationFailed: {
                                    Object result;
                                    Exception caughtError;
                                    firstInvoke: {
                                        InvocationTargetException innerError;
                                        try {
                                            try {
                                                try {
                                                    // Static call, so the receiver is null. The returned
                                                    // Integer becomes the working value later in the
                                                    // middle phase.
                                                    result = method.invoke(null, args);
                                                    break firstInvoke;
                                                } catch (InvocationTargetException nestedError) {
                                                    innerError = nestedError;
                                                }
                                            } catch (Exception nestedError) {
                                                caughtError = nestedError;
                                                break swallowException;
                                            }
                                        } catch (Throwable nestedError) {
                                            throwable = nestedError;
                                            break finallyAndRethrow;
                                        }
                                        // Unwraps the invocation failure by throwing its cause and
                                        // sorting it. A cause that is itself an
                                        // InvocationTargetException goes to reporting, another
                                        // Exception goes to the silent exit, and anything else
                                        // goes to the rethrowing exit.
                                        try {
                                            try {
                                                try {
                                                    throw innerError.getCause();
                                                } catch (InvocationTargetException nestedError) {
                                                    invocationError = nestedError;
                                                    break invocationFailed;
                                                }
                                            } catch (Exception nestedError) {
                                                caughtError = nestedError;
                                                break swallowException;
                                            }
                                        } catch (Throwable nestedError) {
                                            throwable = nestedError;
                                            break finallyAndRethrowInner;
                                        }
                                    }
                                    // Unboxing cast with no try around it: a null or non-Integer
                                    // result throws directly to the outer catch, skipping the
                                    // closing phase.
                                    int intValue = (Integer) result;
                                    Method secondMethod = Class.forName(cecccee.cccccc0063("",
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d559),
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)))
                                            .getMethod(cecccee.cccccc0063("",
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c905e3),
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bb)), null);
                                    // Unlike the opening call, each no-argument call in this
                                    // arithmetic part throws its failure straight out of the
                                    // labeled blocks, so a failure here also bypasses the closing
                                    // phase.
                                    Object secondResult;
                                    Exception innerError;
                                    secondInvoke: {
                                        InvocationTargetException nestedError;
                                        try {
                                            try {
                                                secondResult = secondMethod.invoke(null, null);
                                                break secondInvoke;
                                            } catch (InvocationTargetException deepError) {
                                                nestedError = deepError;
                                            }
                                        } catch (Exception deepError) {
                                            innerError = deepError;
                                            throw innerError;
                                        }
                                        throw nestedError.getCause();
                                    }
                                    // i is the second call's result plus rr0072rrrr; a result of 4
                                    // gives i = 5.
                                    int i = ((Integer) secondResult).intValue() + rr0072rrrr;
                                    Method thirdMethod = Class.forName(cecccee.cc0063ccc0063("",
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5ff),
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c905e0),
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054b)))
                                            .getMethod(cecccee.cccccc0063("",
                                            (char) (ccecece.c0063cc0063cc() ^ 0x80928caf),
                                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)), null);
                                    Object thirdResult;
                                    thirdInvoke: {
                                        InvocationTargetException nestedError;
                                        try {
                                            try {
                                                thirdResult = thirdMethod.invoke(null, null);
                                                break thirdInvoke;
                                            } catch (InvocationTargetException deepError) {
                                                nestedError = deepError;
                                            }
                                        } catch (Exception deepError) {
                                            innerError = deepError;
                                            throw innerError;
                                        }
                                        throw nestedError.getCause();
                                    }
                                    // Branch test: i times the third result, modulo
                                    // qq00710071007100710071, compared with qqq0071007100710071.
                                    // With i = 5, a third result of 3, modulus 2 and remainder 0,
                                    // 15 % 2 = 1 differs from 0, so the branch runs.
                                    if (i * ((Integer) thirdResult).intValue() % qq00710071007100710071 != qqq0071007100710071) {
                                        int factor = ceeeecc.q00710071q007100710071;
                                        Method fourthMethod = Class.forName(cecccee.cccccc0063("",
                                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e6),
                                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cd9)))
                                                .getMethod(cecccee.cccccc0063("",
                                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b858),
                                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)), null);
                                        Object fourthResult;
                                        try {
                                            fourthResult = fourthMethod.invoke(null, null);
                                        } catch (InvocationTargetException nestedError) {
                                            throw nestedError.getCause();
                                        }
                                        // product = (fourth result + factor) * factor. The factor
                                        // is read once before the call and again from the field
                                        // after it. With factor 50 and a result of 10, product is
                                        // 60 * 50 = 3000.
                                        int product = (((Integer) fourthResult).intValue() + factor)
                                                * ceeeecc.q00710071q007100710071;
                                        Method fifthMethod = Class.forName(cecccee.cccccc0063("",
                                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bc),
                                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b6)))
                                                .getMethod(cecccee.cccccc0063("",
                                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d53b),
                                                (char) (ceecece.ccc00630063cc() ^ 0x63c90548)), null);
                                        Object fifthResult;
                                        try {
                                            fifthResult = fifthMethod.invoke(null, null);
                                        } catch (InvocationTargetException nestedError) {
                                            throw nestedError.getCause();
                                        }
                                        // If product modulo the fifth result differs from the
                                        // stored remainder, the factor is overwritten by another
                                        // call's result and the remainder becomes 33. A fifth
                                        // result of 0 makes % throw ArithmeticException, which
                                        // escapes without the closing phase.
                                        if (product % ((Integer) fifthResult).intValue() != qqq0071007100710071) {
                                            Method sixthMethod = Class.forName(cecccee.cc0063ccc0063("",
                                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d549),
                                                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d546),
                                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e)))
                                                    .getMethod(cecccee.cc0063ccc0063("",
                                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b844),
                                                    (char) (ceecece.ccc00630063cc() ^ 0x63c90526),
                                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)), null);
                                            Object sixthResult;
                                            try {
                                                sixthResult = sixthMethod.invoke(null, null);
                                            } catch (InvocationTargetException nestedError) {
                                                throw nestedError.getCause();
                                            }
                                            ceeeecc.q00710071q007100710071 = (Integer) sixthResult;
                                            qqq0071007100710071 = 33;
                                        }
                                        // Whatever the inner test gave, the branch ends by setting
                                        // the factor to another call's result and the remainder to
                                        // 52.
                                        Method sixthMethod = Class.forName(cecccee.cccccc0063("",
                                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf),
                                                (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)))
                                                .getMethod(cecccee.cccccc0063("",
                                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d56e),
                                                (char) (ceecece.ccc00630063cc() ^ 0x63c9054e)), null);
                                        Object sixthResult;
                                        fourthInvoke: {
                                            InvocationTargetException nestedError;
                                            try {
                                                try {
                                                    sixthResult = sixthMethod.invoke(null, null);
                                                    break fourthInvoke;
                                                } catch (InvocationTargetException deepError) {
                                                    nestedError = deepError;
                                                }
                                            } catch (Exception deepError) {
                                                innerError = deepError;
                                                throw innerError;
                                            }
                                            throw nestedError.getCause();
                                        }
                                        ceeeecc.q00710071q007100710071 = (Integer) sixthResult;
                                        qqq0071007100710071 = 52;
                                    }
                                    long threadId;
                                    try {
                                        try {
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                // The first call's result becomes the working value
                                                // only here, after the arithmetic, so the field
                                                // keeps its earlier value until that part has
                                                // finished.
                                                this.gg006700670067g0067 = intValue;
                                                threadId = this.g0067ggg00670067;
                                            } catch (InvocationTargetException nestedError) {
                                                invocationError = nestedError;
                                                break invocationFailed;
                                            }
                                        } catch (Exception nestedError) {
                                            caughtError = nestedError;
                                            break swallowException;
                                        }
                                    } catch (Throwable nestedError) {
                                        throwable = nestedError;
                                        break finallyAndRethrowInner;
                                    }
                                    // Looks up a method taking (int, long) and passes it the
                                    // working value with the recorded thread id; its int result
                                    // replaces the working value below.
                                    Method fourthMethod = Class.forName(cecccee.cccccc0063("",
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c9051d),
                                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e)))
                                            .getMethod(cecccee.cccccc0063("",
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d51e),
                                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)), intType, longType);
                                    Object[] secondArgs = {intValue, threadId};
                                    Object fourthResult;
                                    try {
                                        try {
                                            try {
                                                fourthResult = fourthMethod.invoke(null, secondArgs);
                                            } catch (InvocationTargetException nestedError) {
                                                // Here only a cause that is itself an
                                                // InvocationTargetException is sent to reporting.
                                                // Other causes fall to the outer catch levels: an
                                                // Exception to the silent exit and an Error to the
                                                // rethrowing exit.
                                                try {
                                                    throw nestedError.getCause();
                                                } catch (InvocationTargetException deepError) {
                                                    invocationError = deepError;
                                                    break invocationFailed;
                                                }
                                            }
                                        } catch (Exception nestedError) {
                                            caughtError = nestedError;
                                            break swallowException;
                                        }
                                    } catch (Throwable nestedError) {
                                        throwable = nestedError;
                                        break finallyAndRethrowInner;
                                    }
                                    // Unboxing outside any try: a null or non-Integer result
                                    // escapes directly to the outer catch.
                                    int updatedValue = (Integer) fourthResult;
                                    try {
                                        try {
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                this.gg006700670067g0067 = updatedValue;
                                            } catch (InvocationTargetException nestedError) {
                                                invocationError = nestedError;
                                                break invocationFailed;
                                            }
                                        } catch (Exception nestedError) {
                                            caughtError = nestedError;
                                            break swallowException;
                                        }
                                    } catch (Throwable nestedError) {
                                        throwable = nestedError;
                                        break finallyAndRethrowInner;
                                    }
                                    // getDeclaredMethod, unlike getMethod, also finds non-public
                                    // methods declared on the class itself. Invoking the result
                                    // with this as receiver calls an instance method on this
                                    // object, which works only if the declaring class is this
                                    // object's class or a superclass.
                                    Method declaredMethod = Class.forName(cecccee.cccccc0063("",
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c905d9),
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)))
                                            .getDeclaredMethod(cecccee.cccccc0063("",
                                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b854),
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b0)), null);
                                    try {
                                        try {
                                            try {
                                                declaredMethod.invoke(this, null);
                                            } catch (InvocationTargetException nestedError) {
                                                try {
                                                    throw nestedError.getCause();
                                                } catch (InvocationTargetException deepError) {
                                                    invocationError = deepError;
                                                    break invocationFailed;
                                                }
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                // The target class and method names are blanked once
                                                // the declared call has returned without failure.
                                                g0067006700670067g0067 = "";
                                                ggggg00670067 = "";
                                            } catch (InvocationTargetException nestedError) {
                                                invocationError = nestedError;
                                                break invocationFailed;
                                            }
                                        } catch (Exception nestedError) {
                                            caughtError = nestedError;
                                            break swallowException;
                                        }
                                    } catch (Throwable nestedError) {
                                        throwable = nestedError;
                                        break finallyAndRethrowInner;
                                    }
                                    // Closing phase on the normal path. It reads the latest
                                    // working value and thread id and passes them to an (int,
                                    // long) method. It stores that int result and hands it,
                                    // widened to long, to a method taking one long. The same
                                    // two-call sequence is repeated at each exit below, each time
                                    // with its own looked-up names.
                                    Object[] thirdArgs = new Object[1];
                                    Object[] fourthArgs = new Object[2];
                                    int latestValue = this.gg006700670067g0067;
                                    long latestThreadId = this.g0067ggg00670067;
                                    Method fifthMethod = Class.forName(cecccee.cccccc0063("",
                                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b886),
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c90549)))
                                            .getMethod(cecccee.cccccc0063("",
                                            (char) (ccecece.c0063cc0063cc() ^ 0x80928c18),
                                            (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b3)), intType, longType);
                                    fourthArgs[0] = latestValue;
                                    fourthArgs[1] = latestThreadId;
                                    Object fifthResult;
                                    fifthInvoke: {
                                        InvocationTargetException nestedError;
                                        try {
                                            try {
                                                fifthResult = fifthMethod.invoke(null, fourthArgs);
                                                break fifthInvoke;
                                            } catch (InvocationTargetException deepError) {
                                                nestedError = deepError;
                                            }
                                        } catch (Exception deepError) {
                                            // A failure of this closing call that is not an
                                            // invocation failure goes to rethrowException and is
                                            // thrown as is; the second closing call is then
                                            // skipped.
                                            exception = deepError;
                                            break rethrowException;
                                        }
                                        throw nestedError.getCause();
                                    }
                                    // Chained assignment: the Integer is unboxed into the int
                                    // field, and the int value of that assignment is widened to
                                    // long for the next call. A result of 7 stores 7 and passes
                                    // 7L.
                                    long widened = this.gg006700670067g0067 = (Integer) fifthResult;
                                    Method sixthMethod = Class.forName(cecccee.cc0063ccc0063("",
                                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b810),
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c905d7),
                                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                                            .getMethod(cecccee.cccccc0063("",
                                            (char) (ccecece.c0063cc0063cc() ^ 0x80928c96),
                                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054a)), longType);
                                    thirdArgs[0] = widened;
                                    InvocationTargetException nestedError;
                                    try {
                                        try {
                                            sixthMethod.invoke(null, thirdArgs);
                                            // Returning from inside the labeled blocks skips every
                                            // exit handler after them, so the normal path ends
                                            // here.
                                            return;
                                        } catch (InvocationTargetException deepError) {
                                            nestedError = deepError;
                                        }
                                    } catch (Exception deepError) {
                                        failure = deepError;
                                        throw failure;
                                    }
                                    // The cause of a failed closing call is thrown directly,
                                    // outside the labeled exits, and leaves through the outer
                                    // catch.
                                    throw nestedError.getCause();
                                }
                                // Reached from invocationFailed. An invocation failure in the
                                // opening or middle phase continues at the reporting code after
                                // handleInvocationError.
                                try {
                                    break handleInvocationError;
                                } catch (Throwable caughtError) {
                                    throwable = caughtError;
                                    break finallyAndRethrowInner;
                                }
                            }
                            // An ordinary exception is dropped after the final calls.
                            Object[] args = new Object[1];
                            Object[] secondArgs = new Object[2];
                            // Same closing sequence as on the normal path, reading whatever
                            // working value the failed step left behind. For a failure in the
                            // opening call, that is still the constructor's value.
                            int currentValue = this.gg006700670067g0067;
                            long threadId = this.g0067ggg00670067;
                            Method method = Class.forName(cecccee.cccccc0063("",
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8f8),
                                    (char) (ceecece.ccc00630063cc() ^ 0x63c90547)))
                                    .getMethod(cecccee.cccccc0063("",
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b83e),
                                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdb)), intType, longType);
                            secondArgs[0] = currentValue;
                            secondArgs[1] = threadId;
                            Object result;
                            sixthInvoke: {
                                InvocationTargetException caughtError;
                                try {
                                    try {
                                        result = method.invoke(null, secondArgs);
                                        break sixthInvoke;
                                    } catch (InvocationTargetException innerError) {
                                        caughtError = innerError;
                                    }
                                } catch (Exception innerError) {
                                    failure = innerError;
                                    // A failure here that is not an invocation failure is thrown
                                    // directly rather than through rethrowException; both routes
                                    // end at the outer catch.
                                    throw failure;
                                }
                                throw caughtError.getCause();
                            }
                            long widened = this.gg006700670067g0067 = (Integer) result;
                            Method secondMethod = Class.forName(cecccee.cccccc0063("",
                                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b892),
                                    (char) (ceecece.ccc00630063cc() ^ 0x63c90548)))
                                    .getMethod(cecccee.cccccc0063("",
                                    (char) (ceecece.ccc00630063cc() ^ 0x63c90513),
                                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdd)), longType);
                            args[0] = widened;
                            InvocationTargetException caughtError;
                            try {
                                try {
                                    secondMethod.invoke(null, args);
                                    return;
                                } catch (InvocationTargetException innerError) {
                                    caughtError = innerError;
                                }
                            } catch (Exception innerError) {
                                exception = innerError;
                                break rethrowException;
                            }
                            throw caughtError.getCause();
                        }
                        // The invoked code failed: report its target exception, then run the final calls.
                        Throwable targetException;
                        try {
                            // getTargetException returns the exception the invoked method threw,
                            // the same object that getCause returns for this exception type.
                            targetException = invocationError.getTargetException();
                        } catch (Throwable caughtError) {
                            throwable = caughtError;
                            break finallyAndRethrowInner;
                        }
                        // Finds a static method whose single parameter type is itself loaded by
                        // name, and passes it the target exception. If this reporting call fails,
                        // control moves to the rethrowing exit with the new failure, and the
                        // original target exception is not thrown.
                        Method method = Class.forName(cecccee.cc0063ccc0063("",
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c24),
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c84),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e)))
                                .getMethod(cecccee.cccccc0063("",
                                (char) (ceecece.ccc00630063cc() ^ 0x63c90583),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)),
                                Class.forName(cecccee.cccccc0063("",
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c88),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5))));
                        Object[] args = {targetException};
                        try {
                            try {
                                method.invoke(null, args);
                            } catch (InvocationTargetException caughtError) {
                                throw caughtError.getCause();
                            }
                        } catch (Throwable caughtError) {
                            throwable = caughtError;
                            break finallyAndRethrowInner;
                        }
                        Object[] secondArgs = new Object[1];
                        Object[] thirdArgs = new Object[2];
                        // Closing sequence for the reporting path, using the working value as it
                        // stood when the invocation failed.
                        int currentValue = this.gg006700670067g0067;
                        long threadId = this.g0067ggg00670067;
                        Method secondMethod = Class.forName(cecccee.cc0063ccc0063("",
                                (char) (ccecece.c0063cc0063cc() ^ 0x80928c54),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8d8),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82f)))
                                .getMethod(cecccee.cccccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5bb),
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b1)), intType, longType);
                        thirdArgs[0] = currentValue;
                        thirdArgs[1] = threadId;
                        Object result;
                        seventhInvoke: {
                            InvocationTargetException caughtError;
                            try {
                                try {
                                    result = secondMethod.invoke(null, thirdArgs);
                                    break seventhInvoke;
                                } catch (InvocationTargetException innerError) {
                                    caughtError = innerError;
                                }
                            } catch (Exception innerError) {
                                exception = innerError;
                                break rethrowException;
                            }
                            throw caughtError.getCause();
                        }
                        long widened = this.gg006700670067g0067 = (Integer) result;
                        Method thirdMethod = Class.forName(cecccee.cccccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d505),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)))
                                .getMethod(cecccee.cccccc0063("",
                                (char) (ceceece.cc0063cc0063c() ^ 0xb708d5da),
                                (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82f)), longType);
                        secondArgs[0] = widened;
                        InvocationTargetException caughtError;
                        try {
                            try {
                                thirdMethod.invoke(null, secondArgs);
                                // Normal return after reporting: once the failure has been passed
                                // to the reporting method and both closing calls succeed, it is
                                // not rethrown.
                                return;
                            } catch (InvocationTargetException innerError) {
                                caughtError = innerError;
                            }
                        } catch (Exception innerError) {
                            failure = innerError;
                            throw failure;
                        }
                        throw caughtError.getCause();
                    }
                }
                // Any other throwable: run the final calls, then throw it again.
                Object[] args = new Object[1];
                Object[] secondArgs = new Object[2];
                int currentValue = this.gg006700670067g0067;
                long threadId = this.g0067ggg00670067;
                Method method = Class.forName(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8da),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90588),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b826)), intType, longType);
                secondArgs[0] = currentValue;
                secondArgs[1] = threadId;
                Object result;
                eighthInvoke: {
                    InvocationTargetException invocationError;
                    try {
                        try {
                            result = method.invoke(null, secondArgs);
                            break eighthInvoke;
                        } catch (InvocationTargetException failure) {
                            invocationError = failure;
                        }
                    } catch (Exception failure) {
                        exception = failure;
                        break rethrowException;
                    }
                    // If a closing call fails here, its failure propagates instead of the saved
                    // throwable.
                    throw invocationError.getCause();
                }
                long widened = this.gg006700670067g0067 = (Integer) result;
                Method secondMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928c65), (char) (ceecece.ccc00630063cc() ^ 0x63c90559),
                        (char) (ceecece.ccc00630063cc() ^ 0x63c9054b)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90548), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5de),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b829)), longType);
                args[0] = widened;
                ninthInvoke: {
                    InvocationTargetException invocationError;
                    try {
                        try {
                            secondMethod.invoke(null, args);
                            break ninthInvoke;
                        } catch (InvocationTargetException failure) {
                            invocationError = failure;
                        }
                    } catch (Exception failure) {
                        exception = failure;
                        break rethrowException;
                    }
                    throw invocationError.getCause();
                }
                // The saved throwable is rethrown only after both closing calls have succeeded.
                throw throwable;
            }
            // Reached only by breaking out of rethrowException with an exception from a closing
            // call.
            throw exception;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave a method that declares none; writing throw
            // before it tells the compiler this statement ends the method.
            throw rethrow(undeclared);
        }
    }

    // Runs the configured method with the context, else the non-empty string, else no argument.
    private void vvv00760076vv() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        try {
            // Loads the class by its stored name. An empty or unknown name throws
            // ClassNotFoundException, which rethrow passes on unchanged.
            Class<?> targetClass = Class.forName(g0067006700670067g0067);
            // The overload is chosen in a fixed order: a Context parameter when a context was set,
            // else a String parameter when the string is non-empty, else no parameter. getMethod
            // matches parameter types exactly, so a method taking a subtype or supertype of these
            // does not match.
            if (gg0067gg00670067 != null) {
                targetClass.getMethod(ggggg00670067, Context.class).invoke(null, gg0067gg00670067);
                return;
            }
            // If v0076v00760076vv stored null and no context is set, isEmpty throws
            // NullPointerException here.
            if (!g00670067gg00670067.isEmpty()) {
                targetClass.getMethod(ggggg00670067, String.class).invoke(null, g00670067gg00670067);
                return;
            }
            // Only the no-argument path goes on to the arithmetic below; the other two paths
            // return right after their call.
            targetClass.getMethod(ggggg00670067, null).invoke(null, null);
            int factor = ceeeecc.q00710071q007100710071;
            // With the starting values, (1 + 50) * 50 % 2 = 2550 % 2 = 0, so i is 0 unless the
            // static fields have been changed.
            int i = (rr0072rrrr + factor) * factor % qq00710071007100710071;
            Method method = Class.forName(cecccee.cccccc0063("",
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cd7), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdc)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d53f), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd5)), null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) result;
            int currentFactor = ceeeecc.q00710071q007100710071;
            // Same form as i, but using the factor read after the call. While rr0072rrrr is 1 and
            // the modulus is 2, the product of consecutive integers is even, so the branch is
            // skipped.
            if ((rr0072rrrr + currentFactor) * currentFactor % qq00710071007100710071 != 0) {
                Method secondMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82a),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8a8),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8ec),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)), null);
                Object secondResult;
                try {
                    secondResult = secondMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ceeeecc.q00710071q007100710071 = (Integer) secondResult;
                qqq0071007100710071 = 98;
            }
            // When the call's result differs from i, the factor becomes 80, the remainder becomes
            // another call's result, and the method returns. With i = 0, a result of 0 skips this
            // branch and the method simply ends.
            if (i != intValue) {
                ceeeecc.q00710071q007100710071 = 80;
                Method secondMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905e3), (char) (ceecece.ccc00630063cc() ^ 0x63c9050d),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b828)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e0), (char) (ceecece.ccc00630063cc() ^ 0x63c90574),
                        (char) (0x80928cde ^ ccecece.c0063cc0063cc())), null);
                Object secondResult;
                try {
                    secondResult = secondMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                qqq0071007100710071 = (Integer) secondResult;
                return;
            }
        } catch (Throwable undeclared) {
            // Any throwable leaves through rethrow, including an InvocationTargetException from
            // the three target calls, which, unlike the other calls, are not unwrapped to their
            // cause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void run() {
        try {
            Method method = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d5c3), (char) (ccecece.c0063cc0063cc() ^ 0x80928cde)))
                    .getMethod(cecccee.cc0063ccc0063("", (char) (ccecece.c0063cc0063cc() ^ 0x80928c66),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928c63), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82c)),
                    null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // i is the first result plus rr0072rrrr; a result of 2 gives i = 3.
            int i = ((Integer) result).intValue() + rr0072rrrr;
            Method secondMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d528), (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8fc),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054f)))
                    .getMethod(cecccee.cc0063ccc0063("", (char) (ceecece.ccc00630063cc() ^ 0x63c905d5),
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b882), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)),
                    null);
            Object secondResult;
            try {
                secondResult = secondMethod.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Branch test: the second result times i, modulo the static modulus, compared with the
            // static remainder. With i = 3, a second result of 5, modulus 2 and remainder 0, 15 %
            // 2 = 1, so the branch runs.
            if (((Integer) secondResult).intValue() * i % qq00710071007100710071 != qqq0071007100710071) {
                Method thirdMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905a0),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b858),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82b)))
                        .getMethod(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d596), (char) (ccecece.c0063cc0063cc() ^ 0x80928cd8)),
                        null);
                Object thirdResult;
                try {
                    thirdResult = thirdMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The third result is saved first and written into the factor only after the inner
                // test, so that test uses the old factor.
                int intValue = (Integer) thirdResult;
                int factor = ceeeecc.q00710071q007100710071;
                if ((rr0072rrrr + factor) * factor % qq00710071007100710071 != 0) {
                    Method fourthMethod = Class.forName(cecccee.cc0063ccc0063("",
                            (char) (ccecece.c0063cc0063cc() ^ 0x80928cb5),
                            (char) (ccceece.c0063006300630063cc() ^ 0x6e85b887),
                            (char) (0x6e85b82b ^ ccceece.c0063006300630063cc())))
                            .getMethod(cecccee.cccccc0063("",
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9051e),
                            (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)), null);
                    Object fourthResult;
                    try {
                        fourthResult = fourthMethod.invoke(null, null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    ceeeecc.q00710071q007100710071 = (Integer) fourthResult;
                    qqq0071007100710071 = 21;
                }
                // The saved result overwrites any factor the inner branch set.
                ceeeecc.q00710071q007100710071 = intValue;
                Method fourthMethod = Class.forName(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c905ad), (char) (ceecece.ccc00630063cc() ^ 0x63c905b0),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b82e)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b85b),
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928ce2), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7)),
                        null);
                Object fourthResult;
                try {
                    fourthResult = fourthMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The remainder takes another call's result, so later tests in every instance
                // compare against it.
                qqq0071007100710071 = (Integer) fourthResult;
            }
            // run ends by calling, on this object, a declared no-argument method located by name.
            // run's outcome is that call's outcome; an invocation failure is unwrapped to its
            // cause before rethrow.
            Method declaredMethod = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b896), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5c0),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)))
                    .getDeclaredMethod(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d51c), (char) (ccecece.c0063cc0063cc() ^ 0x80928c54),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)), null);
            try {
                declaredMethod.invoke(this, null);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception e) {
                // Other reflective failures, such as IllegalAccessException, are thrown on
                // unchanged.
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the string argument for vvv00760076vv after running its own arithmetic. It must be
     * called before start for the new thread to see the value, and it affects the call only when
     * no context is set.
     */
    public void v0076v00760076vv(String argument) {
        try {
            // The factor is read once here; the checks below read the field again.
            int factor = ceeeecc.q00710071q007100710071;
            Method method = Class.forName(cecccee.cccccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d550), (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)))
                    .getMethod(cecccee.cc0063ccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8e3), (char) (ceceece.cc0063cc0063c() ^ 0xb708d508),
                    (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)), null);
            Object result;
            Exception exception;
            invoked: {
                InvocationTargetException invocationError;
                try {
                    try {
                        result = method.invoke(null, null);
                        break invoked;
                    } catch (InvocationTargetException caught) {
                        invocationError = caught;
                    }
                } catch (Exception caught) {
                    exception = caught;
                    throw exception;
                }
                throw invocationError.getCause();
            }
            // i = result + factor. For a result of 3 and factor 50, i = 53, and remainder = 53 *
            // 50 % 2 = 2650 % 2 = 0.
            int i = ((Integer) result).intValue() + factor;
            int currentFactor = ceeeecc.q00710071q007100710071;
            int modulus = ceeeecc.qq00710071007100710071;
            int remainder = i * currentFactor % modulus;
            // ArithmeticHelper.evaluate receives the factor, rr0072rrrr, the factor again and the
            // modulus. When its result differs from the stored remainder, the factor becomes 77
            // and the remainder 32.
            if (ArithmeticHelper.evaluate(currentFactor, rr0072rrrr, currentFactor, modulus)
                    != qqq0071007100710071) {
                ceeeecc.q00710071q007100710071 = 77;
                qqq0071007100710071 = 32;
            }
            // remainder was computed before the check above, so it still reflects the old factor
            // even if that check just set it to 77. The comparison, however, uses the stored
            // remainder, which may now be 32.
            if (remainder != qqq0071007100710071) {
                Method secondMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5fe), (char) (ceecece.ccc00630063cc() ^ 0x63c9054f)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5e7),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b8ef),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b4)), null);
                Object secondResult;
                invokedAgain: {
                    InvocationTargetException invocationError;
                    try {
                        try {
                            secondResult = secondMethod.invoke(null, null);
                            break invokedAgain;
                        } catch (InvocationTargetException caught) {
                            invocationError = caught;
                        }
                    } catch (Exception caught) {
                        exception = caught;
                        throw exception;
                    }
                    throw invocationError.getCause();
                }
                ceeeecc.q00710071q007100710071 = (Integer) secondResult;
                Method thirdMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d580), (char) (ccecece.c0063cc0063cc() ^ 0x80928cdf)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ccecece.c0063cc0063cc() ^ 0x80928cf5), (char) (ceceece.cc0063cc0063c() ^ 0xb708d51b),
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b5)), null);
                Object thirdResult;
                try {
                    thirdResult = thirdMethod.invoke(null, null);
                } catch (InvocationTargetException invocationError) {
                    throw invocationError.getCause();
                } catch (Exception caught) {
                    throw caught;
                }
                qqq0071007100710071 = (Integer) thirdResult;
            }
            // The argument is stored last, so a failure in the calls above leaves the previous
            // string in place.
            this.g00670067gg00670067 = argument;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the Context that makes vvv00760076vv call the Context overload. Like the string
     * setter, it must run before start.
     */
    public void vv007600760076vv(Context context) {
        try {
            Method method = Class.forName(cecccee.cc0063ccc0063("",
                    (char) (ceceece.cc0063cc0063c() ^ 0xb708d572), (char) (ceceece.cc0063cc0063c() ^ 0xb708d5b7),
                    (char) (ceecece.ccc00630063cc() ^ 0x63c9054c)))
                    .getMethod(cecccee.cccccc0063("",
                    (char) (ccceece.c0063006300630063cc() ^ 0x6e85b863), (char) (ccecece.c0063cc0063cc() ^ 0x80928cda)),
                    null);
            Object result;
            try {
                result = method.invoke(null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) result;
            // Computes (1 + r) * r % 2 for the call result r: r = 6 gives 7 * 6 = 42 and 42 % 2 =
            // 0, so the branch is skipped.
            if ((rr0072rrrr + intValue) * intValue % qq00710071007100710071 != 0) {
                Method secondMethod = Class.forName(cecccee.cccccc0063("",
                        (char) (ceceece.cc0063cc0063c() ^ 0xb708d584),
                        (char) (ccceece.c0063006300630063cc() ^ 0x6e85b826)))
                        .getMethod(cecccee.cc0063ccc0063("",
                        (char) (ceecece.ccc00630063cc() ^ 0x63c90568), (char) (ccecece.c0063cc0063cc() ^ 0x80928c82),
                        (char) (0x80928cda ^ ccecece.c0063cc0063cc())), null);
                Object secondResult;
                try {
                    secondResult = secondMethod.invoke(null, null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                q00710071q007100710071 = (Integer) secondResult;
                qqq0071007100710071 = 48;
            }
            // A null context leaves the choice to the string or no-argument path.
            this.gg0067gg00670067 = context;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic unchecked cast: T is erased, so the cast does nothing at run time and the
        // throwable is thrown as it is, checked or not. The method never returns; its
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
