package sink

/** Where written output goes (see sinks.StringOutputSink, which keeps it in memory). */
interface OutputSink
