package config

/** Options of a temporal query ([app.time.TemporalQueryImpl]); the query keeps none of them. */
open class QueryConfig
