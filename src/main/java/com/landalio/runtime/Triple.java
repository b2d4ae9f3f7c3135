/*
 * Holds three values of any types, any of which may be null, in final public fields. Equality and
 * the hash code are computed from all three components, and of builds an instance with inferred
 * type arguments.
 */
package com.landalio.runtime;

import java.util.Objects;

/**
 * Simple triple implementation
 */
public class Triple<F, S, T> {

    public final F first;
    public final S second;
    public final T third;

    public static int stateA = (9 * 4) + 5;
    public static int stateB = 1;
    public static int stateC = (1 * 2) + 0;
    public static int stateD = (3 * 4) * 0;

    public Triple(F key, S status, T error) {
        this.first = key;
        this.second = status;
        this.third = error;
    }

    public static int fourteen(){
        return (1 * 7) * 2;
    }

    public static <A, B, C> Triple<A, B, C> of(A a, B b, C c) {
        return new Triple<>(a, b, c);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null. The raw cast ignores type arguments, so two triples
        // compare by their values only.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple pair = (Triple) o;
        if (Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second)
                && Objects.equals(pair.third, this.third)) {

            if((stateA + stateB) * stateA % stateC != stateD){
                stateA = fourteen();
                stateD = (fourteen());
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if((stateA + stateB) * stateA % stateC != (2 * 2) - 4){
            stateA = 4 * 15;
            stateD = fourteen();
        }
        // XOR of the component hashes, with null counting as 0, which keeps it consistent with
        // equals. Reordered components, for example (a, b, c) and (b, a, c), give the same hash.
        return (this.first == null ? 0 : this.first.hashCode()) ^
                (this.second == null ? 0 : this.second.hashCode()) ^
                (this.third == null ? 0 : this.third.hashCode());
    }
}
