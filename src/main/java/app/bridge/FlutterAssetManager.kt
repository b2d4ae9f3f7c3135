package app.bridge

import android.content.res.AssetManager

/** The app's assets as Dart sees them; Flutter's own assets lie under flutter_assets. */
class FlutterAssetManager(private val assetManager: AssetManager) {

    /** The names of the assets at the path; none when the path holds none. */
    fun list(path: String): List<String> = assetManager.list(path)?.toList() ?: emptyList()

    /** The path under which the app's assets hold the Flutter asset of that name. */
    fun getAssetFilePathByName(name: String): String = "flutter_assets/$name"
}
