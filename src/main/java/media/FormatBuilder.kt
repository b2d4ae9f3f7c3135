package media

/** Collects the fields of a media format before it is built. */
class FormatBuilder {
    var sampleMimeType: String? = null
}
