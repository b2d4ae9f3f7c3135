/*
 * Handles the submit button of the native challenge screen by building an rp_2 response from the
 * user's input and passing it on. The UI type string from F selects one of four input kinds. Each
 * kind reads different view state into the response: S for kind 0, Y and R for kind 1, j0 for kind
 * 2, and counter parity for kind 3. i0 decides whether an empty value is sent in place of missing
 * input. If the object d0 returns is still enabled afterwards, a selection flag may be added, and
 * the response is wrapped with l0 in a gr_2 and passed to V, followed by P. Otherwise d0's object
 * is re-enabled and nothing is sent.
 */
package app.challenge;

import android.view.View;

import unnamed.ArithmeticHelper;

import com.solretix.crypto.gr_2;
import com.solretix.crypto.EventLogger;
import com.solretix.crypto.CharArrayUtil;
import com.solretix.crypto.q00;
import com.solretix.crypto.rp_2;
import com.solretix.crypto.setMax;
import com.solretix.crypto.setProgressTintMode;
import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;

import flags.SelectionFlag;

public final class SubmitClickListener implements setMax.a_2 {
    // Rolling counters mixed on every call.
    public static int flagA;
    public static int flagB = 1;
    /**
     * Must be set before any click, because every path dereferences it.
     */
    public ChallengeNativeView view;

