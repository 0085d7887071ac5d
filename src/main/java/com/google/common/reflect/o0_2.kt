package com.google.common.reflect

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/** Makes type variables that do not come from reflection. */
object o0_2
{
    /** A new type variable of [declaration] named [name] with [bounds]. */
    @JvmStatic
    fun e(declaration: GenericDeclaration, name: String, bounds: Array<Type>): TypeVariable<*> =
        Types.newArtificialTypeVariable(declaration, name, *bounds)
}
