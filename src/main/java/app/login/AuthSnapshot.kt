package app.login

// 带 state 的登录用户
class AuthSnapshot(
    id: String,
    nickname: String,
    avatar: String,
    val state: Int
) : AuthUser(id, nickname, avatar)
