/*
 * Picks one of many unrelated orderings through the single `compare` method, using the `kind`
 * fixed at construction. Each case casts both arguments to the type that kind expects, so sorting
 * mixed or wrong types throws `ClassCastException`. Kinds 0 to 28 have their own branches, and
 * every other value uses the index-config ordering in the default branch. Several orderings are
 * composite: kind 23 builds fresh instances of kinds 26 and 27 to pick the best element of each
 * list before comparing. The list-based kinds (22 to 25) read first or maximum elements, so they
 * require non-empty lists.
 */
package app.dispatch3;

import android.app.ActivityManager;

import com.paypal.pyplcheckout.ui.utils.PYPLCheckoutUtils;

import caching.CacheItem;

import collect.ActiveComparison;
import collect.Comparison;
import collect.Order;

import compare.Comparisons;

import entries.NamedEntry;

import indexing.IndexConfig;
import indexing.IndexSegment;
import indexing.IndexValue;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import keys.KeyedEntry;

import ordering.Weighted;

import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.translate.Translator;
import org.apache.tika.utils.CompareUtils;

import ranking.RankedEntry;

import records.Record;

import selection.LeadTrack;
import selection.RankedTrack;
import selection.TrackCandidate;
import selection.TrackGroupInfo;
import selection.TrackOrders;

import sessions.SessionFiles;

import tracking.TimedItem;
import tracking.TrackedItem;

