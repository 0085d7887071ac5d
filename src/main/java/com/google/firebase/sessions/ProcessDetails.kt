/*
 * Holds an immutable record of one process: whether it is the default process, its name, its pid
 * and its importance. Equality, hashing and text all use all four fields.
 */
package com.google.firebase.sessions

/**
 * Information about the process the app is running in.
 */
class ProcessDetails(
    @JvmField val isDefaultProcess: Boolean,
    @JvmField val processName: String,
    @JvmField val pid: Int,
    @JvmField val importance: Int
) {
    /**
     * Two instances are equal only when all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProcessDetails) {
            return false
        }
        if (processName != other.processName) {
            return false
        }
        if (pid != other.pid) {
            return false
        }
        if (importance != other.importance) {
            return false
        }
        return isDefaultProcess == other.isDefaultProcess
    }

    /**
     * Hashes the fields in the same order as `equals`, multiplying by 31 at each step; the boolean
     * adds 1 or 0 last.
     */
    override fun hashCode(): Int {
        var result = processName.hashCode()
        result = (31 * result) + pid
        result = (31 * result) + importance
        result = (31 * result) + (if (isDefaultProcess) 1 else 0)
        return result
    }

    override fun toString(): String {
        return (
            "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, " +
                "isDefaultProcess=$isDefaultProcess)"
            )
    }
}
