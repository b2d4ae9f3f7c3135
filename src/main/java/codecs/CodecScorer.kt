package codecs

/** Scores how well a codec suits a format; higher is better. */
interface CodecScorer {
    fun matchTrack(candidate: Any?): Int
}
