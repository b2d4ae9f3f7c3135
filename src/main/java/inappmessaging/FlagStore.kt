package inappmessaging

import android.content.SharedPreferences

/** Boolean flags kept in preferences. */
class FlagStore(private val preferences: SharedPreferences) {
    fun setFlag(name: String, value: Boolean) {
        preferences.edit().putBoolean(name, value).apply()
    }

    fun getFlag(name: String, defaultValue: Boolean): Boolean = preferences.getBoolean(name, defaultValue)
}
