package com.google.common.reflect

import app.wrapper.MultiAdapter
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * The guarded view of a type table while [variable] is being resolved: a variable of the same
 * generic declaration resolves to itself (so a bound that names its own variable does not recurse
 * forever); every other variable is resolved by [unguarded].
 */
class f_2(@JvmField val unguarded: MultiAdapter, @JvmField val variable: TypeVariable<*>) : MultiAdapter(27)
{
    override fun resolveTypeVariable(typeVariable: TypeVariable<*>, dependants: f_2): Type
    {
        if (typeVariable.genericDeclaration == variable.genericDeclaration)
        {
            return typeVariable
        }
        return unguarded.resolveTypeVariable(typeVariable, dependants)
    }
}
