/*
 * Immutable value holding a process name, pid, importance and default-process flag, with
 * field-by-field equality, a hash code and a readable string.
 */
package app.base2;

public final class ProcessDetails extends DrawTaskRepository {
  public final String processName;
  public final int pid;
  public final int importance;
  public final boolean defaultProcess;

  public ProcessDetails(String str, int i, int i2, boolean z) {
    this.processName = str;
    this.pid = i;
    this.importance = i2;
    this.defaultProcess = z;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z = true;
    if (obj == this) {
      return true;
    }
    // Any DrawTaskRepository passes this check and is then read as ProcessDetails; names are
    // compared first, then pid, importance and the flag.
    if (obj instanceof DrawTaskRepository) {
      DrawTaskRepository repositoryVar = (DrawTaskRepository) obj;
      if (this.processName.equals(((ProcessDetails) repositoryVar).processName)) {
        ProcessDetails processDetails = (ProcessDetails) repositoryVar;
        if (this.pid != processDetails.pid
            || this.importance != processDetails.importance
            || this.defaultProcess != processDetails.defaultProcess) {
          z = false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // Folds each field in with XOR and multiplication by 1000003, starting from the name's hash;
    // the flag contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    return (((this.processName.hashCode() ^ 1000003) * 1000003 ^ this.pid) * 1000003
            ^ this.importance)
            * 1000003
        ^ (true != this.defaultProcess ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    return "ProcessDetails{processName="
        + this.processName
        + ", pid="
        + this.pid
        + ", importance="
        + this.importance
        + ", defaultProcess="
        + this.defaultProcess
        + "}";
  }
}
