package surfaceconfig

/** A combination of camera output streams that is used together. */
class StreamSpecList(val specs: Array<StreamSpec>)
