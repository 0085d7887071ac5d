package com.google.common.reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * Resolves types against [table]: type variables through the table (guarded while each one is
 * resolved), and the parts of parameterized, array and wildcard types one by one.
 */
class j_2(@JvmField val table: f_2)
{
    /** The resolved form of [type]; classes come back unchanged. */
    fun b(type: Type): Type
    {
        return when (type)
        {
            is TypeVariable<*> -> table.resolveTypeVariable(type, f_2(table, type))
            is ParameterizedType -> {
                val owner = type.ownerType
                Types.newParameterizedTypeWithOwner(
                    if (owner == null) null else b(owner),
                    b(type.rawType) as Class<*>,
                    *c(type.actualTypeArguments)
                )
            }
            is GenericArrayType -> Types.newArrayType(b(type.genericComponentType))
            is WildcardType -> Types.WildcardTypeImpl(c(type.lowerBounds), c(type.upperBounds))
            else -> type
        }
    }

    /** Each of [types] resolved, in a new array. */
    fun c(types: Array<Type>): Array<Type> = Array(types.size) { b(types[it]) }
}
