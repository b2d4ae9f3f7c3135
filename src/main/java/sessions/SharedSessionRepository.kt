package sessions

import android.content.SharedPreferences

/**
 * The session state shared by the app's processes. A change marks it dirty until it is persisted
 * to its preferences.
 */
class SharedSessionRepository(private val preferences: SharedPreferences) {
    var sessionId: String? = preferences.getString("session_id", null)
        set(value) {
            field = value
            isDirty = true
        }
    var isDirty = false
        private set

    fun persistSessionState() {
        preferences.edit().putString("session_id", sessionId).apply()
        isDirty = false
    }
}
