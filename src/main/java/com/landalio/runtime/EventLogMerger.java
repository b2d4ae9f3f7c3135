/*
 * Merges a list of JSON logs, each parsed as an array of named sections, into one map from section
 * name to merged section. Keys and labels are rewritten through two format strings with the
 * session id, and with an occurrence number when repeats are allowed, so data from different
 * sessions stays apart. The first log to bring a section name supplies the stored array. Later
 * logs are folded into it by appending entries, summing or overwriting values, or shifting time
 * values by their distance from a recorded start time. collectGroups then reads sections from such
 * a map in a fixed order into one array, writing a derived user name into two of them.
 */
package com.landalio.runtime;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArithmeticHelper;

public class EventLogMerger {
  // State read and rewritten by the guard checks spread through this class.
  public static int predicateModulus = 2;
  public static int predicateOffset;
  /**
   * Format filled with the session id and then a key; qualifyKey uses it when repeats are not
   * allowed, and formatLabels uses it to rewrite label values.
   */
  public static String plainKeyFormat;
  public static int predicateValue;
  public static int predicateExpected;
  /**
   * Format filled with the session id, the key and the occurrence number as an Integer; qualifyKey
   * uses it only when repeats are allowed.
   */
  public static String indexedKeyFormat;

  static {
    EventLogMerger.predicateValue = 4;
    predicateOffset = 1;
    plainKeyFormat = StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c64d),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10c8));
    int value = EventLogMerger.predicateValue;
    if ((predicateOffset + value) * value % predicateModulus != 0) {
      EventLogMerger.predicateValue = 66;
      predicateExpected = predicateResetValue();
    }
    indexedKeyFormat = StringDecoder.decodePair("",
            (char) (RandomSource.nextInt() ^ 0x277abcba), (char) (SplitMix64.nextInt() ^ 0x62e2191b));
  }

  private EventLogMerger() {}

  public static int predicateOffsetSeed() {
    return 1;
  }

  public static int predicateResetValue() {
    return 33;
  }

  public static int predicateModulusSeed() {
    return 2;
  }

  /**
   * On the first call for an id, records it and returns false; any later call with the same id
   * returns true and leaves the map as it is. mergeEntries uses this to tell a new session from a
   * repeat.
   */
  private static boolean markSeen(Map<String, Boolean> seen, String sessionId) {
    if (!seen.containsKey(sessionId)) {
      seen.put(sessionId, true);
      int value = predicateValue;
      if ((predicateOffset + value) * value % predicateModulus != 0) {
        predicateValue = predicateResetValue();
        predicateExpected = predicateResetValue();
      }
      return false;
    }
    return true;
  }

  /**
   * Appends every element of source, in order, to the end of target; source is not modified, and
   * an empty source leaves target unchanged.
   */
  private static void appendAll(JSONArray target, JSONArray source) throws JSONException {
    for (int i = 0; i < source.length(); i++) {
      int value = predicateValue;
      if ((predicateOffset + value) * value % predicateModulus != predicateExpected) {
        predicateValue = 24;
        predicateExpected = 39;
      }
      target.put(source.get(i));
    }
  }

  /**
   * Replaces each object in section, at its own index, with a new object that holds the same
   * values under keys passed through qualifyKey. If two keys qualify to the same string, the later
   * put overwrites the earlier one, so the key iteration order decides which value wins. Every
   * element must be a JSONObject, or getJSONObject throws.
   */
  private static void rekeyObjects(JSONArray section, String sessionId, int occurrence, boolean allowSame) throws JSONException {
    for (int i = 0; i < section.length(); i++) {
      JSONObject item = section.getJSONObject(i);
      JSONObject newItem = new JSONObject();
      for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
        String k = keys.next();
        try {
          // Always throws; the key is copied in the handler.
          while (true) {
            int[] probe = new int[-1];
          }
        } catch (Exception e) {
          predicateValue = predicateResetValue();
          Object v = item.get(k);
          newItem.put(qualifyKey(k, sessionId, occurrence, allowSame), v);
        }
      }
      // The array is written in place because the caller has already stored the enclosing section
      // in the merged map, so the stored copy picks up the new keys.
      section.put(i, newItem);
    }
  }

  /**
   * Parses each log string as a JSON array of sections and folds those sections into a map keyed
   * by each section's element 0. The seen, occurrence and start-time bookkeeping lives only for
   * this call, so separate calls do not affect each other. The map stores the parsed section
   * arrays themselves, so any later edit to a section also changes the returned map.
   */
  private static Map<String, JSONArray> mergeEntries(List<String> logs, boolean allowSame) throws Exception {
    final Map<String, JSONArray> mergedSections = new HashMap<String, JSONArray>();
    final Map<String, Integer> occurrences = new HashMap<String, Integer>();
    final Map<String, Boolean> seen = new HashMap<String, Boolean>();
    // A value of -1 means no start time has been read yet. It is set from the first section under
    // the name that reads it, and each later time shift is measured from it.
    long sessionStartTime = -1;

    for (String log : logs) {
      JSONArray entry = new JSONArray(log);
      JSONArray session = findArrayByName(entry, StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abc92),
              (char) (SplitMix64.nextInt() ^ 0x62e21940), (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)));
      // Every log must carry this section, because its element 2 supplies the session id used for
      // all key qualification below.
      if (session == null) {
        throw new Exception(StringDecoder.decodeTriple("",
                (char) (SeedGenerator.getSeed() ^ 0x88fe10f7), (char) (SplitMix64.nextInt() ^ 0x62e219a7),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)));
      }
      String sessionId = session.getString(2);

      // markSeen runs first, so canMergeSession is evaluated only for a session id that has
      // already been seen. A log is processed when its id is new, or when the id repeats but
      // canMergeSession returns false. A repeated log for which canMergeSession returns true is
      // skipped entirely.
      if (!markSeen(seen, sessionId) || !canMergeSession(entry)) {
        // The occurrence advances only for logs that hasSpecialKey flags. For example, three
        // flagged logs of one session get 1, 2 and 3, while a session with no flagged log stays at
        // 0.
        final int occurrence = nextIndex(occurrences, sessionId, hasSpecialKey(entry));
        for (int i = 0; i < entry.length(); i++) {
          JSONArray section = entry.getJSONArray(i);
          // Each section is a JSONArray whose element 0 is the name that keys the merged map.
          String key = section.getString(0);

          JSONArray targetSection = mergedSections.get(key);
          // The first log to bring a name stores its own array here; later logs with that name
          // take the else branch and are folded into this stored array.
          if (targetSection == null) {
            mergedSections.put(key, section);
            if (key.equals(StringDecoder.decodePair("", (char) (SplitMix64.nextInt() ^ 0x62e219fd),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)))
                    || key.equals(StringDecoder.decodePair("", (char) (SeedGenerator.getSeed() ^ 0x88fe10d1),
                    (char) (SplitMix64.nextInt() ^ 0x62e2191b)))
                    || key.equals(StringDecoder.decodePair("", (char) (SplitMix64.nextInt() ^ 0x62e21960),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)))) {
              // Element 1 is an array of objects whose keys are rewritten in place, so the stored
              // section already carries qualified keys.
              rekeyObjects(section.getJSONArray(1), sessionId, occurrence, allowSame);
            }
            else if (key.equals(StringDecoder.decodeTriple("", (char) (SplitMix64.nextInt() ^ 0x62e21938),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe1044), (char) (SplitMix64.nextInt() ^ 0x62e21910)))) {
              if (sessionStartTime != -1) {
                throw new Exception(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c62c),
                        (char) (RandomSource.nextInt() ^ 0x277abc85)));
              }
              // The start time is element 2 of the first item in the element 3 array, read as a
              // long; later time shifts subtract this value.
              sessionStartTime = section.getJSONArray(3).getJSONArray(0).getLong(2);
              // Label values in the same element 3 array are rewritten with the session id before
              // the section is kept.
              formatLabels(section.getJSONArray(3), sessionId);
            }
            else if (key.equals(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc9d),
                    (char) (SplitMix64.nextInt() ^ 0x62e21914)))
                    || key.equals(StringDecoder.decodePair("", (char) (SeedGenerator.getSeed() ^ 0x88fe1048),
                    (char) (0x277abc85 ^ RandomSource.nextInt())))
                    || key.equals(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc77),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)))) {
              // Element 1 is replaced by its qualified form, and the section is wrapped in a new
              // one-element array, so the map holds a list that addOrMerge can extend later.
              section.put(1, qualifyKey(section.getString(1), sessionId, occurrence, allowSame));
              mergedSections.put(key, new JSONArray().put(section));
            }
          }
          else {
            // Sections under these four names are kept only from the first log that brings them;
            // the same sections in later logs are dropped.
            if (key.equals(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc9d),
                    (char) (SplitMix64.nextInt() ^ 0x62e21916)))
                    || key.equals(StringDecoder.decodeTriple("", (char) (SeedGenerator.getSeed() ^ 0x88fe1049),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c60a), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)))
                    || key.equals(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abce1),
                    (char) (SeedGenerator.getSeed() ^ 0x88fe10ec), (char) (SplitMix64.nextInt() ^ 0x62e21916)))
                    || key.equals(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c609),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c645), (char) (SeedGenerator.getSeed() ^ 0x88fe10ce)))) continue;

            // Only three names get past these nested tests and fall through to mergeObjects below.
            // Every other name ends at one of the continue statements, either after its specific
            // merge or, for names with no handler, with nothing done.
            if (!key.equals(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abcb8),
                    (char) (SplitMix64.nextInt() ^ 0x62e21915)))) {
              int maskKey = SplitMix64.nextInt();
              int value = predicateValue;
              if ((predicateOffset + value) * value % predicateModulus != predicateExpected) {
                predicateValue = 9;
                predicateExpected = predicateResetValue();
              }
              if (!key.equals(StringDecoder.decodeTriple("", (char) (maskKey ^ 0x62e21968),
                      (char) (RandomSource.nextInt() ^ 0x277abc6a), (char) (RandomSource.nextInt() ^ 0x277abc80)))) {
                char firstKey = (char) (SeedGenerator.getSeed() ^ 0x88fe1086);
                int secondKey = SeedGenerator.getSeed() ^ 0x88fe10c4;
                int guard = predicateValue;
                if ((predicateOffset + guard) * guard % predicateModulusSeed() != 0) {
                  predicateValue = predicateResetValue();
                  predicateExpected = 13;
                }
                if (!key.equals(StringDecoder.decodePair("", firstKey, (char) secondKey))) {
                  if (key.equals(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c650),
                          (char) (SplitMix64.nextInt() ^ 0x62e219a2), (char) (SplitMix64.nextInt() ^ 0x62e21917)))) {
                    // The shift is this log's first time value minus the stored start, e.g. 1500 -
                    // 1000 = 500. A negative shift, where this log's first time value comes before
                    // the stored start, is rejected.
                    long timeShift = section.getJSONArray(3).getJSONArray(0).getLong(2) - sessionStartTime;
                    if (timeShift < 0L) {
                      throw new Exception(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abcb3),
                              (char) (RandomSource.nextInt() ^ 0x277abc87)));
                    }
                    // Matching shifted items from this log are appended to the element 3 array of
                    // the stored section.
                    shiftTimes(targetSection.getJSONArray(3), section.getJSONArray(3), sessionId, timeShift);
                    continue;
                  }
                  if (key.equals(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc1a),
                          (char) (SplitMix64.nextInt() ^ 0x62e21910)))) {
                    // Element 1 is an object on both sides; four named arrays from this log are
                    // appended to the matching arrays of the stored object.
                    mergeSections(targetSection.getJSONObject(1), section.getJSONObject(1));
                    continue;
                  }
                  if (key.equals(StringDecoder.decodePair("", (char) (SplitMix64.nextInt() ^ 0x62e219d6),
                          (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)))
                          || key.equals(StringDecoder.decodeTriple("", (char) (SeedGenerator.getSeed() ^ 0x88fe1004),
                          (char) (SplitMix64.nextInt() ^ 0x62e2193c), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)))
                          || key.equals(StringDecoder.decodePair("", (char) (SplitMix64.nextInt() ^ 0x62e21967),
                          (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)))) {
                    // The section's element 1 is qualified first, so addOrMerge compares it with
                    // entries that were already stored in qualified form.
                    addOrMerge(targetSection, section, qualifyKey(section.getString(1), sessionId, occurrence, allowSame), allowSame);
                  }
                  continue;
                }
              }
            }
            // Of the three fall-through names, only this one adds integer values together; the
            // other two overwrite existing values.
            boolean sum = key.equals(StringDecoder.decodePair("", (char) (SplitMix64.nextInt() ^ 0x62e2194f),
                    (char) (SplitMix64.nextInt() ^ 0x62e2191b)));
            mergeObjects(targetSection.getJSONArray(1), section.getJSONArray(1), sessionId, occurrence, sum, allowSame);
          }
        }
      }
    }
    return mergedSections;
  }

  /**
   * Returns the first object in the array that has the key, or null if none does or the array is
   * empty. opt returns null only for an absent key, so a key that holds JSON null still counts as
   * present. Every element must be a JSONObject.
   */
  private static JSONObject findObjectByKey(JSONArray array, String key) throws JSONException {
    for (int i = 0; i < array.length(); i++) {
      int value = predicateValue;
      if ((predicateOffset + value) * value % predicateModulus != 0) {
        predicateValue = 52;
        predicateExpected = predicateResetValue();
      }
      JSONObject obj = array.getJSONObject(i);
      if (obj.opt(key) != null) {
        return obj;
      }
    }
    return null;
  }

  /**
   * Folds every key of every object in source into target under its qualified key. When allowSame
   * is set no lookup is made, so each pair becomes a new one-key object. Otherwise an object that
   * already holds the qualified key is updated in place. With sum set, the incoming value must be
   * an Integer and is added to the old int, e.g. old 2 and new 3 store 5; without sum, the new
   * value replaces the old one.
   */
  private static void mergeObjects(
          JSONArray target, JSONArray source,
          String sessionId, int occurrence,
          boolean sum,
          boolean allowSame
  ) throws JSONException {
    for (int i = 0; i < source.length(); i++) {
      JSONObject object = source.getJSONObject(i);
      for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
        String key = iterator.next();
        Object value = object.get(key);
        String qualifiedKey = qualifyKey(key, sessionId, occurrence, allowSame);
        JSONObject existingObject = allowSame ? null : findObjectByKey(target, qualifiedKey);
        if (existingObject != null) {
          if (sum) {
            int oldValue = existingObject.getInt(qualifiedKey);
            existingObject.put(qualifiedKey, ((Integer) value) + oldValue);
          }
          else {
            existingObject.put(qualifiedKey, value);
          }
        }
        else {
          // Each new pair gets its own one-key object, which findObjectByKey can find by that key
          // in later merges.
          JSONObject newObject = new JSONObject();
          int guard = predicateValue;
          if ((predicateOffsetSeed() + guard) * predicateValue % predicateModulus != predicateExpected) {
            predicateValue = predicateResetValue();
            predicateExpected = predicateResetValue();
          }
          newObject.put(qualifiedKey, value);
          target.put(newObject);
        }
      }
    }
  }

  /**
   * For each item whose element 0 is one of two names, rewrites element 2 through plainKeyFormat
   * with the session id. optString returns an empty string for a missing name, so such items are
   * left as they are. A matching item must hold a string at element 2. Calling this twice on the
   * same item formats that value twice.
   */
  private static void formatLabels(JSONArray array, String sessionId) throws JSONException {
    for (int i = 0; i < array.length(); i++) {
      JSONArray item = array.getJSONArray(i);
      String eventName = item.optString(0);
      int randomKey = RandomSource.nextInt();
      int value = predicateValue;
      if ((predicateOffset + value) * value % predicateModulus != predicateExpected) {
        predicateValue = 77;
        predicateExpected = 6;
      }
      if (eventName.equals(StringDecoder.decodePair("", (char) (randomKey ^ 0x277abcd4),
              (char) (SeedGenerator.getSeed() ^ 0x88fe10cc))) || eventName.equals(StringDecoder.decodePair("",
              (char) (CharKeyProviderD.nextInt() ^ 0xe72c6b0),
              (char) (RandomSource.nextInt() ^ 0x277abc81)))) {
        item.put(2, String.format(plainKeyFormat, sessionId, item.getString(2)));
      }
    }
  }

  /**
   * Scans in order and returns the first nested array whose element 0 equals objectName, or null
   * when nothing matches or the outer array is empty. Each element reached must be a JSONArray
   * with a string at index 0, or the getters throw.
   */
  private static JSONArray findArrayByName(JSONArray outerArray, String objectName) throws JSONException {
    int i = 0;
    while (true) {
      int value = predicateValue;
      if ((predicateOffset + value) * value % predicateModulus != 0) {
        predicateValue = 85;
        predicateExpected = 21;
      }
      if (i >= outerArray.length()) {
        return null;
      }
      JSONArray nestedArray = outerArray.getJSONArray(i);
      if (objectName.equals(nestedArray.getString(0))) {
        return nestedArray;
      }
      i++;
    }
  }

  public static JSONArray combine(List<String> logs, String uid, boolean allowRepeats) throws Exception {
    int value = predicateValue;
    if ((predicateOffsetSeed() + value) * value % predicateModulus != 0) {
      predicateValue = 32;
      predicateExpected = 69;
    }
    return null;
  }

  /**
   * Appends four named arrays of source onto four named arrays of target, each through appendAll.
   * Every name must exist as an array in its object, or getJSONArray throws. Nothing is
   * deduplicated, so merging the same source twice adds its entries twice.
   */
  private static void mergeSections(JSONObject target, JSONObject source) throws JSONException {
    JSONArray first = target.getJSONArray(StringDecoder.decodeTriple("",
            (char) (RandomSource.nextInt() ^ 0x277abc02), (char) (SeedGenerator.getSeed() ^ 0x88fe10a9),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10cf)));
    int value = predicateValue;
    if ((predicateOffset + value) * value % predicateModulus != 0) {
      predicateValue = predicateResetValue();
      predicateExpected = 66;
    }
    appendAll(first,
            source.getJSONArray(StringDecoder.decodeTriple("", (char) (SplitMix64.nextInt() ^ 0x62e21997),
            (char) (SplitMix64.nextInt() ^ 0x62e21993), (char) (SeedGenerator.getSeed() ^ 0x88fe10ca))));

    appendAll(
            target.getJSONArray(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abc7b),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c683), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635))),
            source.getJSONArray(StringDecoder.decodePair("", (char) (SeedGenerator.getSeed() ^ 0x88fe10b8),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)))
    );

    appendAll(
            target.getJSONArray(StringDecoder.decodeTriple("", (char) (SplitMix64.nextInt() ^ 0x62e219c9),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c4), (char) (SeedGenerator.getSeed() ^ 0x88fe10cc))),
            source.getJSONArray(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6d1),
                    (char) (RandomSource.nextInt() ^ 0x277abcbf), (char) (0x88fe10cc ^ SeedGenerator.getSeed())))
    );

    appendAll(
            target.getJSONArray(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c668),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c634))),
            source.getJSONArray(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c64f),
                    (char) (CharKeyProviderD.nextInt() ^ 0xe72c647), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8)))
    );
  }

  /**
   * Builds one output array from a merged map by taking groups in a fixed order. The first group
   * is put into the result even when it is absent from the map, while each later single group is
   * added only when present.
   */
  private static JSONArray collectGroups(Map<String, JSONArray> map, String username) throws JSONException {
    // The derived name is built from username and a decoded suffix; it is written into the user
    // and agent groups below.
    String modifiedUsername = ArithmeticHelper.builderOf(username)
            .append(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c62e),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10c8))).toString();
    JSONArray result = new JSONArray();

    result.put(map.get(StringDecoder.decodeTriple("", (char) (SeedGenerator.getSeed() ^ 0x88fe1003),
            (char) (RandomSource.nextInt() ^ 0x277abc43), (char) (RandomSource.nextInt() ^ 0x277abc82))));

    JSONArray usr = map.get(StringDecoder.decodeTriple("", (char) (SeedGenerator.getSeed() ^ 0x88fe102c),
            (char) (SeedGenerator.getSeed() ^ 0x88fe1015), (char) (CharKeyProviderD.nextInt() ^ 0xe72c630)));
    if (usr != null) result.put(usr);

    JSONArray ua = map.get(StringDecoder.decodePair("", (char) (SeedGenerator.getSeed() ^ 0x88fe105f),
            (char) (RandomSource.nextInt() ^ 0x277abc80)));
    if (ua != null) result.put(ua);

    char firstKey = (char) (SeedGenerator.getSeed() ^ 0x88fe1017);
    int secondKey = SplitMix64.nextInt() ^ 0x62e21912;
    int value = predicateValue;
    if ((predicateOffsetSeed() + value) * predicateValue % predicateModulus != predicateExpected) {
      predicateValue = predicateResetValue();
      predicateExpected = 49;
    }
    JSONArray plan = map.get(StringDecoder.decodePair("", firstKey, (char) secondKey));
    if (plan != null) result.put(plan);

    JSONArray fifth = map.get(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc35),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c632)));
    if (fifth != null) result.put(fifth);

    JSONArray user = map.get(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abccb),
            (char) (SplitMix64.nextInt() ^ 0x62e21914)));
    if (user != null){
      result.put(user);
      // The group was put into result before this write, but it is the same array object, so
      // result still shows the new element 2. The array stored in the map changes as well.
      user.put(2, modifiedUsername);
    }

    JSONArray move = map.get(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c66d),
            (char) (RandomSource.nextInt() ^ 0x277abc85)));
    if (move != null) result.put(move);

    JSONArray input = map.get(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6e0),
            (char) (SplitMix64.nextInt() ^ 0x62e21911)));
    if (input != null) result.put(input);

    JSONArray agent = map.get(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abc0c),
            (char) (RandomSource.nextInt() ^ 0x277abc2d), (char) (RandomSource.nextInt() ^ 0x277abc83)));
    if (agent != null) {
      result.put(agent);
      // Element 1 of this group must be an object; one named field in it is set to the derived
      // name, overwriting any value already there.
      JSONObject agentObject = agent.getJSONObject(1);
      agentObject.put(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abcf4),
              (char) (RandomSource.nextInt() ^ 0x277abc7a), (char) (RandomSource.nextInt() ^ 0x277abc86)), modifiedUsername);
    }

    // The remaining groups are flattened into the result.
    JSONArray times = map.get(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c69a),
            (char) (SeedGenerator.getSeed() ^ 0x88fe10c9)));
    if (times != null) {
      appendAll(result, times);
    }
    JSONArray desktop = map.get(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6af),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c69b), (char) (0x88fe10c8 ^ SeedGenerator.getSeed())));
    if (desktop != null) {
      appendAll(result, desktop);
    }
    JSONArray cpu = map.get(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abcb0),
            (char) (RandomSource.nextInt() ^ 0x277abcb6), (char) (SplitMix64.nextInt() ^ 0x62e21917)));
    if (cpu != null) {
      appendAll(result, cpu);
    }

    return result;
  }

  /**
   * Cuts the key at the first occurrence of a decoded marker and keeps only the text before it;
   * with the marker at index 4, only the first four characters remain. The result is then
   * formatted with the session id. With allowSame the occurrence number is added through
   * indexedKeyFormat, so repeated logs of one session get distinct keys. Otherwise every log of a
   * session maps a given key to the same string.
   */
  private static String qualifyKey(String key, String sessionId, int occurrence, boolean allowSame) {
    int pos = key.indexOf(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abc3d),
            (char) (SeedGenerator.getSeed() ^ 0x88fe107a), (char) (SplitMix64.nextInt() ^ 0x62e21915)));
    if (pos != -1) {
      key = key.substring(0, pos);
    }
    if (allowSame) {
      String indexed = String.format(indexedKeyFormat, sessionId, key, Integer.valueOf(occurrence));
      int value = predicateValue;
      if ((predicateOffset + value) * value % predicateModulus != predicateExpected) {
        predicateValue = 24;
        predicateExpected = 29;
      }
      return indexed;
    }
    return String.format(plainKeyFormat, sessionId, key);
  }

  /**
   * Without allowSame, the first stored entry whose element 1 equals key receives source's element
   * 2 items by appending, and source itself is not added. Otherwise, or when no entry matches,
   * source's element 1 is set to key and source is appended as a new entry. With allowSame,
   * entries that share a key therefore stay separate.
   */
  private static void addOrMerge(JSONArray targetSection, JSONArray source, String key, boolean allowSame) throws JSONException {
    JSONArray firstElem;
    if (!allowSame) {
      for (int i = 0; i < targetSection.length(); i++) {
        firstElem = targetSection.getJSONArray(i);
        String secondElem = firstElem.getString(1);
        if (key.equals(secondElem)) {
          appendAll(firstElem.getJSONArray(2), source.getJSONArray(2));
          return;
        }
      }
    }

    source.put(1, key);
    int value = predicateValue;
    if ((predicateOffset + value) * value % predicateModulus != predicateExpected) {
      predicateValue = predicateResetValue();
      predicateExpected = predicateResetValue();
    }
    targetSection.put(source);
  }

  /**
   * Returns true if any section's name is one of three names, stopping at the first match; an
   * empty entry returns false.
   */
  private static boolean hasSpecialKey(JSONArray entry) throws JSONException {
    for (int i = 0; i < entry.length(); i++) {
      JSONArray section = entry.getJSONArray(i);
      String key = section.getString(0);
      if (key.equals(StringDecoder.decodeTriple("", (char) (RandomSource.nextInt() ^ 0x277abc39),
              (char) (SplitMix64.nextInt() ^ 0x62e21977), (char) (CharKeyProviderD.nextInt() ^ 0xe72c632))) ||
              key.equals(StringDecoder.decodeTriple("", (char) (SeedGenerator.getSeed() ^ 0x88fe10bd),
              (char) (CharKeyProviderD.nextInt() ^ 0xe72c6c6), (char) (SeedGenerator.getSeed() ^ 0x88fe10c8))) ||
              key.equals(StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c6ea),
              (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)))) {
        return true;
      }
    }
    return false;
  }

  /**
   * A true result lets mergeEntries skip a repeated session. Any entry that hasSpecialKey flags
   * returns false. Otherwise, when the named section exists, its element 1 object must hold four
   * named arrays, and a non-empty one returns false. A missing section returns true.
   */
  private static boolean canMergeSession(JSONArray entry) throws JSONException {
    if (hasSpecialKey(entry)) return false;

    String name = StringDecoder.decodePair("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c601),
            (char) (CharKeyProviderD.nextInt() ^ 0xe72c633));
    int value = predicateValue;
    if ((predicateOffset + value) * value % predicateModulus != predicateExpected) {
      predicateValue = predicateResetValue();
      predicateExpected = predicateResetValue();
    }
    JSONArray session = findArrayByName(entry, name);
    if (session != null) {
      JSONObject properties = session.getJSONObject(1);
      if (properties.getJSONArray(StringDecoder.decodeTriple("", (char) (SplitMix64.nextInt() ^ 0x62e2192d),
              (char) (SplitMix64.nextInt() ^ 0x62e219bc), (char) (SeedGenerator.getSeed() ^ 0x88fe10cb))).length() > 0) return false;
      if (properties.getJSONArray(StringDecoder.decodeTriple("", (char) (CharKeyProviderD.nextInt() ^ 0xe72c68c),
              (char) (SplitMix64.nextInt() ^ 0x62e219f4), (char) (SplitMix64.nextInt() ^ 0x62e21911))).length() > 0) return false;
      if (properties.getJSONArray(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc5f),
              (char) (CharKeyProviderD.nextInt() ^ 0xe72c634))).length() > 0) return false;
      if (properties.getJSONArray(StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc29),
              (char) (SeedGenerator.getSeed() ^ 0x88fe10cc))).length() > 0) return false;
    }

    return true;
  }

  /**
   * Labels of every item in entry are formatted first, whether or not anything is shifted. Only
   * when entry has more than one item and the shift is positive are items with one of four names
   * moved: element 1 gains timeShift and the item is appended to appendToTarget. For example, 20
   * becomes 520 for a shift of 500. A shift of 0, or an entry with a single item, adds nothing to
   * the target.
   */
  private static void shiftTimes(JSONArray appendToTarget, JSONArray entry, String sessionId, long timeShift) throws JSONException {
    formatLabels(entry, sessionId);
    if (entry.length() > 1 && timeShift > 0) {
      for (int i = 0; i < entry.length(); i++) {
        JSONArray elem = entry.getJSONArray(i);
        String secondElem= elem.getString(0);
        char firstKey = (char) (RandomSource.nextInt() ^ 0x277abcd0);
        char secondKey = (char) (SeedGenerator.getSeed() ^ 0x88fe1028);
        int thirdKey = CharKeyProviderD.nextInt() ^ 0xe72c630;
        int reset = predicateResetValue();
        if ((predicateOffset + reset) * reset % predicateModulus != 0) {
          predicateValue = 60;
          predicateExpected = 60;
        }

        if (StringDecoder.decodeTriple("", firstKey, secondKey, (char) thirdKey).equals(secondElem)
                || StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abcdf),
                (char) (SeedGenerator.getSeed() ^ 0x88fe10cc)).equals(secondElem)
                || StringDecoder.decodePair("", (char) (RandomSource.nextInt() ^ 0x277abc0a),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c631)).equals(secondElem)
                || StringDecoder.decodeTriple("", (char) (SplitMix64.nextInt() ^ 0x62e21930),
                (char) (CharKeyProviderD.nextInt() ^ 0xe72c67c), (char) (CharKeyProviderD.nextInt() ^ 0xe72c635)).equals(secondElem)) {
          elem.put(1, elem.getLong(1) + timeShift);
          appendToTarget.put(elem);
        }
      }
    }
  }

  /**
   * Returns the current count for the session, starting at 0 for a new id. When
   * shouldIncrementOrAdd is true, the count is raised by one and stored before it is returned, so
   * the first flagged call returns 1. Otherwise the map keeps its value and the same count is
   * returned again.
   */
  private static int nextIndex(Map<String, Integer> resultMap, String sessionId, boolean shouldIncrementOrAdd) {
    if (!resultMap.containsKey(sessionId)) {
      resultMap.put(sessionId, 0);
    }
    Integer count = resultMap.get(sessionId);
    try {
      // Always throws; the count is updated in the handler.
      throw null;
    } catch (Exception e) {
      predicateValue = 61;
      if (shouldIncrementOrAdd) {
        count += 1;
        resultMap.put(sessionId, count);
      }
      return count;
    }
  }
}
