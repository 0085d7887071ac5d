package chatpage

/** A chat page host that knows which chat page (pager position) is showing; -1 when none. */
interface PageProvider {
    fun currentPage(): Int
}