    @Override
    public final void onClick(View clicked) {
        EventLogger.getInstance().log("Native Challenge Screen", "Submit authentication pressed", null);
        // A new response is built on each click, so nothing from an earlier submission carries
        // over.
        rp_2 response = new rp_2();
        ChallengeNativeView nativeView = this.view;
        String uiType = ChallengeNativeView.F(nativeView);
        // Holds 0 to 3 for UI types "01" to "04", or -1 when no type matches; with -1, no value is
        // added to the response.
        int kind;
        // The case labels are the String hash codes of "01" to "04" ("01" is 48 * 31 + 49 = 1537);
        // the equals checks inside send other strings with the same hash to kind -1, like any
        // unknown type.
        switch(uiType.hashCode()) {
            case 1537: {
                if(uiType.equals("01")) {
                    int state = SubmitClickListener.flagA;
                    SubmitClickListener.flagB = ArithmeticHelper.subtractMod(state ^ 0X35, ~-(-((state & 0X35) << 1)), 1, 128);
                    kind = 0;
                    break;
                }
                kind = -1;
                break;
            }
            case 1538: {
                if(!uiType.equals("02")) {
                    kind = -1;
                    break;
                }
                int state = SubmitClickListener.flagB;
                int mixed = state ^ 0X1B;
                int carry = (state & 0X1B) << 1;
                // mixed + carry is flagB + 0x1B; with flagB at 1, flagA becomes 28.
                SubmitClickListener.flagA = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
                kind = 1;
                break;
            }
            case 1539: {
                if(uiType.equals("03")) {
                    int state = SubmitClickListener.flagB;
                    // Both parity branches set kind 2, so next only feeds the counter.
                    int next = (state ^ 6) + ((state & 6) << 1) - 1;
                    SubmitClickListener.flagA = next % 128;
                    if(next % 2 != 0) {
                        kind = 2;
                        break;
                    }
                    kind = 2;
                    break;
                }
                kind = -1;
                break;
            }
            case 1540: {
                if(uiType.equals("04")) {
                    int state = SubmitClickListener.flagB;
                    int common = state & 0X2F;
                    int merged = -(-(state ^ 0X2F | common));
                    // common + merged is flagB + 0x2F and is stored in flagA; then ~next + 2 *
                    // next is next - 1, so flagB 1 gives flagA 48, next 80 and flagB 79.
                    int next = (SubmitClickListener.flagA = ((common & merged) + (merged | common)) % 128) + 32;
                    SubmitClickListener.flagB = (~next + (next << 1)) % 128;
                    kind = 3;
                    break;
                }
                kind = -1;
                break;
            }
            default:
                kind = -1;
                break;
        }

        // Labelled block, so a branch that has written its value can break straight out to the
        // sending step.
        submitted: {
            if(kind != 0) {
                if(kind != 1) {
                    // The else of this test handles kind 2: it sends j0's text as a char array
                    // when that text is non-empty; otherwise it sends an empty array only when i0
                    // is true, and adds nothing when i0 is false.
                    if(kind != 2) {
                        if(kind == 3) {
                            int responseState = rp_2.h;
                            int mixed = responseState ^ 0X49;
                            int shifted = (responseState & 0X49 | mixed) << 1;
                            int negated = -mixed;
                            // shifted + negated is rp_2.h + 0x49; kind 3 adds no entered text, and
                            // only the parity of this sum sets response.d, to true when even and
                            // false when odd.
                            int next = ((shifted | negated) << 1) - (negated ^ shifted);
                            rp_2.g = next % 128;
                            if(next % 2 != 0) {
                                response.d = false;
                            }
                            else {
                                response.d = true;
                            }
                            int after = ((responseState | 0X33) << 1) - (responseState ^ 0X33);
                            rp_2.g = after % 128;
                            if(after % 2 != 0) {
                                throw null;
                            }
                            int state = SubmitClickListener.flagA;
                            int common = state & 0X61;
                            int merged = state | 0X61;
                            SubmitClickListener.flagB = ((common ^ merged) + ((merged & common) << 1)) % 128;
                        }
                    }
                    else if(!ChallengeNativeView.j0(nativeView).isEmpty()) {
                        int state = SubmitClickListener.flagB;
                        int next = ((state ^ 0X21 | state & 0X21) << 1) - ~-(~state & 0X21 | state & ~0X21) - 1;
                        SubmitClickListener.flagA = next % 128;
                        if(next % 2 != 0) {
                            response.a(CharArrayUtil.toCharArray(ChallengeNativeView.j0(nativeView)));
                            int trap = 0 / 0;
                        }
                        else {
                            response.a(CharArrayUtil.toCharArray(ChallengeNativeView.j0(nativeView)));
                        }
                        int after = SubmitClickListener.flagB;
                        SubmitClickListener.flagA = (((after | 0X49) << 1) - (after ^ 0X49)) % 128;
                    }
                    else if(ChallengeNativeView.i0(nativeView)) {
                        int state = SubmitClickListener.flagA;
                        int common = state & 0X4D;
                        int shifted = (state ^ 0X4D | common) << 1;
                        int negated = -((state | 0X4D) & ~common);
                        int next = (shifted ^ negated) + ((negated & shifted) << 1);
                        SubmitClickListener.flagB = next % 128;
                        if(next % 2 == 0) {
                            response.a(CharArrayUtil.toCharArray(""));
                            throw null;
                        }
                        response.a(CharArrayUtil.toCharArray(""));
                    }
                }
                else {
                    // Kind 1 first tries the choice held by Y: when Y is non-null and its b() is
                    // not -1, that index selects an entry of view.w, whose a() is stored in
                    // view.v.
                    if(ChallengeNativeView.Y(nativeView) != null) {
                        int state = SubmitClickListener.flagA;
                        SubmitClickListener.flagB = ArithmeticHelper.subtractMod(state ^ 0X3D, ~-(-((state & 0X3D) << 1)), 1, 128);
                        // A b() of -1 is treated as no choice and falls through to the i0 fallback
                        // below.
                        if(ChallengeNativeView.Y(nativeView).b() != -1) {
                            int current = SubmitClickListener.flagA;
                            SubmitClickListener.flagB = ArithmeticHelper.addMod(current ^ 0X64, (current & 0X64) << 1, 1, 128);
                            ChallengeNativeView.a0(nativeView, ChallengeNativeView.g0(nativeView), true);
                            int viewState = ChallengeNativeView.G;
                            int mixed = viewState ^ 0X45;
                            int shifted = (viewState & 0X45 | mixed) << 1;
                            int negated = -mixed;
                            int next = (shifted & negated) + (shifted | negated);
                            ChallengeNativeView.F = next % 128;
                            if(next % 2 != 0) {
                                throw null;
                            }
                            // The b() value that passed the -1 check is the index into w, and the
                            // element is cast to q00 before a() is read.
                            String selected = ((q00) nativeView.w.get(ChallengeNativeView.Y(nativeView).b())).a();
                            int viewCounter = ChallengeNativeView.F;
                            int after = ((viewCounter | 0XF) << 1) - ~-(viewCounter ^ 0XF) - 1;
                            ChallengeNativeView.G = after % 128;
                            int parity = after % 2;
                            nativeView.v = selected;
                            if(parity == 0) {
                                throw null;
                            }
                            // With a choice stored but an empty R, nothing is added to the
                            // response; otherwise R's text is sent as a char array.
                            if(ChallengeNativeView.R(nativeView).isEmpty()) {
                                break submitted;
                            }
                            int step = SubmitClickListener.flagA + 91;
                            SubmitClickListener.flagB = step % 128;
                            if(step % 2 == 0) {
                                response.a(CharArrayUtil.toCharArray(ChallengeNativeView.R(nativeView)));
                                throw null;
                            }
                            response.a(CharArrayUtil.toCharArray(ChallengeNativeView.R(nativeView)));
                            int last = SubmitClickListener.flagA;
                            int common = last & 0X69;
                            int merged = -(-(last | 0X69));
                            SubmitClickListener.flagB = ((common ^ merged) + ((merged & common) << 1)) % 128;
                            break submitted;
                        }
                    }
                    // With no usable choice and i0 false, the object d0 returns is disabled, so
                    // the enabled check after this block takes its else path, re-enables it and
                    // sends nothing. With i0 true, an empty array is added instead.
                    if(!ChallengeNativeView.i0(nativeView)) {
                        ChallengeNativeView.d0(nativeView).setEnabled(false);
                        int state = SubmitClickListener.flagB;
                        SubmitClickListener.flagA = ((state & ~0X11 | ~state & 0X11) + ((state & 0X11) << 1)) % 128;
                    }
                    else {
                        int state = SubmitClickListener.flagB;
                        SubmitClickListener.flagA = ((state ^ 0X71) + ((state & 0X71) << 1)) % 128;
                        response.a(CharArrayUtil.toCharArray(""));
                        int after = SubmitClickListener.flagB;
                        int common = after & 0X57;
                        SubmitClickListener.flagA = ArithmeticHelper.subtractMod(common, ~(after ^ 0X57 | common), 1, 128);
                    }
                }
            }
            else {
                // Kind 0 sends the text from S's getInstance() when it is non-null and non-empty;
                // otherwise it falls through to the i0 check below.
                if(ChallengeNativeView.S(nativeView).getInstance() != null) {
                    int state = SubmitClickListener.flagA;
                    int common = state & 0XF;
                    SubmitClickListener.flagB = ArithmeticHelper.subtractMod((state | 0XF) & ~common, ~(common << 1), 1, 128);
                    // The length check is needed as well as the null check, so empty input is
                    // never sent as text.
                    if(ChallengeNativeView.S(nativeView).getInstance().length() > 0) {
                        int step = SubmitClickListener.flagA + 39;
                        SubmitClickListener.flagB = step % 128;
                        if(step % 2 == 0) {
                            response.a(CharArrayUtil.toCharArray(ChallengeNativeView.S(nativeView).getInstance().toString()));
                            throw null;
                        }
                        response.a(CharArrayUtil.toCharArray(ChallengeNativeView.S(nativeView).getInstance().toString()));
                        break submitted;
                    }
                }
                // Reached when S gives no text: i0 true adds an empty array, and i0 false leaves
                // the response without a value, though it can still be sent below.
                if(ChallengeNativeView.i0(nativeView)) {
                    int state = SubmitClickListener.flagB;
                    SubmitClickListener.flagA = ((state ^ 0X19) + ((state & 0X19) << 1)) % 128;
                    response.a(CharArrayUtil.toCharArray(""));
                    int after = SubmitClickListener.flagA;
                    int common = after & 0X59;
                    SubmitClickListener.flagB = ArithmeticHelper.subtractMod(common, ~(after ^ 0X59 | common), 1, 128);
                }
            }
        }

        // The response goes out only while d0's object is enabled; the kind 1 path may have
        // disabled it above.
        if(ChallengeNativeView.d0(nativeView).isEnabled()) {
            int state = SubmitClickListener.flagA;
            SubmitClickListener.flagB = ((state ^ 0X33) + ((state & 0X33) << 1)) % 128;
            selection: {
                if(ChallengeNativeView.l0(nativeView).q() != null) {
                    int next = SubmitClickListener.flagB + 65;
                    SubmitClickListener.flagA = next % 128;
                    if(next % 2 != 0) {
                        throw null;
                    }
                    if(!ChallengeNativeView.l0(nativeView).q().isEmpty()) {
                        int after = SubmitClickListener.flagA + 125;
                        SubmitClickListener.flagB = after % 128;
                        if(after % 2 == 0) {
                            setProgressTintMode mode = ChallengeNativeView.I(nativeView);
                            int trap = 52 / 0;
                            if(mode == null) {
                                response.b(SelectionFlag.UNSELECTED);
                                int step = SubmitClickListener.flagA + 2;
                                SubmitClickListener.flagB = (~step + (step << 1)) % 128;
                                break selection;
                            }
                        }
                        else if(ChallengeNativeView.I(nativeView) == null) {
                            response.b(SelectionFlag.UNSELECTED);
                            int step = SubmitClickListener.flagA + 2;
                            // ~step + 2 * step is step - 1, so flagB becomes (flagA + 1) % 128.
                            SubmitClickListener.flagB = (~step + (step << 1)) % 128;
                            break selection;
                        }
                        if(ChallengeNativeView.I(nativeView).a() != 0) {
                            int current = SubmitClickListener.flagB;
                            SubmitClickListener.flagA = ArithmeticHelper.subtractMod(current ^ 0X5B, ~((current & 0X5B) << 1), 1, 128);
                            response.b(SelectionFlag.SELECTED);
                            int last = SubmitClickListener.flagA;
                            int common = last & 0X15;
                            SubmitClickListener.flagB = ArithmeticHelper.subtractMod((last ^ 0X15 | common) << 1, ~-((last | 0X15) & ~common), 1, 128);
                        }
                        else {
                            response.b(SelectionFlag.UNSELECTED);
                            int step = SubmitClickListener.flagA + 2;
                            SubmitClickListener.flagB = (~step + (step << 1)) % 128;
                        }
                    }
                }
            }
            // Runs only after every field has been set; V receives the response wrapped with the
            // same l0 result that supplied q().
            ChallengeNativeView.V(nativeView, new gr_2(ChallengeNativeView.l0(nativeView), response));
            ChallengeNativeView.P(nativeView, ChallengeNativeView.K(nativeView));
            int current = SubmitClickListener.flagB;
            int common = current & 0X3B;
            int shifted = (current ^ 0X3B | common) << 1;
            int negated = -((current | 0X3B) & ~common);
            SubmitClickListener.flagA = ((shifted ^ negated) + ((negated & shifted) << 1)) % 128;
            return;
        }

        // Disabled path: the object is re-enabled here and the response built above is discarded.
        ChallengeNativeView.d0(nativeView).setEnabled(true);
        int current = SubmitClickListener.flagB;
        int common = current & 0X2F;
        int merged = -(-(current | 0X2F));
        // merged is flagB | 0x2F and (merged ^ common) is flagB ^ 0x2F, so flagA becomes (flagB +
        // 0x2F) % 128.
        SubmitClickListener.flagA = (((common | merged) << 1) - (merged ^ common)) % 128;
    }
}
