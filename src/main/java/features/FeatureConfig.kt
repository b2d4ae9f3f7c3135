package features

/** A feature's configuration, as a task's result. */
class FeatureConfig(val values: Map<String, Any?>)
