/*
 * Supplier whose get() behaviour is picked by caseIndex, with source holding the input that case
 * expects. Case 0 returns source itself, and case 2 returns the Application held by an
 * ApplicationModule. Case 1 wraps a MessagingComponent, case 3 turns activity lifecycle events
 * into a connected buffered flow, and case 4 returns a fixed host name. Any other index builds
 * request headers from a CoreApp. Nothing is cached, so each get() reruns its case.
 */
package app.provider;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.internal.measurement.k5_2;

import core.CoreApp;

import di.InstanceProvider;

import encoding.TextEncoding;

import flows.BufferFlow;
import flows.ConnectableFlow;
import flows.DropFlow;
import flows.OverflowFlow;
import flows.SubjectFlow;

import headers.HeaderConstants;
import headers.HeaderInfo;
import headers.HeaderKey;
import headers.HeaderSet;

import hosting.ApplicationModule;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

import messaging.ActivityEventTracker;
import messaging.MessagingComponent;
import messaging.MessagingComponentWrapper;

import modules.HandlerModule;

import reactive.FlowSource;
import reactive.OverflowStrategy;

import resolution.GroupResolver;

import subjects.EventSubject;

import validation.Arguments;

public final class ProviderSwitch implements Supplier {
    public final int caseIndex;
    public final Object source;

    /**
     * The first constructor keeps p as source; the second keeps the InstanceProvider instead.
     */
    public ProviderSwitch(Object p, int i) {
        this.caseIndex = i;
        this.source = p;
    }

    public ProviderSwitch(Object p, InstanceProvider provider, int i) {
        this.caseIndex = i;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                Object source_i = this.source;
                return source_i;
            case 1:
                Object source_2 = this.source;
                MessagingComponent component = (MessagingComponent) ((InstanceProvider) source_2).get();
                return new MessagingComponentWrapper(component);
            case 2:
                ApplicationModule providerC = (ApplicationModule) source;
                Application application = (Application) providerC.application;
                k5_2.d(application);
                return application;
            case 3:
                InstanceProvider provider = (InstanceProvider) source;
                Application application2 = (Application) provider.get();
                ActivityEventTracker dispatcherLifecycle = new ActivityEventTracker();
                // strategy is fixed to BUFFER, so only the default branch runs. It wraps the
                // subject flow in a BufferFlow sized by FlowSource.bufferSize, which
                // Arguments.checkPositive validates.
                OverflowStrategy strategy = OverflowStrategy.BUFFER;
                EventSubject eventSubject = dispatcherLifecycle.events;
                eventSubject.getClass();
                SubjectFlow subjectFlow = new SubjectFlow(eventSubject, 2);

                FlowSource flow;
                switch (strategy) {
                    case ERROR:
                        flow = new OverflowFlow(subjectFlow, 1);
                        break;
                    case MISSING:
                        flow = subjectFlow;
                        break;
                    case LATEST:
                        flow = new OverflowFlow(subjectFlow, 2);
                        break;
                    case DROP:
                        flow = new DropFlow(subjectFlow);
                        break;
                    default:
                        int i = FlowSource.bufferSize;
                        Arguments.checkPositive(i, "bufferSize");
                        flow = new BufferFlow(subjectFlow, i);
                        break;
                }
                // The tracker's events subject is the flow's upstream, and connect() runs before
                // the tracker is registered for activity lifecycle callbacks, so the flow is live
                // before any callback can fire. Each call registers a new tracker on the
                // application.
                ConnectableFlow connectableFlow = flow.publish();
                connectableFlow.connect();
                application2.registerActivityLifecycleCallbacks(dispatcherLifecycle);
                return connectableFlow;
            case 4:
                HandlerModule module = (HandlerModule) source;
                module.getClass();
                // The module is only null-checked, and the same constant host name is returned on
                // every call.
                return "firebaseinappmessaging.googleapis.com";
            default:
                GroupResolver resolver = (GroupResolver) source;

                // Request headers: API key, package name and, when readable, the SHA-1 of the signing certificate.
                HeaderInfo headerInfo = HeaderSet.defaultInfo;
                BitSet legalChars = HeaderConstants.legalChars;
                HeaderKey apiKey_ni = new HeaderKey("X-Goog-Api-Key", headerInfo);
                HeaderKey androidPackage_ni = new HeaderKey("X-Android-Package", headerInfo);
                HeaderKey androidCert_ni = new HeaderKey("X-Android-Cert", headerInfo);
                HeaderSet headersA = new HeaderSet();
                // In this case source must be a GroupResolver whose source field is a CoreApp, and
                // checkNotDeleted runs before each read from it.
                CoreApp coreApp = (CoreApp) resolver.source;
                coreApp.checkNotDeleted();
                Context applicationContext = coreApp.context;
                String packageName_s = applicationContext.getPackageName();
                coreApp.checkNotDeleted();
                String apiKey_s = coreApp.options.apiKey;
                headersA.put(apiKey_ni, apiKey_s);
                headersA.put(androidPackage_ni, packageName_s);

                coreApp.checkNotDeleted();
                String certHash = null;
                try {
                    // Only the first signature is hashed. A missing package, a missing SHA1
                    // digest, or a null or empty signature array leaves certHash null.
                    PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(packageName_s, 64);
                    if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length != 0) {
                        Signature signature = packageInfo.signatures[0];
                        if (signature != null) {
                            byte[] abyte = signature.toByteArray();
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                            byte[] digest = messageDigest.digest(abyte);
                            certHash = TextEncoding.hex.alternate().encode(digest);
                        }
                    }
                } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ee) {
                    // the certificate header is simply left out
                }
                if (certHash != null) {
                    headersA.put(androidCert_ni, certHash);
                }

                // Each call returns a new HeaderSet holding the API key and package name, plus the
                // certificate hash when one was computed.
                return headersA;
        }
    }
}
