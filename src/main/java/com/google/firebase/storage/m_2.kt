package com.google.firebase.storage

/** A storage task as its listener lists see it: [a] is the lock that guards every change to those lists. */
class m_2
{
    @JvmField
    val a = Any()
}
