/*
 * Groups the search mode enum, whose only values are FULL and TAG.
 */
package mivatia.ai.arch.net.role

class RoleApi {
  enum class SearchType {
    FULL, TAG
  }
}
