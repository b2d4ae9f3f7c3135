package transcode;

import imageresources.LoadedResource;

import webclient.WebViewClientImpl;

/** Converts a loaded resource into another. */
public interface ResourceConverter {
    LoadedResource wrapWithResources(LoadedResource view, WebViewClientImpl webViewClient);
}
