package camera

/** Provides surfaces for a camera's preview. */
interface SurfaceProvider {
    fun provideSurface(surfaceRequest: SurfaceRequest)
}
