package auth

/** The signed-in user whose data is stored, by uid; null for the unauthenticated user. */
data class User(val uid: String?)
