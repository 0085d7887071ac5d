package mivatia.ai.ui.views

/**
 * Tab类型
 */
enum class TabType {
    /** 首页 */
    HOME,

    /** 历史列表 */
    CONV,

    /** 创建 */
    CREATE,

    /** 发现 */
    DISCOVER,

    /** 我的 */
    ME,
}
