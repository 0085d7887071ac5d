package com.google.common.reflect

/** [a]: whether type variables of this runtime equal only variables of its own implementation. */
object i0_2
{
    @JvmField
    val a: Boolean = Types.NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY
}
