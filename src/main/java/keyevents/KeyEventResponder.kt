package keyevents

/** A key event sent to the framework, with the callback told whether it was handled. */
class KeyEventResponder(@JvmField val callback: Any)
