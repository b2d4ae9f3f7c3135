/*
 * Builds a player engine through the provider, loads one media item into it, adds a listener
 * produced by the subclass for the surface producer, and sets audio handling from the mix option.
 * release clears the instance API channel when a registration is pending, then releases the
 * engine. Because createListener is called from this constructor, it runs before any subclass
 * field initializers.
 */
package player;

import android.content.Context;

import ie.ImmutableSequence;
import ie.RegularImmutableSequence;

import io.flutter.view.TextureRegistry.SurfaceProducer;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import q4.MediaSourceFactory;

public abstract class TextureVideoPlayer implements VideoPlayerInstanceApi {

    public final app.dispatch.EventBridge eventChannel;

    public final z3.PlayerEngine player;

    /**
     * Optional channel registration; release touches the channel only when this is non-null.
     */
    public a4.ChannelRegistration pendingRelease;

    public final SurfaceProducer surfaceProducer;

    public TextureVideoPlayer(app.dispatch.EventBridge eventChannel, s3.MediaItem mediaItem, gf.VideoPlayerOptions options, SurfaceProducer surfaceProducer, dn.PlayerProvider provider) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        this.eventChannel = eventChannel;
        this.surfaceProducer = surfaceProducer;
        z3.ExoPlayerImpl created;
        // Both provider kinds build the engine the same way: the provider's source gives a media
        // source factory for the context, and that factory is installed on the builder before
        // build.
        switch (provider.kind) {
            case 0:
                {
                    Context context = provider.context;
                    PlayerBase source = provider.source;
                    z3.PlayerBuilder builder = new z3.PlayerBuilder(context);
                    MediaSourceFactory sourceFactory = source.createMediaSourceFactory(context);
                    // checkState throws if this builder has already been built.
                    v3.Conditions.checkState(!builder.built);
                    builder.sourceFactorySupplier = new q4.FactorySupplier(sourceFactory, 3);
                    created = builder.build();
                    break;
                }
            default:
                {
                    Context context = provider.context;
                    PlayerBase source = provider.source;
                    z3.PlayerBuilder builder = new z3.PlayerBuilder(context);
                    MediaSourceFactory sourceFactory = source.createMediaSourceFactory(context);
                    v3.Conditions.checkState(!builder.built);
                    builder.sourceFactorySupplier = new q4.FactorySupplier(sourceFactory, 3);
                    created = builder.build();
                    break;
                }
        }
        this.player = created;
        // The single item is wrapped in an immutable sequence, and the loop below turns each entry
        // into a media source through createMediaSource.
        RegularImmutableSequence mediaItems = ImmutableSequence.of(mediaItem);
        ((z3.ExoPlayerImpl) this.player).t0();
        ArrayList arrayList = new ArrayList();
        for (int i10 = 0; i10 < mediaItems.size; i10++) {
            arrayList.add(((z3.ExoPlayerImpl) this.player).r.createMediaSource((s3.MediaItem) mediaItems.get(i10)));
        }
        ((z3.ExoPlayerImpl) this.player).t0();
        ((z3.ExoPlayerImpl) this.player).h0(arrayList, -1, -9223372036854775807L, true);
        ((z3.ExoPlayerImpl) this.player).b0();
        z3.PlayerEngine engine = this.player;
        // createListener runs inside this constructor, so an override must not rely on its own
        // subclass fields, which are still unset at this point.
        QueueItEngineSupport createListener = createListener(engine, surfaceProducer);
        ((z3.ExoPlayerImpl) engine).m.add(createListener);
        boolean mixWithOthers = options.mixWithOthers;
        // The attributes go in with a flag that is the negation of mixWithOthers, so allowing
        // mixing turns the flag off.
        s3.ChangeEvent notUsing = new s3.ChangeEvent(3, 0, 1);
        ((z3.ExoPlayerImpl) this.player).g0(notUsing, !mixWithOthers);
    }

    public void release() {
        // Reads the registration once; when it is absent, only the engine is released.
        a4.ChannelRegistration registration = this.pendingRelease;
        if (registration != null) {
            messaging.BinaryMessenger2 messenger = (messaging.BinaryMessenger2) registration.messenger;
            String channelSuffix = (String) registration.channelSuffix;
            VideoPlayerInstanceApi.Companion.getClass();
            // Passes null as the api for the registration's messenger and channel suffix.
            VideoPlayerInstanceApiSetup.setUp(messenger, null, channelSuffix);
        }
        ((z3.ExoPlayerImpl) this.player).c0();
    }

    /**
     * Supplies the engine listener bound to the surface producer; it is called once, during
     * construction.
     */
    public abstract QueueItEngineSupport createListener(z3.PlayerEngine engine, SurfaceProducer surfaceProducer);
}
