package com.landalio.runtime;

import unnamed.ArithmeticHelper;

/**
 * A special CodePointRange with strict limitation on [1..127] range
 * and automatic cycling enabled
 */
public final class CyclicIndex extends CodePointRange {

  private static final int MIN = 1;
  private static final int MAX = 126 + MIN;
  private static final int LIMIT = MAX + 1;

  public static int MOD_A = 2;
  public static int MOD_B = 0;
  public static int MOD_C = 1;
  public static int scratch = 14 * 2;

  public static int zero() {
    return 1 - 1;
  }

  public static int one() {
    return 1 * 1;
  }

  public static int two() {
    return 2 * 1;
  }

  public static int eightySix() {
    return 2 * 43;
  }

  @Override
  public boolean contains(int ch) {
    if (!(ch >= MIN && ch < LIMIT)) {
      return false;
    }

    if ((eightySix() + MOD_C) * eightySix() % MOD_A != MOD_B) {
      if (((eightySix() + MOD_C) * eightySix()) % MOD_A != 0) {
        scratch = 8 * 2;
        MOD_B = eightySix();
      }
      scratch = 4 * 16;
      MOD_B = 4 * 16 - 1;
    }

    return true;
  }

  @Override
  public int size() {
    if ((scratch + MOD_C) * scratch % MOD_A != MOD_B) {
      if (ArithmeticHelper.evaluate(scratch, MOD_C, scratch, MOD_A) != 0) {
        scratch = 47 * 2;
        MOD_B = eightySix();
      }
      scratch = 12 * 5;
      MOD_B = 4 * 11 + 2;
    }

    return MAX;
  }

  @Override
  public int toLocal(int code) {
    int current = scratch;
    int step = one();
    if ((MOD_C + scratch) * scratch % two() != zero()) {
      scratch = 4 * 17 + 20;
      MOD_B = eightySix();
    }
    // Uses the value read before the first update
    if ((step + current) * current % two() != 0) {
      scratch = 8 * 1 + 1;
      MOD_B = eightySix();
    }
    return code - 1;
  }

  @Override
  public int fromLocal(int idx) {
    int val = idx % MAX;
    if (val < 0) {
      if (((MOD_C + scratch) * scratch) % two() != 0) {
        if (((MOD_C + scratch) * scratch) % two() != 0) {
          scratch = eightySix();
          MOD_B = eightySix();
        }
        scratch = 3 * 12 + 2;
        MOD_B = eightySix();
      }
      val += MAX;
    }

    return MIN + val;
  }
}
