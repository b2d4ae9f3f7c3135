package features

/** The result of a feature's task. */
class FeatureResult(val value: Any?)
