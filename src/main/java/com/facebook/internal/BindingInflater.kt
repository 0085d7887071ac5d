package com.facebook.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Creates the view binding of a screen, dialog or popup from the binding class its owner names as
 * a type argument (e.g. `class X : MivaTiaBaseActivity<ActivityXBinding>()`), through the static
 * `inflate` methods every generated binding class has.
 */
object BindingInflater {

    /** Binding of an activity: `inflate(LayoutInflater)`. */
    @JvmStatic
    fun <T : ViewBinding> inflateActivityBinding(owner: Any, inflater: LayoutInflater): T =
        inflateBinding(owner, inflater)

    /** Binding of a fragment: `inflate(LayoutInflater, ViewGroup, boolean)`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> inflateFragmentBinding(
        owner: Any,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): T {
        val bindingClass = findBindingClass(owner.javaClass)
        return bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, attachToParent) as T
    }

    /** Binding without a parent (dialogs, popups, activities): `inflate(LayoutInflater)`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater): T {
        val bindingClass = findBindingClass(owner.javaClass)
        return bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as T
    }

    /**
     * Walks up from [ownerClass] through its generic superclasses, resolving type variables that a
     * subclass fixed further down (e.g. `ChatDetailActivity : ChatAdActivity<ActivityChatDetailBinding>`
     * with `ChatAdActivity<T> : MivaTiaBaseActivity<T>`), and returns the nearest type argument that
     * is a [ViewBinding] class.
     */
    @JvmStatic
    fun findBindingClass(ownerClass: Class<*>): Class<out ViewBinding> {
        val resolved = HashMap<TypeVariable<*>, Type>()
        var current: Class<*>? = ownerClass
        while (current != null && current != Any::class.java) {
            val superType = current.genericSuperclass
            if (superType is ParameterizedType) {
                val variables = (superType.rawType as Class<*>).typeParameters
                superType.actualTypeArguments.forEachIndexed { index, argument ->
                    var actual: Type = argument
                    while (actual is TypeVariable<*> && resolved.containsKey(actual)) {
                        actual = resolved.getValue(actual)
                    }
                    if (actual is ParameterizedType) actual = actual.rawType
                    if (actual is Class<*> && ViewBinding::class.java.isAssignableFrom(actual)) {
                        @Suppress("UNCHECKED_CAST")
                        return actual as Class<out ViewBinding>
                    }
                    if (index < variables.size) resolved[variables[index]] = actual
                }
            }
            current = current.superclass
        }
        throw IllegalStateException(
            "${ownerClass.name} names no ViewBinding class as a type argument of its superclasses"
        )
    }
}