// Each kind selects a different ordering
public final class MultiComparator implements Comparator {
    /**
     * Chosen once and never changed, so one instance always applies the same ordering.
     */
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                RankedEntry first = (RankedEntry) obj;
                RankedEntry second = (RankedEntry) obj2;
                // Ascending by rank; equal ranks fall back to the label's natural order, so {rank
                // 1, "b"} sorts before {rank 2, "a"} and after {rank 1, "a"}.
                int iCompare = Integer.compare(first.rank, second.rank);
                return iCompare == 0 ? first.label.compareTo(second.label) : iCompare;
            }
            case 1: {
                File file = (File) obj;
                // The arguments are swapped, which gives descending name order: "b.log" sorts
                // before "a.log".
                return ((File) obj2).getName().compareTo(file.getName());
            }
            case 2: {
                File file = (File) obj;
                File file2 = (File) obj2;
                String name = file.getName();
                // Only the first `prefixLength` characters are compared, so names that differ only
                // after the prefix compare equal. A name shorter than the prefix makes `substring`
                // throw.
                int prefixLength = SessionFiles.prefixLength;
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
            }
            case 3: {
                com.google.firebase.firestore.local.c_2 first = (com.google.firebase.firestore.local.c_2) obj;
                com.google.firebase.firestore.local.c_2 second = (com.google.firebase.firestore.local.c_2) obj2;
                // Uses the same two keys as kind 4 with the priority reversed: here `a` decides
                // first and `b` breaks ties.
                int iA = first.a.a(second.a);
                return iA == 0 ? Integer.compare(first.b, second.b) : iA;
            }
            case 4: {
                com.google.firebase.firestore.local.c_2 first = (com.google.firebase.firestore.local.c_2) obj;
                com.google.firebase.firestore.local.c_2 second = (com.google.firebase.firestore.local.c_2) obj2;
                int iCompare2 = Integer.compare(first.b, second.b);
                return iCompare2 == 0 ? first.a.a(second.a) : iCompare2;
            }
            case 5: {
                Long first = (Long) obj;
                // The arguments are swapped, so larger values come first: 9 sorts before 3.
                return ((Long) obj2).compareTo(first);
            }
            case 6: {
                IndexConfig first = (IndexConfig) obj;
                IndexConfig second = (IndexConfig) obj2;
                // Ascending by the state's sequence number; equal sequence numbers are ordered by
                // group.
                int iCompare3 = Long.compare(first.state.sequenceNumber, second.state.sequenceNumber);
                return iCompare3 == 0 ? first.group.compareTo(second.group) : iCompare3;
            }
            case 7: {
                Weighted first = (Weighted) obj;
                Weighted second = (Weighted) obj2;
                return Integer.compare(first.weight, second.weight);
            }
            case 8:
                return PYPLCheckoutUtils.a((ActivityManager.RunningServiceInfo) obj, (ActivityManager.RunningServiceInfo) obj2);
            case 9:
                return PYPLCheckoutUtils.b((ActivityManager.RunningServiceInfo) obj, (ActivityManager.RunningServiceInfo) obj2);
            case 10: {
                TrackedItem first = (TrackedItem) obj;
                TrackedItem second = (TrackedItem) obj2;
                return Integer.compare(first.track.ordinal, second.track.ordinal);
            }
            case 11: {
                TimedItem first = (TimedItem) obj;
                TimedItem second = (TimedItem) obj2;
                return Long.compare(first.timestamp, second.timestamp);
            }
            case 12: {
                NamedEntry first = (NamedEntry) obj;
                NamedEntry second = (NamedEntry) obj2;
                return first.name.compareTo(second.name);
            }
            case 13: {
                KeyedEntry first = (KeyedEntry) obj;
                KeyedEntry second = (KeyedEntry) obj2;
                return first.key.compareTo(second.key);
            }
            case 14: {
                Record first = (Record) obj;
                Record second = (Record) obj2;
                // Pinned records always sort ahead of unpinned ones. For example, a pinned record
                // at index 5 precedes an unpinned one at index 1. Only two records with the same
                // pinned state fall through to the index comparison.
                if (first.isPinned() && !second.isPinned()) {
                    return -1;
                }
                if (second.isPinned() && !first.isPinned()) {
                    return 1;
                }
                return Integer.compare(first.getPosition().getIndex(), second.getPosition().getIndex());
            }
            case 15: {
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first regardless of content.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i2 = 0; i2 < bArr.length; i2++) {
                    if (bArr[i2] != bArr2[i2]) {
                        // Java bytes are signed, so a byte -128 sorts before a byte 1. For {1, 2}
                        // against {1, -1}, the result is 2 - (-1) = 3, so the first array sorts
                        // after.
                        return bArr[i2] - bArr2[i2];
                    }
                }
                return 0;
            }
            case 16: {
                CacheItem first = (CacheItem) obj;
                CacheItem second = (CacheItem) obj2;
                return Comparisons.compareValues(first.entry.sortKey, second.entry.sortKey);
            }
            case 17:
                return CompareUtils.compareClassName((Translator) obj, (Translator) obj2);
            case 18:
                return CompareUtils.compareClassName((LanguageDetector) obj, (LanguageDetector) obj2);
            case 19:
                return CompareUtils.compareClassName(obj, obj2);
            case 20: {
                androidx.media3.common.b_2 first = (androidx.media3.common.b_2) obj;
                // Descending by `j`, because the first argument's value is subtracted from the
                // second's.
                return ((androidx.media3.common.b_2) obj2).j - first.j;
            }
            case 21: {
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // -1 sorts before every other value. Two -1s are equal, (-1, 5) gives -1, and (3,
                // -1) gives 1. Any other pair orders by difference, so (2, 7) gives -5.
                return num.intValue() == -1 ? num2.intValue() != -1 ? -1 : 0 : num2.intValue() == -1 ? 1 : num.intValue() - num2.intValue();
            }
            case 22: {
                List list = (List) obj;
                List list2 = (List) obj2;
                // Only each list's first element's priority counts, so an empty list throws.
                return Integer.compare(((TrackGroupInfo) list.get(0)).priority, ((TrackGroupInfo) list2.get(0)).priority);
            }
            case 23: {
                List list = (List) obj;
                List list2 = (List) obj2;
                // Compares each list's best candidate under kind 26 first. On a tie, the list with
                // more elements ranks higher. If still tied, it compares each list's best
                // candidate under kind 27, again using kind 27.
                return Comparison.startWith(TrackCandidate.compareCandidates((TrackCandidate) Collections.max(list, new MultiComparator(26)),
                        (TrackCandidate) Collections.max(list2, new MultiComparator(26)))).compareInts(list.size(), list2.size())
                        .compareWith((TrackCandidate) Collections.max(list, new MultiComparator(27)),
                        (TrackCandidate) Collections.max(list2, new MultiComparator(27)), new MultiComparator(27)).result();
            }
            case 24: {
                List list = (List) obj;
                List list2 = (List) obj2;
                // `Collections.max` here uses natural ordering, so list elements must be mutually
                // comparable `RankedTrack`s. Only the two maxima are compared.
                return ((RankedTrack) Collections.max(list)).compareRanked((RankedTrack) Collections.max(list2));
            }
            case 25: {
                List list = (List) obj;
                List list2 = (List) obj2;
                // Only the first element of each list is compared, so both lists must be
                // non-empty.
                return ((LeadTrack) list.get(0)).compareLead((LeadTrack) list2.get(0));
            }
            case 26:
                return TrackCandidate.compareCandidates((TrackCandidate) obj, (TrackCandidate) obj2);
            case 27: {
                TrackCandidate candidate = (TrackCandidate) obj;
                TrackCandidate candidate2 = (TrackCandidate) obj2;
                boolean z = candidate.meetsConstraints;
                int score = candidate.score;
                Order order;
                // The direction depends only on the first argument. If it meets its constraints
                // and is supported, levels and scores compare naturally. Otherwise the order is
                // reversed, so lower values rank higher.
                if (z && candidate.isSupported) {
                    order = TrackOrders.NATURAL;
                } else {
                    order = TrackOrders.NATURAL.reverse();
                }
                // Forces a `NullPointerException` when the first candidate has no parameters.
                candidate.parameters.getClass();
                Integer level = candidate.level;
                Integer level2 = candidate2.level;
                // Level decides first and score breaks ties, both in the direction chosen above.
                return ActiveComparison.ACTIVE.compareWith(level, level2, order).compareWith(score, candidate2.score, order).result();
            }
            case 28:
                return ((IndexValue) obj).compareValue((IndexValue) obj2);
            default: {
                IndexConfig first = (IndexConfig) obj;
                IndexConfig second = (IndexConfig) obj2;
                // Group decides first. Only configs in the same group are compared segment by
                // segment.
                int iCompare4 = first.group.compareTo(second.group);
                if (iCompare4 == 0) {
                    Iterator it = first.segments.iterator();
                    Iterator it2 = second.segments.iterator();
                    while (true) {
                        if (it.hasNext() && it2.hasNext()) {
                            IndexSegment segment = (IndexSegment) it.next();
                            IndexSegment segment2 = (IndexSegment) it2.next();
                            // Each pair of segments is compared by field path, then by kind. The
                            // first difference ends the loop.
                            int iD = segment.fieldPath.comparePath(segment2.fieldPath);
                            iCompare4 = iD == 0 ? segment.kind.compareTo(segment2.kind) : iD;
                            if (iCompare4 != 0) {
                                break;
                            }
                        } else {
                            // When one segment list runs out with all pairs equal, the shorter
                            // list sorts first. Comparing [a] with [a, b] gives
                            // `Boolean.compare(false, true)` = -1.
                            iCompare4 = Boolean.compare(it.hasNext(), it2.hasNext());
                            break;
                        }
                    }
                }
                return iCompare4;
            }
        }
    }
}
