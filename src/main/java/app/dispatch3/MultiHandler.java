/*
 * Bundles many unrelated callback interfaces into one class, with `kind` selecting the behaviour
 * inside each callback. The cipher factory, mapper, parser factory, dialog-click and
 * task-completion methods each switch on `kind`. Any value without its own branch takes that
 * method's default branch, so a handler must be built with the kind meant for the interface it is
 * registered as. `accept` and `create` ignore `kind` entirely. No state is shared beyond the
 * immutable `kind`.
 */
package app.dispatch3;

import android.content.Context;

import chunked.ChunkedParser;

import codec.Codecs;

import collect.ArrayFixedList;
import collect.FixedList;
import collect.ListCursor;
import collect.Transforms;

import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.firestore.a1_2;
import com.google.firebase.firestore.m0_2;
import com.google.firebase.firestore.w0_2;
import com.paypal.pyplcheckout.data.api.interfaces.HeartListener;
import com.paypal.pyplcheckout.data.api.interfaces.VmLogoutListener;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalLogoutView;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;

import components.ComponentLookup;
import components.ComponentFactory;

import crypto.LegacyCipher;

import event.Transformer;

import framed.FramedParser;

import functions.Mapper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import layout.LayoutDefaults;
import layout.LayoutSpec;

import mappers.SwitchMapper;

import parsing.ContainerParser;
import parsing.ParserFactory;

import pipeline.Step;

import profiles.Profile;

import protocol.Report;

import query.ValueMapper;

import raw.RawParser;

import reactive.Action;

import results.ResultHolder;

import securestore.StorageOptions;

import serial.ReportSerializer;

import session.PlaybackSession;

import settings.ParserDefaults;

import stores.FallbackStore;
import stores.PrimaryStore;

import streams.ByteCounter;

import timing.TimestampShift;

import transport.PacketParser;
import transport.ProgramParser;
import transport.ReaderFactory;
import transport.SequenceParser;
import transport.StreamParser;
import transport.TransportStreamParser;

// Each kind selects which behaviour the shared callbacks run
public final class MultiHandler implements Step, ValueMapper, ComponentFactory, com.it_nomads.fluttersecurestorage.ciphers.c_2,
        com.it_nomads.fluttersecurestorage.ciphers.j, DialogMaker.NegativeClickListener, HeartListener, VmLogoutListener,
        Mapper, ParserFactory, Transformer, Action {
    /**
     * Fixed at construction, so one instance always takes the same branch in every method.
     */
    public final int kind;

    public MultiHandler(int i) {
        this.kind = i;
    }

    @Override
    public com.it_nomads.fluttersecurestorage.ciphers.a_2 a(Context context, StorageOptions options) throws IOException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException {
        // Kinds 3 and 4 build ciphers from the context plus a fixed constant and ignore `options`.
        // Every other kind passes `options` through.
        switch (this.kind) {
            case 3:
                return new LegacyCipher(context, 25);
            case 4:
                return new com.it_nomads.fluttersecurestorage.ciphers.f_2(context, 25);
            default:
                return new com.it_nomads.fluttersecurestorage.ciphers.e_2(context, options);
        }
    }

    @Override
    public void accept(Object obj) {
        // The counter is cast but not used, and every call throws whatever the kind. `%,d` formats
        // the limit with the default locale's grouping separators.
        ByteCounter counter = (ByteCounter) obj;
        throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array", 2147483647));
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ResultHolder holder = (ResultHolder) obj;
                // Snapshots the holder's items into a `FixedList` instead of returning the live
                // collection.
                return FixedList.copyOf(holder.items);
            }
            case 1: {
                m0_2 source = (m0_2) obj;
                w0_2 settings = source.e;
                // If settings are present, the primary store is chosen only when they are an
                // `a1_2`. If settings are null, the flag `c` decides alone. For example, null
                // settings with `c` true give a `PrimaryStore`.
                return (settings != null ? settings instanceof a1_2 : source.c) ? new PrimaryStore(source) : new FallbackStore(source);
            }
            case 13: {
                List list = (List) obj;
                LayoutSpec spec = LayoutDefaults.DEFAULT_SPEC;
                return null;
            }
            case 15: {
                Report report = (Report) obj;
                // Forces a `NullPointerException` if the shared codec instance is absent, before
                // any serialization work.
                Codecs.SHARED.getClass();
                // The report is converted to JSON text, then encoded as UTF-8 bytes. The result
                // does not depend on the platform's default charset.
                return ReportSerializer.INSTANCE.toJson(report).getBytes(Charset.forName("UTF-8"));
            }
            default: {
                PlaybackSession playbackSession = (PlaybackSession) obj;
                // Must run before `state.entries` is read on the next line.
                playbackSession.ensureReady();
                // Each entry is mapped through the kind-16 `SwitchMapper` and the result copied
                // into a `FixedList`.
                return FixedList.copyOf(Transforms.map(playbackSession.state.entries, new SwitchMapper(16)));
            }
        }
    }

    @Override
    public ContainerParser[] createParsers() {
        // Each kind yields a one-element array holding a fresh parser. Unlisted kinds get
        // `RawParser`.
        switch (this.kind) {
            case 14:
                return new ContainerParser[]{new FramedParser()};
            case 17:
                return new ContainerParser[]{new ChunkedParser()};
            case 19:
                return new ContainerParser[]{new PacketParser()};
            case 20:
                return new ContainerParser[]{new StreamParser()};
            case 21:
                return new ContainerParser[]{new SequenceParser(0)};
            case 22:
                return new ContainerParser[]{new ProgramParser()};
            case 23: {
                // The transport parser starts with a zero timestamp shift and a reader factory
                // built over an empty list.
                TimestampShift timestampShift = new TimestampShift(0L);
                ListCursor emptyCursor = ListCursor.EMPTY;
                ArrayFixedList emptyList = ArrayFixedList.EMPTY;
                ReaderFactory readerFactory = new ReaderFactory(0, emptyList);
                Profile profile = ParserDefaults.DEFAULT_PROFILE;
                return new ContainerParser[]{new TransportStreamParser(1, 1, profile, timestampShift, readerFactory)};
            }
            default:
                return new ContainerParser[]{new RawParser()};
        }
    }

    @Override
    public Object create(ComponentLookup context) {
        // Delegates straight to the registrar for every kind.
        return FirestoreRegistrar.a(context);
    }

    @Override
    public void onNegativeClick(DialogMaker dialogMaker) {
        switch (this.kind) {
            case 7:
                PayPalSnappingRecyclerView.j(dialogMaker);
                return;
            case 10:
                PayPalLogoutView.b(dialogMaker);
                return;
            case 11:
                DialogPresets.b(dialogMaker);
                return;
            default:
                // Kinds 7, 10 and 11 route to their own handlers. Every other kind falls back to
                // this dialog preset.
                DialogPresets.d(dialogMaker);
                return;
        }
    }

    @Override
    public void onTaskCompleted() {
        switch (this.kind) {
            case 8:
                PayPalSnappingRecyclerView.m();
                return;
            default:
                // Only kind 8 takes the recycler-view path. Every other kind reaches the
                // view-model callback.
                MainPaysheetViewModel.u();
                return;
        }
    }
}
