package com.google.common.reflect

import java.lang.reflect.TypeVariable

/**
 * Key of a type variable in a type table: two keys are equal when their variables have the same
 * generic declaration and name (variables made by different means then still match).
 */
class g_2(@JvmField val typeVariable: TypeVariable<*>)
{
    override fun equals(other: Any?): Boolean =
        other is g_2 && typeVariable.genericDeclaration == other.typeVariable.genericDeclaration &&
            typeVariable.name == other.typeVariable.name

    override fun hashCode(): Int = typeVariable.genericDeclaration.hashCode() * 31 + typeVariable.name.hashCode()

    override fun toString(): String = typeVariable.toString()
}
